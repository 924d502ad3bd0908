/*
 * Handles clicks on the geo-areas chapters menu. Kind 0 stops speech, records the menu position in
 * prefs and then opens the Los Angeles chapters menu; any other kind opens the first screen. The
 * tier keys written here are the same ones EmergencyMapsClickListener writes.
 */
package app.tts;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.google.android.gms.internal.measurement.SharedPrefsWriter;
import com.telririx.mai.scug_homeless_disaster_resources.AB_A2_MainActivityFirstScreen;
import com.telririx.mai.scug_homeless_disaster_resources.AY_AA_MENU_Phones_MainMenuSCUGChapters_LosAngeles;
import com.telririx.mai.scug_homeless_disaster_resources.AY_A_MENU_Phones_MainMenuSCUGGeoAreasChapters;

/** Clicks of {@code AY_A_MENU_Phones_MainMenuSCUGGeoAreasChapters}: open the Los Angeles chapters menu or go home. */
public final class GeoAreasClickListener implements View.OnClickListener {
    /**
     * 0 opens the Los Angeles menu; every other value goes home.
     */
    public final int kind;
    public final AY_A_MENU_Phones_MainMenuSCUGGeoAreasChapters ch_A;

    public GeoAreasClickListener(AY_A_MENU_Phones_MainMenuSCUGGeoAreasChapters ch_A, int kind) {
        this.kind = kind;
        this.ch_A = ch_A;
    }

    @Override
    public final void onClick(View v) {
        switch (kind) {
            case 0: {
                final AY_A_MENU_Phones_MainMenuSCUGGeoAreasChapters ch_A = this.ch_A;
                Context context = ch_A.getBaseContext();
                Intent intent_ContentObject = new Intent(context,
                        AY_AA_MENU_Phones_MainMenuSCUGChapters_LosAngeles.class);
                // stop halts current speech but keeps the engine alive for later use.
                if (ch_A.tts != null) {ch_A.tts.stop();}

                if(ch_A.lastTier2Entry != 1){   //Reset the tier 3 entry unless the last tier 2 entry was 1
                    SharedPrefsWriter.putInt(ch_A.prefs, "tier3CatLastEntry", 0);
                }
                SharedPrefsWriter.putInt(ch_A.prefs, "tier2CatLastEntry", 1);//Save the tier 2 entry
                // IFCLOSE is passed to the launched activity as a true boolean extra.
                intent_ContentObject.putExtra("IFCLOSE", true);
                ch_A.startActivity(intent_ContentObject);
                // Zero animation resources disable the transition.
                ch_A.overridePendingTransition(0, 0);
                return;
            }
            default: {
                final AY_A_MENU_Phones_MainMenuSCUGGeoAreasChapters ch_A = this.ch_A;
                Context context = ch_A.getBaseContext();
                Intent intent_ContentObject = new Intent(context,
                        AB_A2_MainActivityFirstScreen.class);
                // This path does not stop speech before leaving.
                ch_A.startActivity(intent_ContentObject);
                ch_A.overridePendingTransition(0, 0);
                return;
            }
        }
    }
}
