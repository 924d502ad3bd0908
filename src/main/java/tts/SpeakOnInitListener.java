package tts;

import android.speech.tts.TextToSpeech;

import com.telririx.mai.scug_homeless_disaster_resources.AD_E_MAPS_Content_5_Youth;

import java.util.Locale;

/**
 * Init callback for the youth screen that speaks the caller's text, whatever the mode. Nothing is
 * spoken if the engine failed to start.
 */
public final class SpeakOnInitListener implements TextToSpeech.OnInitListener {

    public final AD_E_MAPS_Content_5_Youth youth;
    public final float speechRate;
    public final String text;
    /**
     * Stored but never read; the same text is spoken for any mode.
     */
    public final int mode;

    public SpeakOnInitListener(AD_E_MAPS_Content_5_Youth youth, float speechRate, String text, int mode) {
        this.mode = mode;
        this.youth = youth;
        this.speechRate = speechRate;
        this.text = text;
    }

    @Override
    public final void onInit(int status) {
        if (status == TextToSpeech.SUCCESS) {
            // Rate and English are applied before speaking, on every successful init.
            youth.tts.setSpeechRate(speechRate);
            youth.tts.setLanguage(Locale.ENGLISH);
            // QUEUE_FLUSH replaces any speech still queued on this engine.
            youth.tts.speak(text, TextToSpeech.QUEUE_FLUSH, null, null);
        }
    }
}
