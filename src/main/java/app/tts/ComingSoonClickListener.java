/*
 * Handles the "coming soon" buttons on two menu activities. Each click shuts down the activity's
 * current speech engine and shows a short toast. If talking is on, it also builds a new engine
 * whose init listener is a SpeechInitListener2 given this listener, the chosen rate and a branch
 * code. Kinds 0 and 1 expect an AY_A_MENU_Phones_MainMenuSCUGGeoAreasChapters activity and replace
 * its tts field. Any other kind expects AY_AA_MENU_Phones_MainMenuSCUGChapters_LosAngeles and
 * replaces its speech field. The voice speed preference is stored as a string and mapped to a
 * float rate.
 */
package app.tts;

import android.speech.tts.TextToSpeech;
import android.view.View;
import android.widget.Toast;

import com.telririx.mai.scug_homeless_disaster_resources.AY_AA_MENU_Phones_MainMenuSCUGChapters_LosAngeles;
import com.telririx.mai.scug_homeless_disaster_resources.AY_A_MENU_Phones_MainMenuSCUGGeoAreasChapters;

/** Shows a "coming soon" toast and, when talking is on, speaks it at the preferred voice speed. */
public final class ComingSoonClickListener implements View.OnClickListener {
    /**
     * 0 and 1 choose the geo-areas cast and their phrases; any other value chooses the Los Angeles
     * cast.
     */
    public final int kind;
    /**
     * Cast in onClick to the type the kind expects; a mismatched activity throws
     * ClassCastException.
     */
    public final appcompat.BaseSpeechActivity activity;
    /**
     * Fixed at construction, so later changes to the talk preference do not affect this listener.
     */
    public final boolean talkOn;

    public ComingSoonClickListener(appcompat.BaseSpeechActivity activity, boolean talkOn, int kind) {
        this.kind = kind;
        this.activity = activity;
        this.talkOn = talkOn;
    }

    @Override
    public final void onClick(View v) {
        switch (kind) {
            case 0: {
                final AY_A_MENU_Phones_MainMenuSCUGGeoAreasChapters ch_A = (AY_A_MENU_Phones_MainMenuSCUGGeoAreasChapters) this.activity;
                // The old engine is stopped and shut down before the field is overwritten by a new
                // one below.
                if (ch_A.tts != null) {ch_A.tts.stop(); ch_A.tts.shutdown();}
                // dSpeech stays 1.0 when talking is off or when the stored speed is not one of "0"
                // to "6".
                float dSpeech=1.0F; String function_phrase ="Coming Soon - San Francisco and Bay Area";
                // With no stored preference the default "2" gives rate 1.25; a stored "4", for
                // example, gives 2.1.
                String voiceSpeed=ch_A.prefs.getString("voiceSpeed_pref", "2");
                // When talkOn is false no new engine is made, so the field keeps referring to the
                // engine shut down above.
                if(this.talkOn) {
                    if (voiceSpeed.contentEquals("0")) {dSpeech = (float) 0.7;}
                    else if (voiceSpeed.contentEquals("1")) {dSpeech = (float) 1.0;}
                    else if (voiceSpeed.contentEquals("2")) {dSpeech = (float) 1.25;}
                    else if (voiceSpeed.contentEquals("3")) {dSpeech = (float) 1.65;}
                    else if (voiceSpeed.contentEquals("4")) {dSpeech = (float) 2.1;}
                    else if (voiceSpeed.contentEquals("5")) {dSpeech = (float) 2.7;}
                    else if (voiceSpeed.contentEquals("6")) {dSpeech = (float) 3.0;}
                    // Code 5 is passed to SpeechInitListener2 together with this listener and the
                    // computed rate.
                    ch_A.tts=new TextToSpeech(ch_A.getBaseContext(),
                                              new SpeechInitListener2(this, dSpeech, 5));
                }
                // The toast appears whether or not talking is on, and right away, since engine
                // initialization finishes asynchronously.
                Toast.makeText(ch_A.getBaseContext(), function_phrase, Toast.LENGTH_SHORT).show();
                return;
            }
            case 1: {
                final AY_A_MENU_Phones_MainMenuSCUGGeoAreasChapters ch_A = (AY_A_MENU_Phones_MainMenuSCUGGeoAreasChapters) this.activity;
                if (ch_A.tts != null) {ch_A.tts.stop(); ch_A.tts.shutdown();}
                float dSpeech=1.0F; String function_phrase ="More Resources Coming Soon";
                String voiceSpeed=ch_A.prefs.getString("voiceSpeed_pref", "2");
                if(this.talkOn) {
                    if (voiceSpeed.contentEquals("0")) {dSpeech = (float) 0.7;}
                    else if (voiceSpeed.contentEquals("1")) {dSpeech = (float) 1.0;}
                    else if (voiceSpeed.contentEquals("2")) {dSpeech = (float) 1.25;}
                    else if (voiceSpeed.contentEquals("3")) {dSpeech = (float) 1.65;}
                    else if (voiceSpeed.contentEquals("4")) {dSpeech = (float) 2.1;}
                    else if (voiceSpeed.contentEquals("5")) {dSpeech = (float) 2.7;}
                    else if (voiceSpeed.contentEquals("6")) {dSpeech = (float) 3.0;}
                    // Same steps as kind 0, with a different phrase and code 6.
                    ch_A.tts=new TextToSpeech(ch_A.getBaseContext(),
                                              new SpeechInitListener2(this, dSpeech, 6));
                }
                Toast.makeText(ch_A.getBaseContext(), function_phrase, Toast.LENGTH_SHORT).show();
                return;
            }
            default: {
                // Any other kind targets the Los Angeles menu, whose engine lives in its speech
                // field rather than in tts.
                final AY_AA_MENU_Phones_MainMenuSCUGChapters_LosAngeles ch_A = (AY_AA_MENU_Phones_MainMenuSCUGChapters_LosAngeles) this.activity;
                if (ch_A.speech != null) {ch_A.speech.stop(); ch_A.speech.shutdown();}
                float dSpeech=1.0F; String function_phrase ="More Resources Coming Soon";
                String voiceSpeed=ch_A.prefs.getString("voiceSpeed_pref", "2");
                if(this.talkOn) {
                    if (voiceSpeed.contentEquals("0")) {dSpeech = (float) 0.7;}
                    else if (voiceSpeed.contentEquals("1")) {dSpeech = (float) 1.0;}
                    else if (voiceSpeed.contentEquals("2")) {dSpeech = (float) 1.25;}
                    else if (voiceSpeed.contentEquals("3")) {dSpeech = (float) 1.65;}
                    else if (voiceSpeed.contentEquals("4")) {dSpeech = (float) 2.1;}
                    else if (voiceSpeed.contentEquals("5")) {dSpeech = (float) 2.7;}
                    else if (voiceSpeed.contentEquals("6")) {dSpeech = (float) 3.0;}
                    // Code 4 marks this branch for SpeechInitListener2.
                    ch_A.speech=new TextToSpeech(ch_A.getBaseContext(),
                                              new SpeechInitListener2(this, dSpeech, 4));
                }
                Toast.makeText(ch_A.getBaseContext(), function_phrase, Toast.LENGTH_SHORT).show();
                return;
            }
        }
    }
}
