/*
 * Speaks caller-supplied text on the AD_D_MAPS_Content_4_Veteran screen once its engine, held in
 * textToSpeech, reports SUCCESS, after setting the stored rate and English. The three mode
 * branches do exactly the same thing, so mode never alters what is spoken.
 */
package app.tts;

import android.speech.tts.TextToSpeech;

import com.telririx.mai.scug_homeless_disaster_resources.AD_D_MAPS_Content_4_Veteran;

import java.util.Locale;

public final class VeteranSpeakListener implements TextToSpeech.OnInitListener {

    public final AD_D_MAPS_Content_4_Veteran veteran;
    public final float speechRate;
    /**
     * Spoken as passed when the engine is ready; if initialization fails, nothing is said.
     */
    public final String text;
    public final int mode;

    public VeteranSpeakListener(AD_D_MAPS_Content_4_Veteran veteran, float speechRate, String text, int mode) {
        this.mode = mode;
        this.veteran = veteran;
        this.speechRate = speechRate;
        this.text = text;
    }

    @Override
    public final void onInit(int status) {
        switch (mode) {
            case 0:
                // Reads veteran.textToSpeech at callback time, so the activity must have stored
                // the engine in it beforehand.
                if (status == TextToSpeech.SUCCESS) {
                    veteran.textToSpeech.setSpeechRate(speechRate);
                    veteran.textToSpeech.setLanguage(Locale.ENGLISH);
                    // QUEUE_FLUSH drops earlier speech so this text plays immediately.
                    veteran.textToSpeech.speak(text, TextToSpeech.QUEUE_FLUSH, null, null);
                } else {
                    int defaultIndex = AD_D_MAPS_Content_4_Veteran.DEFAULT_INDEX;
                }
                break;
            case 1:
                if (status == TextToSpeech.SUCCESS) {
                    veteran.textToSpeech.setSpeechRate(speechRate);
                    veteran.textToSpeech.setLanguage(Locale.ENGLISH);
                    veteran.textToSpeech.speak(text, TextToSpeech.QUEUE_FLUSH, null, null);
                } else {
                    int defaultIndex = AD_D_MAPS_Content_4_Veteran.DEFAULT_INDEX;
                }
                break;
            default:
                if (status == TextToSpeech.SUCCESS) {
                    veteran.textToSpeech.setSpeechRate(speechRate);
                    veteran.textToSpeech.setLanguage(Locale.ENGLISH);
                    veteran.textToSpeech.speak(text, TextToSpeech.QUEUE_FLUSH, null, null);
                } else {
                    int defaultIndex = AD_D_MAPS_Content_4_Veteran.DEFAULT_INDEX;
                }
                break;
        }
    }
}
