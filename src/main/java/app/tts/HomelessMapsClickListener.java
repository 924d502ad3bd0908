/*
 * Routes clicks on the homeless maps selection screen by kind. Kinds 0, 1 and 2 open the clinics,
 * food and transitional housing maps, 3 goes back to the homeless resources menu, and any other
 * value opens the first screen. The three map choices build the intent and hand it to the screen's
 * static finishAndLaunch along with the numbers 1, 2 and 3, which are each one more than the kind.
 * Only the back path stops speech itself.
 */
package app.tts;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.telririx.mai.scug_homeless_disaster_resources.AB_A2_MainActivityFirstScreen;
import com.telririx.mai.scug_homeless_disaster_resources.AC_A_MENU_A1_MapsSelections_HomelessResources;
import com.telririx.mai.scug_homeless_disaster_resources.AD_A1_MENU_B_MapsSelection_SCUGMaps1Homeless;
import com.telririx.mai.scug_homeless_disaster_resources.AD_AB1_MAPS_Content_1A_HomelessClinics;
import com.telririx.mai.scug_homeless_disaster_resources.AD_AB2_MAPS_Content_1B_HomelessFood;
import com.telririx.mai.scug_homeless_disaster_resources.AD_AB3_MAPS_Content_1C_TransitionalHousing;

/** Clicks of {@code AD_A1_MENU_B_MapsSelection_SCUGMaps1Homeless}: open one of the homeless maps, go back, or go home. */
public final class HomelessMapsClickListener implements View.OnClickListener {
    /**
     * Chosen by the caller; any value other than 0 to 3, including negatives, acts as home.
     */
    public final int kind;
    /**
     * The activity that builds the intents and starts the back and home screens.
     */
    public final AD_A1_MENU_B_MapsSelection_SCUGMaps1Homeless homelessChapt;

    public HomelessMapsClickListener(AD_A1_MENU_B_MapsSelection_SCUGMaps1Homeless homelessChapt, int kind) {
        this.kind = kind;
        this.homelessChapt = homelessChapt;
    }

    @Override
    public final void onClick(View v) {
        switch (kind) {
            case 0: { // clinics
                final AD_A1_MENU_B_MapsSelection_SCUGMaps1Homeless homelessChapt = this.homelessChapt;
                Context context = homelessChapt.getBaseContext();
                Intent intent_ContentObject = new Intent(context,
                        AD_AB1_MAPS_Content_1A_HomelessClinics.class);
                // Index 1 goes with the clinics map; the launch itself happens inside
                // finishAndLaunch, not here.
                AD_A1_MENU_B_MapsSelection_SCUGMaps1Homeless.finishAndLaunch(homelessChapt, 1, intent_ContentObject);
                return;
            }
            case 1: { // food
                final AD_A1_MENU_B_MapsSelection_SCUGMaps1Homeless homelessChapt = this.homelessChapt;
                Context context = homelessChapt.getBaseContext();
                Intent intent_ContentObject = new Intent(context,
                        AD_AB2_MAPS_Content_1B_HomelessFood.class);
                // Index 2 accompanies the food map intent.
                AD_A1_MENU_B_MapsSelection_SCUGMaps1Homeless.finishAndLaunch(homelessChapt, 2, intent_ContentObject);
                return;
            }
            case 2: { // transitional housing
                final AD_A1_MENU_B_MapsSelection_SCUGMaps1Homeless homelessChapt = this.homelessChapt;
                Context context = homelessChapt.getBaseContext();
                Intent intent_ContentObject = new Intent(context,
                        AD_AB3_MAPS_Content_1C_TransitionalHousing.class);
                // Index 3 accompanies the transitional housing intent.
                AD_A1_MENU_B_MapsSelection_SCUGMaps1Homeless.finishAndLaunch(homelessChapt, 3, intent_ContentObject);
                return;
            }
            case 3: { // back
                final AD_A1_MENU_B_MapsSelection_SCUGMaps1Homeless homelessChapt = this.homelessChapt;
                // Speech is stopped but not shut down before moving back one menu level.
                if (homelessChapt.speech != null) {homelessChapt.speech.stop();}
                Context context = homelessChapt.getBaseContext();
                Intent intent_ContentObject = new Intent(context,
                        AC_A_MENU_A1_MapsSelections_HomelessResources.class);
                // No IFCLOSE extra is added on this path.
                homelessChapt.startActivity(intent_ContentObject);
                // Zero resources turn off the transition animation.
                homelessChapt.overridePendingTransition(0, 0);
                return;
            }
            default: { // home
                final AD_A1_MENU_B_MapsSelection_SCUGMaps1Homeless homelessChapt = this.homelessChapt;
                Context context = homelessChapt.getBaseContext();
                // Going home does not stop speech here.
                Intent intent_ContentObject = new Intent(context, AB_A2_MainActivityFirstScreen.class);
                homelessChapt.startActivity(intent_ContentObject);
                homelessChapt.overridePendingTransition(0, 0);
                return;
            }
        }
    }
}
