/*
 * Handles taps on the navigation buttons of the alcohol and drug recovery screen. With variant 0
 * it stops any speech playing on that screen and opens the Los Angeles chapters menu. With any
 * other variant it opens the first screen. Both paths launch without a transition animation.
 */
package app.tts;

import android.content.Intent;
import android.speech.tts.TextToSpeech;
import android.view.View;

import com.telririx.mai.scug_homeless_disaster_resources.AB_A2_MainActivityFirstScreen;
import com.telririx.mai.scug_homeless_disaster_resources.AY_AA_MENU_Phones_MainMenuSCUGChapters_LosAngeles;
import com.telririx.mai.scug_homeless_disaster_resources.AY_AB_GUIDES_ConChap_LA_2_AlcoholDrugRecovery;

public final class RecoveryNavClickListener implements View.OnClickListener {
    public final int variant;
    public final AY_AB_GUIDES_ConChap_LA_2_AlcoholDrugRecovery recoveryScreen;

    public RecoveryNavClickListener(AY_AB_GUIDES_ConChap_LA_2_AlcoholDrugRecovery recoveryScreen, int variant) {
        this.variant = variant;
        this.recoveryScreen = recoveryScreen;
    }

    @Override
    public void onClick(View v) {
        switch (variant) {
            case 0:
                // The engine can be null if the screen has not created it yet, so the stop is
                // guarded.
                TextToSpeech ttsChap = recoveryScreen.speech;
                if (ttsChap != null) {
                    // Halting speech first keeps the recovery text from carrying on over the menu
                    // screen that opens next.
                    recoveryScreen.speech.stop();
                }

                Intent mc = new Intent(recoveryScreen.getBaseContext(), AY_AA_MENU_Phones_MainMenuSCUGChapters_LosAngeles.class);
                recoveryScreen.startActivity(mc);
                recoveryScreen.overridePendingTransition(0, 0);
                break;

            // Every variant other than 0 lands here and opens the first screen; speech on this
            // screen is not touched.
            default:
                Intent b8 = new Intent(recoveryScreen.getBaseContext(), AB_A2_MainActivityFirstScreen.class);
                recoveryScreen.startActivity(b8);
                recoveryScreen.overridePendingTransition(0, 0);
                break;
        }
    }
}
