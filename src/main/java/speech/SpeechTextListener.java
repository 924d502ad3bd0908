package speech;

import android.speech.tts.TextToSpeech;

import com.telririx.mai.scug_homeless_disaster_resources.AD_F_MAPS_Content_6_Volunteer;

import java.util.Locale;

/**
 * Init callback for the volunteer screen that speaks the caller's text, whatever the mode.
 * Nothing is spoken if the engine failed to start.
 */
public final class SpeechTextListener implements TextToSpeech.OnInitListener {

    public final AD_F_MAPS_Content_6_Volunteer volunteer;
    public final float speechRate;
    public final String text;
    /**
     * Stored but never read; the same text is spoken for any mode.
     */
    public final int mode;

    public SpeechTextListener(AD_F_MAPS_Content_6_Volunteer volunteer, float speechRate, String text, int mode) {
        this.mode = mode;
        this.volunteer = volunteer;
        this.speechRate = speechRate;
        this.text = text;
    }

    @Override
    public final void onInit(int status) {
        if (status == TextToSpeech.SUCCESS) {
            // Rate and English are applied before speaking, on every successful init.
            volunteer.tts.setSpeechRate(speechRate);
            volunteer.tts.setLanguage(Locale.ENGLISH);
            // QUEUE_FLUSH replaces any speech still queued on this engine.
            volunteer.tts.speak(text, TextToSpeech.QUEUE_FLUSH, null, null);
        }
    }
}
