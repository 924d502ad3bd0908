package speech;

import android.speech.tts.TextToSpeech;

import com.telririx.mai.scug_homeless_disaster_resources.AD_F_MAPS_Content_6_Volunteer;

import java.util.Locale;

/**
 * Init callback for the volunteer screen that speaks a fixed prompt chosen by mode: 0 the
 * no-microphone apology, any other value the full map instructions (the short notice goes through
 * SpeechTextListener). Nothing is spoken if the engine failed to start.
 */
public final class SpeechModeListener implements TextToSpeech.OnInitListener {

    public final AD_F_MAPS_Content_6_Volunteer volunteer;
    public final float speechRate;
    public final int mode;

    public SpeechModeListener(AD_F_MAPS_Content_6_Volunteer volunteer, float speechRate, int mode) {
        this.mode = mode;
        this.volunteer = volunteer;
        this.speechRate = speechRate;
    }

    @Override
    public final void onInit(int status) {
        if (status != TextToSpeech.SUCCESS) {
            return;
        }
        String speak;
        // Only mode 0 gives the apology, unlike TtsInitListener, where 1 does; other values give
        // the instructions.
        if (mode == 0) {
            speak = "My apologies. This device does not have a microphone. You can record the number and call it outside of this program.";
        } else {
            speak = "Volunteer selected. This may take a moment for the map to load. Once loaded, choose a place on the map. The map may require an internet connection to first initialize, but then can operate offline. Please note that some places may not have any resources at this time.";
        }
        // Rate and English are set on every init, whatever the device locale.
        volunteer.tts.setSpeechRate(speechRate);
        volunteer.tts.setLanguage(Locale.ENGLISH);
        // QUEUE_FLUSH drops anything already queued so the prompt starts at once.
        volunteer.tts.speak(speak, TextToSpeech.QUEUE_FLUSH, null, null);
    }
}
