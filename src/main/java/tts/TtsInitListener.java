package tts;

import android.speech.tts.TextToSpeech;

import com.telririx.mai.scug_homeless_disaster_resources.AD_E_MAPS_Content_5_Youth;

import java.util.Locale;

/**
 * Init callback for the youth screen that speaks a fixed prompt chosen by mode: 0 the full map
 * instructions, 1 the no-microphone apology, any other value the short notice. Nothing is spoken
 * if the engine failed to start.
 */
public final class TtsInitListener implements TextToSpeech.OnInitListener {

    public final AD_E_MAPS_Content_5_Youth youth;
    public final float speechRate;
    public final int mode;

    public TtsInitListener(AD_E_MAPS_Content_5_Youth youth, float speechRate, int mode) {
        this.mode = mode;
        this.youth = youth;
        this.speechRate = speechRate;
    }

    @Override
    public final void onInit(int status) {
        if (status != TextToSpeech.SUCCESS) {
            return;
        }
        String speak;
        // These mode numbers differ from SpeechModeListener's, where 0 is the apology.
        switch (mode) {
            case 0:
                speak = "Youth selected. This may take a moment for the map to load. Once loaded, choose a place on the map. The map may require an internet connection to first initialize, but then can operate offline. Please note that some places may not have any resources at this time.";
                break;
            case 1:
                speak = "My apologies. This device does not have a microphone. You can record the number and call it outside of this program.";
                break;
            default:
                speak = "Youth Selected";
                break;
        }
        // Rate and English are set on every init, whatever the device locale.
        youth.tts.setSpeechRate(speechRate);
        youth.tts.setLanguage(Locale.ENGLISH);
        // QUEUE_FLUSH drops anything queued so the chosen prompt starts at once.
        youth.tts.speak(speak, TextToSpeech.QUEUE_FLUSH, null, null);
    }
}
