/*
 * Speaks one fixed English message on the AD_AB3_MAPS_Content_1C_TransitionalHousing screen once
 * its TextToSpeech engine has started. mode 0 gives the no-microphone apology, 1 the short
 * "selected" notice, and any other value the longer notice about the map loading and working
 * offline. Each message is spoken only when the status is SUCCESS, after the stored rate and
 * English are set.
 */
package app.tts;

import android.speech.tts.TextToSpeech;

import com.telririx.mai.scug_homeless_disaster_resources.AD_AB3_MAPS_Content_1C_TransitionalHousing;

import java.util.Locale;

public final class TransitionalHousingPromptListener implements TextToSpeech.OnInitListener {

    public final AD_AB3_MAPS_Content_1C_TransitionalHousing housing;
    /**
     * Handed to setSpeechRate on success; 1.0 means normal speed.
     */
    public final float speechRate;
    public final int mode;

    public TransitionalHousingPromptListener(AD_AB3_MAPS_Content_1C_TransitionalHousing housing, float speechRate, int mode) {
        this.mode = mode;
        this.housing = housing;
        this.speechRate = speechRate;
    }

    @Override
    public final void onInit(int status) {
        switch (mode) {
            case 0:
                // housing.tts is looked up at callback time, so the activity must have stored the
                // engine in that field before initialization completes.
                if (status == TextToSpeech.SUCCESS) {
                    housing.tts.setSpeechRate(speechRate);
                    housing.tts.setLanguage(Locale.ENGLISH);
                    String apology = "My apologies. This device does not have a microphone. You can record the number and call it outside of this program.";
                    // QUEUE_FLUSH drops any message still playing or waiting, so the newest one is
                    // heard right away.
                    housing.tts.speak(apology, TextToSpeech.QUEUE_FLUSH, null, null);
                } else {
                    int defaultIndex = AD_AB3_MAPS_Content_1C_TransitionalHousing.DEFAULT_INDEX;
                }
                break;
            case 1:
                if (status == TextToSpeech.SUCCESS) {
                    housing.tts.setSpeechRate(speechRate);
                    housing.tts.setLanguage(Locale.ENGLISH);

                    String popUp = "Transitional Housing Selected";
                    housing.tts.speak(popUp, TextToSpeech.QUEUE_FLUSH, null, null);
                } else {
                    int defaultIndex = AD_AB3_MAPS_Content_1C_TransitionalHousing.DEFAULT_INDEX;
                }
                break;
            // Every mode other than 0 and 1, negative values included, speaks the long map notice.
            default:
                if (status == TextToSpeech.SUCCESS) {
                    housing.tts.setSpeechRate(speechRate);
                    housing.tts.setLanguage(Locale.ENGLISH);
                    String speak = "Transitional Housing selected. This may take a moment for the map to load. Once loaded, choose a place on the map. The map may require an internet connection to first initialize, but then can operate offline. Please note that some places may not have any resources at this time.";
                    housing.tts.speak(speak, TextToSpeech.QUEUE_FLUSH, null, null);
                } else {
                    int defaultIndex = AD_AB3_MAPS_Content_1C_TransitionalHousing.DEFAULT_INDEX;
                }
                break;
        }
    }
}
