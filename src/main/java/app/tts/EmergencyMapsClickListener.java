/*
 * Dispatches clicks from the emergency maps selection screen by kind. Kind 0 opens the emergency
 * map activity, kind 1 shows and may speak a notice about disaster updates, and any other value
 * returns to the first screen. Kind 0 also records the menu position under the tier2CatLastEntry
 * and tier3CatLastEntry keys in the activity's prefs before launching. Kind 1 reads the talk and
 * voice speed preferences at click time and replaces the activity's speech engine.
 */
package app.tts;

import android.content.Context;
import android.content.Intent;
import android.speech.tts.TextToSpeech;
import android.view.View;
import android.widget.Toast;

import com.google.android.gms.internal.measurement.SharedPrefsWriter;
import com.telririx.mai.scug_homeless_disaster_resources.AB_A2_MainActivityFirstScreen;
import com.telririx.mai.scug_homeless_disaster_resources.AC_A_MENU_A2_MapsSelections_Emergency;
import com.telririx.mai.scug_homeless_disaster_resources.AD_G_MAPS_Content_7_Emergency;

/** Clicks of {@code AC_A_MENU_A2_MapsSelections_Emergency}: open the emergency map, announce updates, or go home. */
public final class EmergencyMapsClickListener implements View.OnClickListener {
    public final int kind;
    public final AC_A_MENU_A2_MapsSelections_Emergency emergencyChapt;

    public EmergencyMapsClickListener(AC_A_MENU_A2_MapsSelections_Emergency emergencyChapt, int kind) {
        this.kind = kind;
        this.emergencyChapt = emergencyChapt;
    }

    @Override
    public final void onClick(View v) {
        switch (kind) {
            case 0: {
                final AC_A_MENU_A2_MapsSelections_Emergency emergencyChapt = this.emergencyChapt;
                Context context = emergencyChapt.getBaseContext();
                Intent intent_ContentObject = new Intent(context, 
                                             AD_G_MAPS_Content_7_Emergency.class);
                // Speech is only stopped, not shut down, so the engine stays usable if this
                // activity resumes.
                if (emergencyChapt.speech != null) {emergencyChapt.speech.stop();}

                // tier3CatLastEntry is reset to 0 unless the last entry was 1; tier2CatLastEntry
                // is then set to 1 in every case.
                if (emergencyChapt.lastEntry != 1) {
                    SharedPrefsWriter.putInt(emergencyChapt.prefs, "tier3CatLastEntry", 0);
                }
                SharedPrefsWriter.putInt(emergencyChapt.prefs, "tier2CatLastEntry", 1);

                // The IFCLOSE flag reaches the launched activity as a boolean extra.
                intent_ContentObject.putExtra("IFCLOSE", true);
                emergencyChapt.startActivity(intent_ContentObject);
                // Passing 0 and 0 suppresses the activity transition animation.
                emergencyChapt.overridePendingTransition(0, 0);
                return;
            }
            case 1: {
                final AC_A_MENU_A2_MapsSelections_Emergency emergencyChapt = this.emergencyChapt;
                // The old engine is shut down before the field is replaced below; if talking is
                // off, the field keeps this shut-down engine.
                if (emergencyChapt.speech != null) {emergencyChapt.speech.stop(); emergencyChapt.speech.shutdown();}
                String function_phrase ="Updates When There Is a Major Natural Disaster";
                float dSpeech=1.0F;
                // Unlike ComingSoonClickListener, the talk setting is read here at click time and
                // defaults to off.
                boolean talkOn = emergencyChapt.prefs.getBoolean("TalkOn_pref", false);
                String voiceSpeed=emergencyChapt.prefs.getString("voiceSpeed_pref", "2");
                if(talkOn) {
                    // Stored speeds "0" to "6" map to 0.7, 1.0, 1.25, 1.65, 2.1, 2.7 and 3.0; any
                    // other string keeps 1.0.
                    if (voiceSpeed.contentEquals("0")) {dSpeech = (float) 0.7;}
                    else if (voiceSpeed.contentEquals("1")) {dSpeech = (float) 1.0;}
                    else if (voiceSpeed.contentEquals("2")) {dSpeech = (float) 1.25;}
                    else if (voiceSpeed.contentEquals("3")) {dSpeech = (float) 1.65;}
                    else if (voiceSpeed.contentEquals("4")) {dSpeech = (float) 2.1;}
                    else if (voiceSpeed.contentEquals("5")) {dSpeech = (float) 2.7;}
                    else if (voiceSpeed.contentEquals("6")) {dSpeech = (float) 3.0;}

                    emergencyChapt.speech=new TextToSpeech(emergencyChapt.getBaseContext(),
                                          new SpeechInitListener2(this, dSpeech, 3));
                }
                Toast.makeText(emergencyChapt.getBaseContext(), function_phrase, Toast.LENGTH_SHORT).show();
                return;
            }
            default: {
                final AC_A_MENU_A2_MapsSelections_Emergency emergencyChapt = this.emergencyChapt;
                Context context = emergencyChapt.getBaseContext();
                Intent intent_ContentObject = new Intent(context, AB_A2_MainActivityFirstScreen.class);
                emergencyChapt.startActivity(intent_ContentObject);
                emergencyChapt.overridePendingTransition(0, 0);
                return;
            }
        }
    }
}
