/*
 * Speaks caller-supplied text on the AD_AB3_MAPS_Content_1C_TransitionalHousing screen once its
 * TextToSpeech engine reports SUCCESS, after applying the stored rate and English. The three mode
 * branches are identical, so any mode value gives the same result.
 */
package app.tts;

import android.speech.tts.TextToSpeech;

import com.telririx.mai.scug_homeless_disaster_resources.AD_AB3_MAPS_Content_1C_TransitionalHousing;

import java.util.Locale;

public final class TransitionalHousingSpeakListener implements TextToSpeech.OnInitListener {

    public final AD_AB3_MAPS_Content_1C_TransitionalHousing housing;
    public final float speechRate;
    /**
     * Spoken as given once the engine is ready; if initialization fails, it is never spoken.
     */
    public final String text;
    public final int mode;

    public TransitionalHousingSpeakListener(AD_AB3_MAPS_Content_1C_TransitionalHousing housing, float speechRate, String text, int mode) {
        this.mode = mode;
        this.housing = housing;
        this.speechRate = speechRate;
        this.text = text;
    }

    @Override
    public final void onInit(int status) {
        switch (mode) {
            case 0:
                // Reads housing.tts when the callback arrives, so that field must already
                // reference the started engine.
                if (status == TextToSpeech.SUCCESS) {
                    housing.tts.setSpeechRate(speechRate);
                    housing.tts.setLanguage(Locale.ENGLISH);
                    // QUEUE_FLUSH stops any earlier utterance so this text plays immediately.
                    housing.tts.speak(text, TextToSpeech.QUEUE_FLUSH, null, null);
                } else {
                    int defaultIndex = AD_AB3_MAPS_Content_1C_TransitionalHousing.DEFAULT_INDEX;
                }
                break;
            case 1:
                if (status == TextToSpeech.SUCCESS) {
                    housing.tts.setSpeechRate(speechRate);
                    housing.tts.setLanguage(Locale.ENGLISH);
                    housing.tts.speak(text, TextToSpeech.QUEUE_FLUSH, null, null);
                } else {
                    int defaultIndex = AD_AB3_MAPS_Content_1C_TransitionalHousing.DEFAULT_INDEX;
                }
                break;
            default:
                if (status == TextToSpeech.SUCCESS) {
                    housing.tts.setSpeechRate(speechRate);
                    housing.tts.setLanguage(Locale.ENGLISH);
                    housing.tts.speak(text, TextToSpeech.QUEUE_FLUSH, null, null);
                } else {
                    int defaultIndex = AD_AB3_MAPS_Content_1C_TransitionalHousing.DEFAULT_INDEX;
                }
                break;
        }
    }
}
