/*
 * Speaks one fixed English message on the AD_D_MAPS_Content_4_Veteran screen once its engine, held
 * in the textToSpeech field, has started. mode 0 gives the no-microphone apology, 1 the long
 * notice about the map loading and working offline, and any other value the short selection
 * notice. Nothing is spoken unless the status is SUCCESS.
 */
package app.tts;

import android.speech.tts.TextToSpeech;

import com.telririx.mai.scug_homeless_disaster_resources.AD_D_MAPS_Content_4_Veteran;

import java.util.Locale;

public final class VeteranPromptListener implements TextToSpeech.OnInitListener {

    public final AD_D_MAPS_Content_4_Veteran veteran;
    /**
     * Given to setSpeechRate before each message; 1.0 is normal speed.
     */
    public final float speechRate;
    public final int mode;

    public VeteranPromptListener(AD_D_MAPS_Content_4_Veteran veteran, float speechRate, int mode) {
        this.mode = mode;
        this.veteran = veteran;
        this.speechRate = speechRate;
    }

    @Override
    public final void onInit(int status) {
        switch (mode) {
            case 0:
                // veteran.textToSpeech is read when the callback fires, so it must already
                // reference the started engine.
                if (status == TextToSpeech.SUCCESS) {
                    veteran.textToSpeech.setSpeechRate(speechRate);
                    veteran.textToSpeech.setLanguage(Locale.ENGLISH);
                    String apology = "My apologies. This device does not have a microphone. You can record the number and call it outside of this program.";
                    // QUEUE_FLUSH interrupts anything still playing or queued.
                    veteran.textToSpeech.speak(apology, TextToSpeech.QUEUE_FLUSH, null, null);
                } else {
                    int defaultIndex = AD_D_MAPS_Content_4_Veteran.DEFAULT_INDEX;
                }
                break;
            case 1:
                if (status == TextToSpeech.SUCCESS) {
                    veteran.textToSpeech.setSpeechRate(speechRate);
                    veteran.textToSpeech.setLanguage(Locale.ENGLISH);
                    String speak = "Veterans selected. This may take a moment for the map to load. Once loaded, choose a place on the map. The map may require an internet connection to first initialize, but then can operate offline. Please note that some places may not have any resources at this time.";
                    veteran.textToSpeech.speak(speak, TextToSpeech.QUEUE_FLUSH, null, null);
                } else {
                    int defaultIndex = AD_D_MAPS_Content_4_Veteran.DEFAULT_INDEX;
                }
                break;
            // Any mode other than 0 or 1, negatives included, speaks the short notice.
            default:
                if (status == TextToSpeech.SUCCESS) {
                    veteran.textToSpeech.setSpeechRate(speechRate);
                    veteran.textToSpeech.setLanguage(Locale.ENGLISH);

                    String popUp = "Veterans Selected";
                    veteran.textToSpeech.speak(popUp, TextToSpeech.QUEUE_FLUSH, null, null);
                } else {
                    int defaultIndex = AD_D_MAPS_Content_4_Veteran.DEFAULT_INDEX;
                }
                break;
        }
    }
}
