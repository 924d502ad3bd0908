/*
 * Speaks one fixed English message on the AD_B_MAPS_Content_2_Verge screen after its TextToSpeech
 * engine starts. mode 0 gives the long notice about the map loading and working offline, 1 the
 * short selection notice, and any other value the no-microphone apology. This order is the reverse
 * of the transitional housing listener's, so mode codes are not shared across classes.
 */
package app.tts;

import android.speech.tts.TextToSpeech;

import com.telririx.mai.scug_homeless_disaster_resources.AD_B_MAPS_Content_2_Verge;

import java.util.Locale;

public final class VergePromptListener implements TextToSpeech.OnInitListener {

    public final AD_B_MAPS_Content_2_Verge verge;
    /**
     * Passed to setSpeechRate before speaking; 1.0 is normal speed.
     */
    public final float speechRate;
    public final int mode;

    public VergePromptListener(AD_B_MAPS_Content_2_Verge verge, float speechRate, int mode) {
        this.mode = mode;
        this.verge = verge;
        this.speechRate = speechRate;
    }

    @Override
    public final void onInit(int status) {
        switch (mode) {
            case 0:
                // Speaks only on SUCCESS, and reads verge.tts then, so the activity must have
                // assigned that field before this runs.
                if (status == TextToSpeech.SUCCESS) {
                    verge.tts.setSpeechRate(speechRate);
                    verge.tts.setLanguage(Locale.ENGLISH);
                    String speak = "Almost Homeless selected. This may take a moment for the map to load. Once loaded, choose a place on the map. The map may require an internet connection to first initialize, but then can operate offline. Please note that some places may not have any resources at this time.";
                    // QUEUE_FLUSH clears any speech already playing or queued.
                    verge.tts.speak(speak, TextToSpeech.QUEUE_FLUSH, null, null);
                } else {
                    int initialState = AD_B_MAPS_Content_2_Verge.INITIAL_STATE;
                }
                break;
            case 1:
                if (status == TextToSpeech.SUCCESS) {
                    verge.tts.setSpeechRate(speechRate);
                    verge.tts.setLanguage(Locale.ENGLISH);

                    String popUp = "Almost Homeless Selected";
                    verge.tts.speak(popUp, TextToSpeech.QUEUE_FLUSH, null, null);
                } else {
                    int initialState = AD_B_MAPS_Content_2_Verge.INITIAL_STATE;
                }
                break;
            // Any mode besides 0 and 1, negatives included, plays the apology.
            default:
                if (status == TextToSpeech.SUCCESS) {
                    verge.tts.setSpeechRate(speechRate);
                    verge.tts.setLanguage(Locale.ENGLISH);
                    String apology = "My apologies. This device does not have a microphone. You can record the number and call it outside of this program.";
                    verge.tts.speak(apology, TextToSpeech.QUEUE_FLUSH, null, null);
                } else {
                    int initialState = AD_B_MAPS_Content_2_Verge.INITIAL_STATE;
                }
                break;
        }
    }
}
