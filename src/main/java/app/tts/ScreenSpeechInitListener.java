/*
 * Speaks a caller-supplied English message on one of many screen types once text-to-speech has
 * started up. The screen is held as a BaseSpeechActivity, and on init the variant fixed at
 * construction chooses which concrete activity class it is cast to. The message is then spoken
 * through that class's engine field, which is named speech on some screens and tts on others. Rate
 * and language are set before each speak, and QUEUE_FLUSH makes the new message replace anything
 * already queued.
 */
package app.tts;

import android.speech.tts.TextToSpeech;

import com.telririx.mai.scug_homeless_disaster_resources.AB_A2_MainActivityFirstScreen;
import com.telririx.mai.scug_homeless_disaster_resources.AB_A3_MainActivityUpdateScreen;
import com.telririx.mai.scug_homeless_disaster_resources.AC_A_MENU_A1_MapsSelections_HomelessResources;
import com.telririx.mai.scug_homeless_disaster_resources.AC_A_MENU_A2_MapsSelections_Emergency;
import com.telririx.mai.scug_homeless_disaster_resources.AD_A1_MENU_B_MapsSelection_SCUGMaps1Homeless;
import com.telririx.mai.scug_homeless_disaster_resources.AY_AA_MENU_Phones_MainMenuSCUGChapters_LosAngeles;
import com.telririx.mai.scug_homeless_disaster_resources.AY_AB_GUIDES_ConChap_CA_1_PhoneNumber211;
import com.telririx.mai.scug_homeless_disaster_resources.AY_AB_GUIDES_ConChap_LA_2_AlcoholDrugRecovery;
import com.telririx.mai.scug_homeless_disaster_resources.AY_AB_GUIDES_ConChap_LA_3_MentalHealth;
import com.telririx.mai.scug_homeless_disaster_resources.AY_AB_GUIDES_ConChap_LA_4_FamilyViolence;
import com.telririx.mai.scug_homeless_disaster_resources.AY_AB_GUIDES_ConChap_LA_5_Housing;
import com.telririx.mai.scug_homeless_disaster_resources.AY_AB_GUIDES_ConChap_LA_6_USVeteranServices;
import com.telririx.mai.scug_homeless_disaster_resources.AY_A_MENU_Phones_MainMenuSCUGGeoAreasChapters;

import java.util.Locale;

import appcompat.BaseSpeechActivity;

public final class ScreenSpeechInitListener implements TextToSpeech.OnInitListener {
    // Selects which concrete screen type the activity is cast to
    public final int variant;
    /**
     * The object passed in must be an instance of the class that the variant selects; otherwise
     * the cast in onInit throws ClassCastException.
     */
    public final BaseSpeechActivity screen;
    /**
     * Applied to the chosen screen's engine; 1.0 is normal speed.
     */
    public final float speechRate;
    /**
     * Spoken exactly as given, with no changes.
     */
    public final String message;

    public ScreenSpeechInitListener(BaseSpeechActivity screen, float speechRate, String message, int variant) {
        this.variant = variant;
        this.screen = screen;
        this.speechRate = speechRate;
        this.message = message;
    }

    @Override
    public void onInit(int status) {
        // Variants 0 to 11 each map to one screen class, and any other value is treated as the
        // geographic areas menu; for example, variant 9 casts to the family violence chapter and
        // speaks through its tts field.
        switch (variant) {
            case 0:
                // The cast comes before the status check, so a wrong screen type throws even when
                // initialisation has failed.
                AB_A2_MainActivityFirstScreen ab2 = (AB_A2_MainActivityFirstScreen) screen;
                // If initialisation fails, nothing is spoken and no error is reported.
                if (status == TextToSpeech.SUCCESS) {
                    ab2.tts.setSpeechRate(speechRate);
                    ab2.tts.setLanguage(Locale.ENGLISH);
                    ab2.tts.speak(message, TextToSpeech.QUEUE_FLUSH, null, null);
                }
                break;

            case 1:
                // From here through variant 8 the engine is read from a field named speech rather
                // than tts.
                AB_A3_MainActivityUpdateScreen ab3 = (AB_A3_MainActivityUpdateScreen) screen;
                if (status == TextToSpeech.SUCCESS) {
                    ab3.speech.setSpeechRate(speechRate);
                    ab3.speech.setLanguage(Locale.ENGLISH);
                    ab3.speech.speak(message, TextToSpeech.QUEUE_FLUSH, null, null);
                }
                break;

            case 2:
                // Variant 2 is for the homeless resources map selection screen.
                AC_A_MENU_A1_MapsSelections_HomelessResources ac1 = (AC_A_MENU_A1_MapsSelections_HomelessResources) screen;
                if (status == TextToSpeech.SUCCESS) {
                    ac1.speech.setSpeechRate(speechRate);
                    ac1.speech.setLanguage(Locale.ENGLISH);
                    ac1.speech.speak(message, TextToSpeech.QUEUE_FLUSH, null, null);
                }
                break;

            case 3:
                // Variant 3 is for the emergency map selection screen.
                AC_A_MENU_A2_MapsSelections_Emergency ac2 = (AC_A_MENU_A2_MapsSelections_Emergency) screen;
                if (status == TextToSpeech.SUCCESS) {
                    ac2.speech.setSpeechRate(speechRate);
                    ac2.speech.setLanguage(Locale.ENGLISH);
                    ac2.speech.speak(message, TextToSpeech.QUEUE_FLUSH, null, null);
                }
                break;

            case 4:
                // Variant 4 is for the homeless maps selection screen.
                AD_A1_MENU_B_MapsSelection_SCUGMaps1Homeless ad1 = (AD_A1_MENU_B_MapsSelection_SCUGMaps1Homeless) screen;
                if (status == TextToSpeech.SUCCESS) {
                    ad1.speech.setSpeechRate(speechRate);
                    ad1.speech.setLanguage(Locale.ENGLISH);
                    ad1.speech.speak(message, TextToSpeech.QUEUE_FLUSH, null, null);
                }
                break;

            case 5:
                // Variant 5 is for the Los Angeles chapters menu.
                AY_AA_MENU_Phones_MainMenuSCUGChapters_LosAngeles ay2 = (AY_AA_MENU_Phones_MainMenuSCUGChapters_LosAngeles) screen;
                if (status == TextToSpeech.SUCCESS) {
                    ay2.speech.setSpeechRate(speechRate);
                    ay2.speech.setLanguage(Locale.ENGLISH);
                    ay2.speech.speak(message, TextToSpeech.QUEUE_FLUSH, null, null);
                }
                break;

            case 6:
                // Variants 6 to 11 cover the six chapter guide screens, in the same order as their
                // chapter numbers.
                AY_AB_GUIDES_ConChap_CA_1_PhoneNumber211 aCA1 = (AY_AB_GUIDES_ConChap_CA_1_PhoneNumber211) screen;
                if (status == TextToSpeech.SUCCESS) {
                    aCA1.speech.setSpeechRate(speechRate);
                    aCA1.speech.setLanguage(Locale.ENGLISH);
                    aCA1.speech.speak(message, TextToSpeech.QUEUE_FLUSH, null, null);
                }
                break;

            case 7:
                AY_AB_GUIDES_ConChap_LA_2_AlcoholDrugRecovery aLA2 = (AY_AB_GUIDES_ConChap_LA_2_AlcoholDrugRecovery) screen;
                if (status == TextToSpeech.SUCCESS) {
                    aLA2.speech.setSpeechRate(speechRate);
                    aLA2.speech.setLanguage(Locale.ENGLISH);
                    aLA2.speech.speak(message, TextToSpeech.QUEUE_FLUSH, null, null);
                }
                break;

            case 8:
                AY_AB_GUIDES_ConChap_LA_3_MentalHealth aLA3 = (AY_AB_GUIDES_ConChap_LA_3_MentalHealth) screen;
                if (status == TextToSpeech.SUCCESS) {
                    aLA3.speech.setSpeechRate(speechRate);
                    aLA3.speech.setLanguage(Locale.ENGLISH);
                    aLA3.speech.speak(message, TextToSpeech.QUEUE_FLUSH, null, null);
                }
                break;

            case 9:
                // Variants 9 to 11 switch back to the tts field name used by these chapter
                // screens.
                AY_AB_GUIDES_ConChap_LA_4_FamilyViolence aLA4 = (AY_AB_GUIDES_ConChap_LA_4_FamilyViolence) screen;
                if (status == TextToSpeech.SUCCESS) {
                    aLA4.tts.setSpeechRate(speechRate);
                    aLA4.tts.setLanguage(Locale.ENGLISH);
                    aLA4.tts.speak(message, TextToSpeech.QUEUE_FLUSH, null, null);
                }
                break;

            case 10:
                AY_AB_GUIDES_ConChap_LA_5_Housing aLA5 = (AY_AB_GUIDES_ConChap_LA_5_Housing) screen;
                if (status == TextToSpeech.SUCCESS) {
                    aLA5.tts.setSpeechRate(speechRate);
                    aLA5.tts.setLanguage(Locale.ENGLISH);
                    aLA5.tts.speak(message, TextToSpeech.QUEUE_FLUSH, null, null);
                }
                break;

            case 11:
                AY_AB_GUIDES_ConChap_LA_6_USVeteranServices aLA6 = (AY_AB_GUIDES_ConChap_LA_6_USVeteranServices) screen;
                if (status == TextToSpeech.SUCCESS) {
                    aLA6.tts.setSpeechRate(speechRate);
                    aLA6.tts.setLanguage(Locale.ENGLISH);
                    aLA6.tts.speak(message, TextToSpeech.QUEUE_FLUSH, null, null);
                }
                break;

            // Any variant not matched above, negative ones included, lands here, so the screen
            // must then be the geographic areas menu.
            default:
                AY_A_MENU_Phones_MainMenuSCUGGeoAreasChapters ay1 = (AY_A_MENU_Phones_MainMenuSCUGGeoAreasChapters) screen;
                if (status == TextToSpeech.SUCCESS) {
                    ay1.tts.setSpeechRate(speechRate);
                    ay1.tts.setLanguage(Locale.ENGLISH);
                    ay1.tts.speak(message, TextToSpeech.QUEUE_FLUSH, null, null);
                }
                break;
        }
    }
}
