/*
 * Speaks caller-supplied text on the AD_C_MAPS_Content_3_SingleMother screen once its TextToSpeech
 * engine reports SUCCESS, after setting the stored rate and English. All three branches of the
 * mode switch run the same steps, so mode has no effect on what is said.
 */
package app.tts;

import android.speech.tts.TextToSpeech;

import com.telririx.mai.scug_homeless_disaster_resources.AD_C_MAPS_Content_3_SingleMother;

import java.util.Locale;

public final class SingleMotherSpeakListener implements TextToSpeech.OnInitListener {

    public final AD_C_MAPS_Content_3_SingleMother mother;
    public final float speechRate;
    /**
     * Passed to speak unchanged when the engine is ready; nothing is spoken if initialization
     * fails.
     */
    public final String text;
    public final int mode;

    public SingleMotherSpeakListener(AD_C_MAPS_Content_3_SingleMother mother, float speechRate, String text, int mode) {
        this.mode = mode;
        this.mother = mother;
        this.speechRate = speechRate;
        this.text = text;
    }

    @Override
    public final void onInit(int status) {
        switch (mode) {
            case 0:
                if (status == TextToSpeech.SUCCESS) {
                    // Uses mother.tts rather than an engine handed to onInit, so that field must
                    // be assigned before the callback fires.
                    mother.tts.setSpeechRate(speechRate);
                    mother.tts.setLanguage(Locale.ENGLISH);
                    // QUEUE_FLUSH replaces any earlier utterance still playing.
                    mother.tts.speak(text, TextToSpeech.QUEUE_FLUSH, null, null);
                } else {
                    int zeroIndex = AD_C_MAPS_Content_3_SingleMother.ZERO_INDEX;
                }
                break;
            case 1:
                if (status == TextToSpeech.SUCCESS) {
                    mother.tts.setSpeechRate(speechRate);
                    mother.tts.setLanguage(Locale.ENGLISH);
                    mother.tts.speak(text, TextToSpeech.QUEUE_FLUSH, null, null);
                } else {
                    int zeroIndex = AD_C_MAPS_Content_3_SingleMother.ZERO_INDEX;
                }
                break;
            default:
                if (status == TextToSpeech.SUCCESS) {
                    mother.tts.setSpeechRate(speechRate);
                    mother.tts.setLanguage(Locale.ENGLISH);
                    mother.tts.speak(text, TextToSpeech.QUEUE_FLUSH, null, null);
                } else {
                    int zeroIndex = AD_C_MAPS_Content_3_SingleMother.ZERO_INDEX;
                }
                break;
        }
    }
}
