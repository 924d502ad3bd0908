/*
 * Speaks caller-supplied text on the clinics activity's TextToSpeech engine once it reports
 * successful initialization, using English and the given rate. All three kind branches run the
 * same steps, so kind does not change what is spoken. The callback reads the activity's tts field,
 * so that field must already hold the engine that was built with this listener.
 */
package app.tts;

import android.speech.tts.TextToSpeech;

import com.telririx.mai.scug_homeless_disaster_resources.AD_AB1_MAPS_Content_1A_HomelessClinics;

import java.util.Locale;

/** Speaks the given text on the clinics screen once its TextToSpeech is ready. */
public final class ClinicsSpeechListener implements TextToSpeech.OnInitListener {
    /**
     * Branch selector; every value, including unknown ones, leads to the same speech.
     */
    public final int kind;
    public final AD_AB1_MAPS_Content_1A_HomelessClinics clinics;
    public final float speechRate;
    /**
     * Spoken as given; QUEUE_FLUSH below cuts off any earlier speech on the same engine.
     */
    public final String text;

    public ClinicsSpeechListener(AD_AB1_MAPS_Content_1A_HomelessClinics clinics, float speechRate, String text, int kind) {
        this.kind = kind;
        this.clinics = clinics;
        this.speechRate = speechRate;
        this.text = text;
    }

    @Override
    public final void onInit(int status) {
        switch (kind) {
            case 0:
                if (status == TextToSpeech.SUCCESS) {
                    // setSpeechRate and setLanguage come before speak so that they take effect for
                    // this text.
                    clinics.tts.setSpeechRate(speechRate);
                    Locale H25 = Locale.ENGLISH;
                    clinics.tts.setLanguage(H25);
                    // No utterance id is passed, so progress listeners cannot tell this utterance
                    // apart from others.
                    clinics.tts.speak(text, TextToSpeech.QUEUE_FLUSH, null, null);
                } else {
                    // initialization failed; nothing is spoken
                    int firstIndex = AD_AB1_MAPS_Content_1A_HomelessClinics.FIRST_INDEX;
                }
                return;
            case 1:
                if (status == TextToSpeech.SUCCESS) {
                    clinics.tts.setSpeechRate(speechRate);
                    Locale H25 = Locale.ENGLISH;
                    clinics.tts.setLanguage(H25);
                    clinics.tts.speak(text, TextToSpeech.QUEUE_FLUSH, null, null);
                } else {
                    int firstIndex = AD_AB1_MAPS_Content_1A_HomelessClinics.FIRST_INDEX;
                }
                return;
            default:
                if (status == TextToSpeech.SUCCESS) {
                    clinics.tts.setSpeechRate(speechRate);
                    Locale H25 = Locale.ENGLISH;
                    clinics.tts.setLanguage(H25);
                    clinics.tts.speak(text, TextToSpeech.QUEUE_FLUSH, null, null);
                } else {
                    int firstIndex = AD_AB1_MAPS_Content_1A_HomelessClinics.FIRST_INDEX;
                }
                return;
        }
    }
}
