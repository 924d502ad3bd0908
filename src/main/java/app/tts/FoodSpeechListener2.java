/*
 * Speaks one fixed English message on the AD_AB2_MAPS_Content_1B_HomelessFood screen once its
 * TextToSpeech engine finishes starting. mode picks the message: 0 gives a short selection notice,
 * 1 the notice about the map loading and working offline, and any other value the no-microphone
 * apology. Nothing is spoken unless the engine reports SUCCESS.
 */
package app.tts;

import android.speech.tts.TextToSpeech;

import com.telririx.mai.scug_homeless_disaster_resources.AD_AB2_MAPS_Content_1B_HomelessFood;

import java.util.Locale;

public final class FoodSpeechListener2 implements TextToSpeech.OnInitListener {

    public final AD_AB2_MAPS_Content_1B_HomelessFood food;
    /**
     * Applied with setSpeechRate before each message; TextToSpeech treats 1.0 as normal speed.
     */
    public final float speechRate;
    public final int mode;

    public FoodSpeechListener2(AD_AB2_MAPS_Content_1B_HomelessFood food, float speechRate, int mode) {
        this.mode = mode;
        this.food = food;
        this.speechRate = speechRate;
    }

    @Override
    public final void onInit(int status) {
        switch (mode) {
            case 0:
                // Reads food.tts rather than an engine handed to onInit, so the activity's tts
                // field must hold the engine by the time this callback runs.
                if (status == TextToSpeech.SUCCESS) {
                    food.tts.setSpeechRate(speechRate);
                    food.tts.setLanguage(Locale.ENGLISH);

                    String popUp = "Food Services Selected";
                    // QUEUE_FLUSH drops whatever is playing or queued, so this message starts at
                    // once.
                    food.tts.speak(popUp, TextToSpeech.QUEUE_FLUSH, null, null);
                } else {
                    int defaultFlag = AD_AB2_MAPS_Content_1B_HomelessFood.DEFAULT_FLAG;
                }
                break;
            case 1:
                if (status == TextToSpeech.SUCCESS) {
                    food.tts.setSpeechRate(speechRate);
                    food.tts.setLanguage(Locale.ENGLISH);
                    String speak = "Food Services selected. This may take a moment for the map to load. Once loaded, choose a place on the map. The map may require an internet connection to first initialize, but then can operate offline. Please note that some places may not have any resources at this time.";
                    food.tts.speak(speak, TextToSpeech.QUEUE_FLUSH, null, null);
                } else {
                    int defaultFlag = AD_AB2_MAPS_Content_1B_HomelessFood.DEFAULT_FLAG;
                }
                break;
            // Reached for any mode other than 0 or 1, negatives included.
            default:
                if (status == TextToSpeech.SUCCESS) {
                    food.tts.setSpeechRate(speechRate);
                    food.tts.setLanguage(Locale.ENGLISH);

                    String apology = "My apologies. This device does not have a microphone. You can record the number and call it outside of this program.";
                    food.tts.speak(apology, TextToSpeech.QUEUE_FLUSH, null, null);
                } else {
                    int defaultFlag = AD_AB2_MAPS_Content_1B_HomelessFood.DEFAULT_FLAG;
                }
            break;
        }
    }
}
