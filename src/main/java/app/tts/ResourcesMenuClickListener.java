/*
 * Routes taps on the homeless resources maps menu by the action fixed at construction. Actions 0
 * to 5 each build an intent for one maps screen and pass it to the activity's static
 * finishAndLaunch helper. Action 6 shows a coming-soon toast and, if talk is enabled in
 * preferences, replaces the speech engine with a new one whose init callback speaks the same text.
 * Any other action opens the first screen.
 */
package app.tts;

import android.content.Intent;
import android.speech.tts.TextToSpeech;
import android.view.View;
import android.widget.Toast;

import com.telririx.mai.scug_homeless_disaster_resources.AB_A2_MainActivityFirstScreen;
import com.telririx.mai.scug_homeless_disaster_resources.AC_A_MENU_A1_MapsSelections_HomelessResources;
import com.telririx.mai.scug_homeless_disaster_resources.AD_A1_MENU_B_MapsSelection_SCUGMaps1Homeless;
import com.telririx.mai.scug_homeless_disaster_resources.AD_B_MAPS_Content_2_Verge;
import com.telririx.mai.scug_homeless_disaster_resources.AD_C_MAPS_Content_3_SingleMother;
import com.telririx.mai.scug_homeless_disaster_resources.AD_D_MAPS_Content_4_Veteran;
import com.telririx.mai.scug_homeless_disaster_resources.AD_E_MAPS_Content_5_Youth;
import com.telririx.mai.scug_homeless_disaster_resources.AD_F_MAPS_Content_6_Volunteer;

public final class ResourcesMenuClickListener implements View.OnClickListener {
    public final int action;
    public final AC_A_MENU_A1_MapsSelections_HomelessResources resources;

    public ResourcesMenuClickListener(AC_A_MENU_A1_MapsSelections_HomelessResources resources, int action) {
        this.action = action;
        this.resources = resources;
    }

    @Override
    public final void onClick(View v) {
        int action = this.action;
        AC_A_MENU_A1_MapsSelections_HomelessResources resources = this.resources;
        switch (action) {
            case 0:
                // The number passed is always one more than the action, so action 0 passes 1 with
                // the homeless maps selection and action 5 passes 6 with the volunteer screen.
                AC_A_MENU_A1_MapsSelections_HomelessResources.finishAndLaunch(resources, 1, new Intent(resources.getBaseContext(), AD_A1_MENU_B_MapsSelection_SCUGMaps1Homeless.class));
                return;
            case 1:
                AC_A_MENU_A1_MapsSelections_HomelessResources.finishAndLaunch(resources, 2, new Intent(resources.getBaseContext(), AD_B_MAPS_Content_2_Verge.class));
                return;
            case 2:
                AC_A_MENU_A1_MapsSelections_HomelessResources.finishAndLaunch(resources, 3, new Intent(resources.getBaseContext(), AD_C_MAPS_Content_3_SingleMother.class));
                return;
            case 3:
                AC_A_MENU_A1_MapsSelections_HomelessResources.finishAndLaunch(resources, 4, new Intent(resources.getBaseContext(), AD_D_MAPS_Content_4_Veteran.class));
                return;
            case 4:
                AC_A_MENU_A1_MapsSelections_HomelessResources.finishAndLaunch(resources, 5, new Intent(resources.getBaseContext(), AD_E_MAPS_Content_5_Youth.class));
                return;
            case 5:
                AC_A_MENU_A1_MapsSelections_HomelessResources.finishAndLaunch(resources, 6, new Intent(resources.getBaseContext(), AD_F_MAPS_Content_6_Volunteer.class));
                return;
            // Any current speech is stopped first so the announcement does not overlap earlier
            // speech, and the engine is shut down before a new one replaces it.
            case 6:
                TextToSpeech speech = resources.speech;
                if (speech != null) {
                    speech.stop();
                    speech.shutdown();
                }
                // Both preferences fall back to defaults when unset: talk is off, and the speed
                // key is "2", which maps to a rate of 1.25.
                boolean talkOn = resources.prefs.getBoolean("TalkOn_pref", false);
                String string = resources.prefs.getString("voiceSpeed_pref", "2");
                if (talkOn) {
                    // Rate 1.0 is the engine's normal speed and is kept for "1" and for any key
                    // outside 0 to 6; for example "3" becomes 1.65 and "9" stays 1.0.
                    float rate = 1.0f;
                    if (string.contentEquals("0")) {
                        rate = 0.7f;
                    } else if (!string.contentEquals("1")) {
                        if (string.contentEquals("2")) {
                            rate = 1.25f;
                        } else if (string.contentEquals("3")) {
                            rate = 1.65f;
                        } else if (string.contentEquals("4")) {
                            rate = 2.1f;
                        } else if (string.contentEquals("5")) {
                            rate = 2.7f;
                        } else if (string.contentEquals("6")) {
                            rate = 3.0f;
                        }
                    }
                    // Kind 2 makes the init callback reach this listener's activity and speak on
                    // the engine in its speech field, so the new engine must be stored there.
                    resources.speech = new TextToSpeech(resources.getBaseContext(), new SpeechInitListener2(this, rate, 2));
                }
                // The toast appears whether or not talk is on; duration 0 is the short length.
                Toast.makeText(resources.getBaseContext(), "More Modules Coming Soon", 0).show();
                return;
            default:
                // Actions other than 0 to 6 land here, including negative ones.
                resources.startActivity(new Intent(resources.getBaseContext(), AB_A2_MainActivityFirstScreen.class));
                resources.overridePendingTransition(0, 0);
                return;
        }
    }
}
