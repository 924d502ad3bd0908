/*
 * Handles the voice on and voice off buttons on the settings screen. Each tap first calls
 * saveDefaultSettings, then commits the TalkOn_pref flag: true for variant 0 and false for any
 * other variant. It then restarts the app at the update screen in a fresh task, passing the
 * IFCLOSE and VOICEINTRO extras, both set to true. Apart from the flag value, the two branches do
 * exactly the same thing.
 */
package app.tts;

import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;

import com.telririx.mai.scug_homeless_disaster_resources.AA_1C_AuthVoiceTextSize_Settings;
import com.telririx.mai.scug_homeless_disaster_resources.AB_A3_MainActivityUpdateScreen;

public final class VoiceToggleClickListener implements View.OnClickListener {
    public final int variant;
    /**
     * Provides the preferences being written and also serves as the context for the launch.
     */
    public final AA_1C_AuthVoiceTextSize_Settings settings;

    public VoiceToggleClickListener(AA_1C_AuthVoiceTextSize_Settings settings, int variant) {
        this.variant = variant;
        this.settings = settings;
    }

    @Override
    public void onClick(View v) {
        switch (variant) {
            case 0:
                // This runs before the flag is written, so the TalkOn_pref value committed below
                // is the last write to that key in this handler.
                settings.saveDefaultSettings();

                SharedPreferences.Editor ttsEditor = settings.prefs.edit();
                ttsEditor.putBoolean("TalkOn_pref", true);
                // commit writes synchronously, so the flag is already stored before the next
                // screen starts and reads it; its boolean result is ignored.
                ttsEditor.commit();
                Intent ttsIntent = new Intent(settings, AB_A3_MainActivityUpdateScreen.class);
                // CLEAR_TASK (with NEW_TASK, which it needs) replaces the whole task, so back does
                // not return to settings.
                ttsIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP |
                        Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
                // Both extras are set to true in both branches.
                ttsIntent.putExtra("IFCLOSE", true);
                ttsIntent.putExtra("VOICEINTRO", true);
                settings.startActivity(ttsIntent);
                // A zero animation resource makes the restart appear instant.
                settings.overridePendingTransition(0, 0);
                break;

            // Every variant other than 0 switches voice off; everything else here matches the
            // branch above.
            default:
                settings.saveDefaultSettings();

                SharedPreferences.Editor editor = settings.prefs.edit();
                editor.putBoolean("TalkOn_pref", false);
                editor.commit();
                Intent intent = new Intent(settings, AB_A3_MainActivityUpdateScreen.class);
                // Uses the same three flags as the voice-on branch, so the task is replaced in the
                // same way.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP |
                        Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.putExtra("IFCLOSE", true);
                intent.putExtra("VOICEINTRO", true);
                settings.startActivity(intent);
                settings.overridePendingTransition(0, 0);
                break;
        }
    }
}
