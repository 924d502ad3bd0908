/*
 * Speaks caller-supplied text on the AD_B_MAPS_Content_2_Verge screen once its TextToSpeech engine
 * reports SUCCESS, after setting the stored rate and English. Every branch of the mode switch runs
 * the same steps, so mode does not change the output.
 */
package app.tts;

import android.speech.tts.TextToSpeech;

import com.telririx.mai.scug_homeless_disaster_resources.AD_B_MAPS_Content_2_Verge;

import java.util.Locale;

public final class VergeSpeakListener implements TextToSpeech.OnInitListener {

    public final AD_B_MAPS_Content_2_Verge verge;
    public final float speechRate;
    /**
     * Spoken unchanged when initialization succeeds; dropped if it fails.
     */
    public final String text;
    public final int mode;

    public VergeSpeakListener(AD_B_MAPS_Content_2_Verge verge, float speechRate, String text, int mode) {
        this.mode = mode;
        this.verge = verge;
        this.speechRate = speechRate;
        this.text = text;
    }

    @Override
    public final void onInit(int status) {
        switch (mode) {
            case 0:
                if (status == TextToSpeech.SUCCESS) {
                    // Uses verge.tts at callback time, so the field must already hold the engine
                    // that was started.
                    verge.tts.setSpeechRate(speechRate);
                    verge.tts.setLanguage(Locale.ENGLISH);
                    // QUEUE_FLUSH discards earlier utterances so this text starts at once.
                    verge.tts.speak(text, TextToSpeech.QUEUE_FLUSH, null, null);
                } else {
                    int initialState = AD_B_MAPS_Content_2_Verge.INITIAL_STATE;
                }
                break;
            case 1:
                if (status == TextToSpeech.SUCCESS) {
                    verge.tts.setSpeechRate(speechRate);
                    verge.tts.setLanguage(Locale.ENGLISH);
                    verge.tts.speak(text, TextToSpeech.QUEUE_FLUSH, null, null);
                } else {
                    int initialState = AD_B_MAPS_Content_2_Verge.INITIAL_STATE;
                }
                break;
            default:
                if (status == TextToSpeech.SUCCESS) {
                    verge.tts.setSpeechRate(speechRate);
                    verge.tts.setLanguage(Locale.ENGLISH);
                    verge.tts.speak(text, TextToSpeech.QUEUE_FLUSH, null, null);
                } else {
                    int initialState = AD_B_MAPS_Content_2_Verge.INITIAL_STATE;
                }
                break;
        }
    }
}
