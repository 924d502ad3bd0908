/*
 * Speaks one of three fixed English announcements once the text-to-speech engine has finished
 * starting up. The variant fixed at construction picks the message, and the rate given at
 * construction is applied before speaking. The listener reads the engine from the map screen's tts
 * field when onInit runs, so that field must already hold the engine by the time initialisation
 * completes.
 */
package app.tts;

import android.speech.tts.TextToSpeech;

import com.telririx.mai.scug_homeless_disaster_resources.AD_G_MAPS_Content_7_Emergency;

import java.util.Locale;

public final class MapSpeechInitListener implements TextToSpeech.OnInitListener {
    /**
     * 0 selects the no-microphone apology, 1 the short map announcement, and any other value the
     * long map loading notice.
     */
    public final int variant;
    public final AD_G_MAPS_Content_7_Emergency screen;
    /**
     * Passed straight to setSpeechRate, where 1.0 is the engine's normal rate; for example, 0.5
     * speaks at half speed.
     */
    public final float speechRate;

    public MapSpeechInitListener(AD_G_MAPS_Content_7_Emergency screen, float speechRate, int variant) {
        this.variant = variant;
        this.screen = screen;
        this.speechRate = speechRate;
    }

    @Override
    public void onInit(int status) {
        switch (variant) {
            case 0:
                // If the engine fails to start, nothing is set or spoken and no error is reported.
                if (status == TextToSpeech.SUCCESS) {
                    screen.tts.setSpeechRate(speechRate);
                    // The result of setLanguage is not checked, so speech goes ahead even if
                    // English is unavailable.
                    screen.tts.setLanguage(Locale.ENGLISH);
                    String holdText = "My apologies. This device does not have a microphone. You can record the number and call it outside of this program.";
                    // QUEUE_FLUSH drops anything already queued on this engine, so only this
                    // announcement is heard.
                    screen.tts.speak(holdText, TextToSpeech.QUEUE_FLUSH, null, null);
                }
                break;

            case 1:
                if (status == TextToSpeech.SUCCESS) {
                    screen.tts.setSpeechRate(speechRate);
                    screen.tts.setLanguage(Locale.ENGLISH);
                    String holdText = "Natural Disaster Resources & City Halls Map selected";
                    screen.tts.speak(holdText, TextToSpeech.QUEUE_FLUSH, null, null);
                }
                break;

            // Uses the same rate and language steps as the other branches; only the text differs.
            default:
                if (status == TextToSpeech.SUCCESS) {
                    screen.tts.setSpeechRate(speechRate);
                    screen.tts.setLanguage(Locale.ENGLISH);
                    String holdText = "Natural Disaster Resources and City Halls Map selected. This may take a moment for the map to load."
                            + " Once loaded, choose a place on the map. The map may require an internet connection to first initialize,"
                            + " but then can operate offline. Please note that some places may not have any resources at this time.";
                    screen.tts.speak(holdText, TextToSpeech.QUEUE_FLUSH, null, null);
                }
                break;
        }
    }
}
