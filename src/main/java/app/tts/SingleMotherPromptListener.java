/*
 * Speaks one fixed English message on the AD_C_MAPS_Content_3_SingleMother screen after its
 * TextToSpeech engine starts. mode 0 gives the no-microphone apology, 1 a short selection notice,
 * and any other value the notice about the map loading and working offline. This numbering differs
 * from the food listener's, so callers must use this class's order. Nothing is spoken unless the
 * status is SUCCESS.
 */
package app.tts;

import android.speech.tts.TextToSpeech;

import com.telririx.mai.scug_homeless_disaster_resources.AD_C_MAPS_Content_3_SingleMother;

import java.util.Locale;

public final class SingleMotherPromptListener implements TextToSpeech.OnInitListener {

    public final AD_C_MAPS_Content_3_SingleMother mother;
    /**
     * Set on mother.tts with setSpeechRate before each message; 1.0 is normal speed.
     */
    public final float speechRate;
    public final int mode;

    public SingleMotherPromptListener(AD_C_MAPS_Content_3_SingleMother mother, float speechRate, int mode) {
        this.mode = mode;
        this.mother = mother;
        this.speechRate = speechRate;
    }

    @Override
    public final void onInit(int status) {
        switch (mode) {
            case 0:
                // mother.tts is read when the callback runs, so it must already hold the started
                // engine at that point.
                if (status == TextToSpeech.SUCCESS) {
                    mother.tts.setSpeechRate(speechRate);
                    mother.tts.setLanguage(Locale.ENGLISH);
                    String apology = "My apologies. This device does not have a microphone. You can record the number and call it outside of this program.";
                    // QUEUE_FLUSH cuts off any speech already playing or queued.
                    mother.tts.speak(apology, TextToSpeech.QUEUE_FLUSH, null, null);
                } else {
                    int zeroIndex = AD_C_MAPS_Content_3_SingleMother.ZERO_INDEX;
                }
                break;
            case 1:
                if (status == TextToSpeech.SUCCESS) {
                    mother.tts.setSpeechRate(speechRate);
                    mother.tts.setLanguage(Locale.ENGLISH);

                    String popUp = "Single Parents and Domestic Violence Selected";
                    mother.tts.speak(popUp, TextToSpeech.QUEUE_FLUSH, null, null);
                } else {
                    int zeroIndex = AD_C_MAPS_Content_3_SingleMother.ZERO_INDEX;
                }
                break;
            // Any mode other than 0 or 1, including negatives, lands here.
            default:
                if (status == TextToSpeech.SUCCESS) {
                    mother.tts.setSpeechRate(speechRate);
                    mother.tts.setLanguage(Locale.ENGLISH);
                    String speak = "Single Parents and Domestic Violence selected. This may take a moment for the map to load. Once loaded, choose a place on the map. The map may require an internet connection to first initialize, but then can operate offline. Please note that some places may not have any resources at this time.";
                    mother.tts.speak(speak, TextToSpeech.QUEUE_FLUSH, null, null);
                } else {
                    int zeroIndex = AD_C_MAPS_Content_3_SingleMother.ZERO_INDEX;
                }
                break;
        }
    }
}
