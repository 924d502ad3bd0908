/*
 * Handles taps on the navigation buttons of the 211 phone-number screen. With variant 0 it stops
 * any speech on that screen and opens the Los Angeles chapters menu. With any other variant it
 * opens the first screen. In both cases the screen change runs without a transition animation.
 */
package app.tts;

import android.content.Intent;
import android.speech.tts.TextToSpeech;
import android.view.View;

import com.telririx.mai.scug_homeless_disaster_resources.AB_A2_MainActivityFirstScreen;
import com.telririx.mai.scug_homeless_disaster_resources.AY_AA_MENU_Phones_MainMenuSCUGChapters_LosAngeles;
import com.telririx.mai.scug_homeless_disaster_resources.AY_AB_GUIDES_ConChap_CA_1_PhoneNumber211;

public final class PhoneNumberNavClickListener implements View.OnClickListener {
    public final int variant;
    public final AY_AB_GUIDES_ConChap_CA_1_PhoneNumber211 phoneNumberScreen;

    public PhoneNumberNavClickListener(AY_AB_GUIDES_ConChap_CA_1_PhoneNumber211 phoneNumberScreen, int variant) {
        this.variant = variant;
        this.phoneNumberScreen = phoneNumberScreen;
    }

    @Override
    public void onClick(View v) {
        switch (variant) {
            case 0:
                // The speech field may still be null when the button is tapped, so stop is called
                // only once an engine exists.
                TextToSpeech ttsChap = phoneNumberScreen.speech;
                if (ttsChap != null) {
                    // Stopping before leaving keeps this screen's reading from carrying on over
                    // the menu that opens next.
                    phoneNumberScreen.speech.stop();
                }

                Intent mc = new Intent(phoneNumberScreen.getBaseContext(), AY_AA_MENU_Phones_MainMenuSCUGChapters_LosAngeles.class);
                phoneNumberScreen.startActivity(mc);
                phoneNumberScreen.overridePendingTransition(0, 0);
                break;

            // Covers every variant except 0 and goes straight to the first screen; speech on this
            // screen is not touched here.
            default:
                Intent b9 = new Intent(phoneNumberScreen.getBaseContext(), AB_A2_MainActivityFirstScreen.class);
                phoneNumberScreen.startActivity(b9);
                // Zero animation resources make the switch instant.
                phoneNumberScreen.overridePendingTransition(0, 0);
                break;
        }
    }
}
