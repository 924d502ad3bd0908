/*
 * Speaks a short English cue on the first screen once its text-to-speech engine has finished
 * starting up. With variant 0 the cue is "Settings"; with any other variant it is the hint about
 * pressing BACK twice. The listener reads the engine from the screen's tts field when onInit runs,
 * and applies the rate given at construction before speaking.
 */
package app.tts;

import android.speech.tts.TextToSpeech;

import com.telririx.mai.scug_homeless_disaster_resources.AB_A2_MainActivityFirstScreen;

import java.util.Locale;

public final class MenuSpeechInitListener implements TextToSpeech.OnInitListener {
    public final int variant;
    public final AB_A2_MainActivityFirstScreen screen;
    public final float speechRate;

    public MenuSpeechInitListener(AB_A2_MainActivityFirstScreen screen, float speechRate, int variant) {
        this.variant = variant;
        this.screen = screen;
        this.speechRate = speechRate;
    }

    @Override
    public void onInit(int status) {
        switch (variant) {
            case 0:
                // Speech happens only when initialisation succeeds; on failure the cue is silently
                // skipped.
                if (status == TextToSpeech.SUCCESS) {
                    screen.tts.setSpeechRate(speechRate);
                    screen.tts.setLanguage(Locale.ENGLISH);
                    String text = "Settings";
                    // QUEUE_FLUSH replaces anything already queued, so an earlier cue is cut off
                    // rather than followed.
                    screen.tts.speak(text, TextToSpeech.QUEUE_FLUSH, null, null);
                }
                break;

            default:
                if (status == TextToSpeech.SUCCESS) {
                    screen.tts.setSpeechRate(speechRate);
                    screen.tts.setLanguage(Locale.ENGLISH);
                    String text = "Click BACK twice to exit";
                    screen.tts.speak(text, TextToSpeech.QUEUE_FLUSH, null, null);
                }
                break;
        }
    }
}
