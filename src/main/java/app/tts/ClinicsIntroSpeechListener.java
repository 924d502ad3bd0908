/*
 * Chooses one of three fixed English phrases by kind and speaks it on the clinics activity's
 * TextToSpeech engine once that engine reports it is ready. onInit reads the activity's tts field
 * at callback time, so that field must already hold the engine this listener was given to. Kind 0
 * gives the no-microphone apology, kind 1 the map-loading guidance, and any other value the short
 * selection announcement.
 */
package app.tts;

import android.speech.tts.TextToSpeech;

import com.telririx.mai.scug_homeless_disaster_resources.AD_AB1_MAPS_Content_1A_HomelessClinics;

import java.util.Locale;

/** Speaks one of the fixed clinics-screen phrases once its TextToSpeech is ready. */
public final class ClinicsIntroSpeechListener implements TextToSpeech.OnInitListener {
    /**
     * Selects the phrase: 0, 1, or any other value for the short announcement.
     */
    public final int kind;
    public final AD_AB1_MAPS_Content_1A_HomelessClinics clinics;
    /**
     * Applied with setSpeechRate, where 1.0 is normal speed.
     */
    public final float speechRate;

    public ClinicsIntroSpeechListener(AD_AB1_MAPS_Content_1A_HomelessClinics clinics, float speechRate, int kind) {
        this.kind = kind;
        this.clinics = clinics;
        this.speechRate = speechRate;
    }

    @Override
    public final void onInit(int status) {
        switch (kind) {
            case 0:
                String phrase34 = "My apologies. This device does not have a microphone. You can record the number and call it outside of this program.";
                if (status == TextToSpeech.SUCCESS) {
                    // Rate and language are set before speak so that this utterance uses them.
                    clinics.tts.setSpeechRate(speechRate);
                    Locale H25 = Locale.ENGLISH;
                    clinics.tts.setLanguage(H25);
                    // QUEUE_FLUSH drops anything this engine is still saying or has queued, so the
                    // newest phrase is heard at once; no utterance id is given, so progress
                    // callbacks cannot single it out.
                    clinics.tts.speak(phrase34, TextToSpeech.QUEUE_FLUSH, null, null);
                } else {
                    // initialization failed; nothing is spoken
                    int firstIndex = AD_AB1_MAPS_Content_1A_HomelessClinics.FIRST_INDEX;
                }
                return;
            case 1:
                String phrase35 = "Shelters and Clinics selected. This may take a moment for the map to load. Once loaded, choose a place on the map. The map may require an internet connection to first initialize, but then can operate offline. Please note that some places may not have any resources at this time.";
                if (status == TextToSpeech.SUCCESS) {
                    clinics.tts.setSpeechRate(speechRate);
                    Locale H25 = Locale.ENGLISH;
                    clinics.tts.setLanguage(H25);
                    clinics.tts.speak(phrase35, TextToSpeech.QUEUE_FLUSH, null, null);
                } else {
                    int firstIndex = AD_AB1_MAPS_Content_1A_HomelessClinics.FIRST_INDEX;
                }
                return;
            default:
                String phrase36 = "Shelters and Clinics Selected";
                if (status == TextToSpeech.SUCCESS) {
                    clinics.tts.setSpeechRate(speechRate);
                    Locale H25 = Locale.ENGLISH;
                    clinics.tts.setLanguage(H25);
                    clinics.tts.speak(phrase36, TextToSpeech.QUEUE_FLUSH, null, null);
                } else {
                    int firstIndex = AD_AB1_MAPS_Content_1A_HomelessClinics.FIRST_INDEX;
                }
                return;
        }
    }
}
