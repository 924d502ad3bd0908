/*
 * Handles the back and home buttons of the veteran services guide. Kind 0 stops speech and returns
 * to the Los Angeles chapters menu; any other kind opens the first screen. Both paths start the
 * target activity without a transition animation.
 */
package app.tts;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.telririx.mai.scug_homeless_disaster_resources.AB_A2_MainActivityFirstScreen;
import com.telririx.mai.scug_homeless_disaster_resources.AY_AA_MENU_Phones_MainMenuSCUGChapters_LosAngeles;
import com.telririx.mai.scug_homeless_disaster_resources.AY_AB_GUIDES_ConChap_LA_6_USVeteranServices;

/** Navigation clicks of {@code AY_AB_GUIDES_ConChap_LA_6_USVeteranServices}: back to the Los Angeles chapters menu or home. */
public final class VeteranServicesNavListener implements View.OnClickListener {
    /**
     * 0 means back; every other value means home.
     */
    public final int kind;
    /**
     * The guide activity that supplies the context, the tts engine and startActivity.
     */
    public final AY_AB_GUIDES_ConChap_LA_6_USVeteranServices ch_A;

    public VeteranServicesNavListener(AY_AB_GUIDES_ConChap_LA_6_USVeteranServices ch_A, int kind) {
        this.kind = kind;
        this.ch_A = ch_A;
    }

    @Override
    public final void onClick(View v) {
        switch (kind) {
            case 0: {
                final AY_AB_GUIDES_ConChap_LA_6_USVeteranServices ch_A = this.ch_A;
                if (ch_A.tts != null) {
                    // Only stopped, not shut down, so the engine remains usable.
                    ch_A.tts.stop();
                }
                Context context = ch_A.getBaseContext();
                Intent intent_ContentObject = new Intent(context, 
                                             AY_AA_MENU_Phones_MainMenuSCUGChapters_LosAngeles.class);
                // No extras are added, so the menu opens with a plain intent.
                ch_A.startActivity(intent_ContentObject);
                ch_A.overridePendingTransition(0, 0);
                return;
            }
            default: {
                final AY_AB_GUIDES_ConChap_LA_6_USVeteranServices ch_A = this.ch_A;
                Context context = ch_A.getBaseContext();
                // This path does not stop speech before leaving.
                Intent intent_ContentObject = new Intent(context, 
                                             AB_A2_MainActivityFirstScreen.class);
                ch_A.startActivity(intent_ContentObject);
                ch_A.overridePendingTransition(0, 0);
                return;
            }
        }
    }
}
