/*
 * Speaks a caller-supplied English message on the emergency map screen once its text-to-speech
 * engine has started up. The rate given at construction is applied and the language is set to
 * English before the message is spoken with QUEUE_FLUSH. The engine is read from the screen's tts
 * field when onInit runs.
 */
package app.tts;

import android.speech.tts.TextToSpeech;

import com.telririx.mai.scug_homeless_disaster_resources.AD_G_MAPS_Content_7_Emergency;

import java.util.Locale;

public final class SpeechInitListener implements TextToSpeech.OnInitListener {
    public final int variant;
    public final AD_G_MAPS_Content_7_Emergency screen;
    public final float speechRate;
    /**
     * Spoken exactly as given.
     */
    public final String message;

    public SpeechInitListener(AD_G_MAPS_Content_7_Emergency screen, float speechRate, String message, int variant) {
        this.variant = variant;
        this.screen = screen;
        this.speechRate = speechRate;
        this.message = message;
    }

    @Override
    public void onInit(int status) {
        // All three branches run identical steps, so the variant does not change what is spoken or
        // how.
        switch (variant) {
            case 0:
                // Nothing happens unless the engine reports SUCCESS.
                if (status == TextToSpeech.SUCCESS) {
                    screen.tts.setSpeechRate(speechRate);
                    screen.tts.setLanguage(Locale.ENGLISH);
                    // QUEUE_FLUSH discards any speech still queued on this engine before this
                    // message starts.
                    screen.tts.speak(message, TextToSpeech.QUEUE_FLUSH, null, null);
                }
                break;

            case 1:
                if (status == TextToSpeech.SUCCESS) {
                    screen.tts.setSpeechRate(speechRate);
                    screen.tts.setLanguage(Locale.ENGLISH);
                    screen.tts.speak(message, TextToSpeech.QUEUE_FLUSH, null, null);
                }
                break;

            default:
                if (status == TextToSpeech.SUCCESS) {
                    screen.tts.setSpeechRate(speechRate);
                    screen.tts.setLanguage(Locale.ENGLISH);
                    screen.tts.speak(message, TextToSpeech.QUEUE_FLUSH, null, null);
                }
                break;
        }
    }
}
