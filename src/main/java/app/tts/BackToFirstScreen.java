/*
 * Sends the user back to AB_A2_MainActivityFirstScreen when the back action fires on one of five
 * menu screens. The owner registers one instance with its activity and a kind code.
 * handleOnBackPressed casts the activity to the class that kind selects, stops that screen's
 * speech, stores voiceIntro as 2 in its prefs, and launches the first screen with the IFCLOSE
 * extra and no transition. The five branches differ only in the cast, so kind and the activity's
 * real class must agree or the cast throws ClassCastException.
 */
package app.tts;

import android.content.Intent;
import android.content.SharedPreferences;

import androidx.activity.OnBackPressedCallback;

import appcompat.BaseSpeechActivity;

import com.telririx.mai.scug_homeless_disaster_resources.AB_A2_MainActivityFirstScreen;
import com.telririx.mai.scug_homeless_disaster_resources.ZZ_A5_MainMenuSCUGReportProblem;
import com.telririx.mai.scug_homeless_disaster_resources.ZZ_B1_MainMenuSCUGTOS;
import com.telririx.mai.scug_homeless_disaster_resources.ZZ_B2_MainMenuSCUGPrivacy;
import com.telririx.mai.scug_homeless_disaster_resources.ZZ_B3_MainMenuSCUGGeneralDisclaimer;
import com.telririx.mai.scug_homeless_disaster_resources.ZZ_B4_MainMenuSCUGLicenses;

public final class BackToFirstScreen extends OnBackPressedCallback {
    /**
     * Picks the branch: 0 is ZZ_A5_MainMenuSCUGReportProblem, 1 ZZ_B1_MainMenuSCUGTOS, 2
     * ZZ_B2_MainMenuSCUGPrivacy, 3 ZZ_B3_MainMenuSCUGGeneralDisclaimer, and any other value,
     * negatives included, ZZ_B4_MainMenuSCUGLicenses.
     */
    public final int kind;

    /**
     * Held as the base type and cast on each back press, so its speech and prefs fields are
     * reached through the subclass type.
     */
    public final BaseSpeechActivity activity;


    public BackToFirstScreen(BaseSpeechActivity activity, int kind) {
        // Passing true creates the callback enabled, so it takes over back presses as soon as it
        // is added to the activity's dispatcher.
        super(true);
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void handleOnBackPressed() {
        // Each case repeats the same steps in the same order: stop speech, build the intent, save
        // voiceIntro, then start the first screen and suppress the transition.
        switch (kind) {
            case 0:
                ZZ_A5_MainMenuSCUGReportProblem activity0 = (ZZ_A5_MainMenuSCUGReportProblem) this.activity;

                // speech may be null, so it is checked first; when present it is stopped so its
                // audio does not keep playing after the first screen opens.
                if (activity0.speech != null) {
                    activity0.speech.stop();
                }
                Intent intent0 = new Intent(activity0, AB_A2_MainActivityFirstScreen.class);                                         // Current Menu ACtivity to A2
                // Every branch sends IFCLOSE as true; what that does is decided by the first
                // screen.
                intent0.putExtra("IFCLOSE", true);
                // setFlags replaces any flags already on the intent, leaving only
                // EXCLUDE_FROM_RECENTS, so the launched activity is kept out of the recently
                // launched list.
                intent0.setFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);

                SharedPreferences.Editor editor_one0 =  activity0.prefs.edit();
                editor_one0.putInt("voiceIntro", 2);                                      // To write the value to preferences table
                // commit writes synchronously and returns once stored, so voiceIntro is already 2
                // before startActivity below runs.
                editor_one0.commit();                                                                                        // This line actually saves it into the table

                activity0.startActivity(intent0);
                // Both ids set to 0 turn off the enter and exit animations, so the switch to the
                // first screen is immediate.
                activity0.overridePendingTransition(0, 0);
                break;
            case 1:
                ZZ_B1_MainMenuSCUGTOS activity1 = (ZZ_B1_MainMenuSCUGTOS) this.activity;

                if (activity1.speech != null) {
                    activity1.speech.stop();
                }
                Intent intent1 = new Intent(activity1, AB_A2_MainActivityFirstScreen.class);                                         // Current Menu ACtivity to A2
                intent1.putExtra("IFCLOSE", true);
                intent1.setFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);

                SharedPreferences.Editor editor_one1 =  activity1.prefs.edit();
                editor_one1.putInt("voiceIntro", 2);                                      // To write the value to preferences table
                editor_one1.commit();                                                                                        // This line actually saves it into the table

                activity1.startActivity(intent1);
                activity1.overridePendingTransition(0, 0);
                break;
            case 2:
                ZZ_B2_MainMenuSCUGPrivacy activity2 = (ZZ_B2_MainMenuSCUGPrivacy) this.activity;

                if (activity2.speech != null) {
                    activity2.speech.stop();
                }
                Intent intent2 = new Intent(activity2, AB_A2_MainActivityFirstScreen.class);                                         // Current Menu ACtivity to A2
                intent2.putExtra("IFCLOSE", true);
                intent2.setFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);

                SharedPreferences.Editor editor_one2 =  activity2.prefs.edit();
                editor_one2.putInt("voiceIntro", 2);                                      // To write the value to preferences table
                editor_one2.commit();                                                                                        // This line actually saves it into the table

                activity2.startActivity(intent2);
                activity2.overridePendingTransition(0, 0);
                break;
            case 3:
                ZZ_B3_MainMenuSCUGGeneralDisclaimer activity3 = (ZZ_B3_MainMenuSCUGGeneralDisclaimer) this.activity;

                if (activity3.speech != null) {
                    activity3.speech.stop();
                }
                Intent intent3 = new Intent(activity3, AB_A2_MainActivityFirstScreen.class);                                         // Current Menu ACtivity to A2
                intent3.putExtra("IFCLOSE", true);
                intent3.setFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);

                SharedPreferences.Editor editor_one3 =  activity3.prefs.edit();
                editor_one3.putInt("voiceIntro", 2);                                      // To write the value to preferences table
                editor_one3.commit();                                                                                        // This line actually saves it into the table

                activity3.startActivity(intent3);
                activity3.overridePendingTransition(0, 0);
                break;
            // Catches every kind outside 0 to 3, so an unexpected code still leaves through this
            // path but only works if the activity is a ZZ_B4_MainMenuSCUGLicenses.
            default:
                ZZ_B4_MainMenuSCUGLicenses activity4 = (ZZ_B4_MainMenuSCUGLicenses) this.activity;

                if (activity4.speech != null) {
                    activity4.speech.stop();
                }
                Intent intent4 = new Intent(activity4, AB_A2_MainActivityFirstScreen.class);                                         // Current Menu ACtivity to A2
                intent4.putExtra("IFCLOSE", true);
                intent4.setFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);

                SharedPreferences.Editor editor_one4 =  activity4.prefs.edit();
                editor_one4.putInt("voiceIntro", 2);                                      // To write the value to preferences table
                editor_one4.commit();                                                                                        // This line actually saves it into the table

                activity4.startActivity(intent4);
                activity4.overridePendingTransition(0, 0);
                break;
        }
    }
}
