/*
 * Speaks caller-supplied text on the food activity's TextToSpeech engine after it initializes
 * successfully, at the given rate and in English. Every kind branch runs the same steps. onInit
 * reads the activity's tts field, so that field must already refer to the engine that was built
 * with this listener.
 */
package app.tts;

import android.speech.tts.TextToSpeech;

import com.telririx.mai.scug_homeless_disaster_resources.AD_AB2_MAPS_Content_1B_HomelessFood;

import java.util.Locale;

/** Speaks the given text on the food screen once its TextToSpeech is ready. */
public final class FoodSpeechListener implements TextToSpeech.OnInitListener {
    /**
     * Branch selector; all values behave the same.
     */
    public final int kind;
    public final AD_AB2_MAPS_Content_1B_HomelessFood food;
    /**
     * Passed to setSpeechRate, where 1.0 is normal speed.
     */
    public final float speechRate;
    /**
     * Spoken unchanged.
     */
    public final String text;

    public FoodSpeechListener(AD_AB2_MAPS_Content_1B_HomelessFood food, float speechRate, String text, int kind) {
        this.kind = kind;
        this.food = food;
        this.speechRate = speechRate;
        this.text = text;
    }

    @Override
    public final void onInit(int status) {
        switch (kind) {
            case 0:
                if (status == TextToSpeech.SUCCESS) {
                    // Rate and language are applied first so that the following speak call uses
                    // them.
                    food.tts.setSpeechRate(speechRate);
                    Locale H25 = Locale.ENGLISH;
                    food.tts.setLanguage(H25);
                    // QUEUE_FLUSH interrupts earlier speech on this engine; no utterance id is
                    // given, so progress callbacks cannot identify this text.
                    food.tts.speak(text, TextToSpeech.QUEUE_FLUSH, null, null);
                } else {
                    // initialization failed; nothing is spoken
                    int defaultFlag = AD_AB2_MAPS_Content_1B_HomelessFood.DEFAULT_FLAG;
                }
                return;
            case 1:
                if (status == TextToSpeech.SUCCESS) {
                    food.tts.setSpeechRate(speechRate);
                    Locale H25 = Locale.ENGLISH;
                    food.tts.setLanguage(H25);
                    food.tts.speak(text, TextToSpeech.QUEUE_FLUSH, null, null);
                } else {
                    int defaultFlag = AD_AB2_MAPS_Content_1B_HomelessFood.DEFAULT_FLAG;
                }
                return;
            default:
                if (status == TextToSpeech.SUCCESS) {
                    food.tts.setSpeechRate(speechRate);
                    Locale H25 = Locale.ENGLISH;
                    food.tts.setLanguage(H25);
                    food.tts.speak(text, TextToSpeech.QUEUE_FLUSH, null, null);
                } else {
                    int defaultFlag = AD_AB2_MAPS_Content_1B_HomelessFood.DEFAULT_FLAG;
                }
                return;
        }
    }
}
