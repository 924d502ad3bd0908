/*
 * A single init callback shared by many screens: once a TextToSpeech engine has started, it
 * configures that engine and speaks one fixed English message picked by the kind number. The
 * creator passes the object that owns the engine, the rate to apply and the kind. onInit casts
 * that object to the type the kind expects and reaches the engine through that type's field, then
 * sets rate and language before speaking. A few kinds go through a click listener to reach their
 * activity, while the rest receive the screen itself.
 */
package app.tts;

import android.speech.tts.TextToSpeech;

import com.telririx.mai.scug_homeless_disaster_resources.AB_A4_MainActivityNoInternetScreen;
import com.telririx.mai.scug_homeless_disaster_resources.AB_A4_MainActivityNoInternetScreen2;
import com.telririx.mai.scug_homeless_disaster_resources.AC_A_MENU_A1_MapsSelections_HomelessResources;
import com.telririx.mai.scug_homeless_disaster_resources.AC_A_MENU_A2_MapsSelections_Emergency;
import com.telririx.mai.scug_homeless_disaster_resources.AY_AA_MENU_Phones_MainMenuSCUGChapters_LosAngeles;
import com.telririx.mai.scug_homeless_disaster_resources.AY_A_MENU_Phones_MainMenuSCUGGeoAreasChapters;
import com.telririx.mai.scug_homeless_disaster_resources.ZZ_A1_MainMenuSCUGAboutLAWPP;
import com.telririx.mai.scug_homeless_disaster_resources.ZZ_A2_MainMenuOtherLAWPPPrograms;
import com.telririx.mai.scug_homeless_disaster_resources.ZZ_A3_LAWPPSpecialThanks;
import com.telririx.mai.scug_homeless_disaster_resources.ZZ_A4_MainMenuSCUGWhyAds;
import com.telririx.mai.scug_homeless_disaster_resources.ZZ_A5_MainMenuSCUGReportProblem;
import com.telririx.mai.scug_homeless_disaster_resources.ZZ_B1_MainMenuSCUGTOS;
import com.telririx.mai.scug_homeless_disaster_resources.ZZ_B2_MainMenuSCUGPrivacy;
import com.telririx.mai.scug_homeless_disaster_resources.ZZ_B3_MainMenuSCUGGeneralDisclaimer;
import com.telririx.mai.scug_homeless_disaster_resources.ZZ_B4_MainMenuSCUGLicenses;

import java.util.Locale;

public final class SpeechInitListener2 implements TextToSpeech.OnInitListener {
    /**
     * Owner of the engine. Its runtime type must match kind, for example a
     * ResourcesMenuClickListener for kind 2, or the cast in onInit throws ClassCastException.
     */
    public final Object target;
    /**
     * Applied with setSpeechRate before speaking; 1.0 is normal speed, so the 1.25 sent for speed
     * key "2" speaks a quarter faster.
     */
    public final float rate;
    /**
     * Selects both the message and the target type: 0 to 14 each have their own case, and any
     * other value falls to the licenses screen.
     */
    public final int kind;

    /**
     * Stores the three values unchanged; the engine is built by the caller around this listener,
     * as in new TextToSpeech(context, new SpeechInitListener2(this, rate, 2)).
     */
    public SpeechInitListener2(Object target, float rate, int kind) {
        this.kind = kind;
        this.target = target;
        this.rate = rate;
    }

    @Override
    public final void onInit(int status) {
        int kind = this.kind;
        float rate = this.rate;
        Object target = this.target;
        // Every case returns at the end of its branch, so one message, or none, is spoken per
        // init.
        switch (kind) {
            // Kind 0 is the first no-internet screen; its message names the two buttons handled by
            // NoInternetClickListener.
            case 0:
                AB_A4_MainActivityNoInternetScreen screen = (AB_A4_MainActivityNoInternetScreen) target;
                // On any status other than SUCCESS nothing is spoken and the engine is left
                // unconfigured.
                if (status == TextToSpeech.SUCCESS) {
                    // Rate and language are set before speak, so the first words already use them.
                    screen.tts.setSpeechRate(rate);
                    // Locale.ENGLISH is applied whatever the device language, matching the English
                    // text.
                    screen.tts.setLanguage(Locale.ENGLISH);
                    // QUEUE_FLUSH drops anything already queued on the engine.
                    screen.tts.speak("OH NO!\nNo Internet Connection Found. \n\nYou will need an internet connection to download the database.\n\nTap the “Try Again” button when you are connected to the internet. Alternatively, tap the “Exit App” button to close the app.", TextToSpeech.QUEUE_FLUSH, null, null);
                } else {
                    int index = AB_A4_MainActivityNoInternetScreen.CAT_INDEX;
                    screen.getClass();
                    return;
                }
                return;
            case 1:
                // Kind 1 uses the second no-internet screen, whose engine field is named speech
                // rather than tts.
                AB_A4_MainActivityNoInternetScreen2 integrityScreen = (AB_A4_MainActivityNoInternetScreen2) target;
                if (status == TextToSpeech.SUCCESS) {
                    integrityScreen.speech.setSpeechRate(rate);
                    integrityScreen.speech.setLanguage(Locale.ENGLISH);
                    integrityScreen.speech.speak("OH NO! Your installation on this device failed validation and integrity checks. This means that this device is not a valid Android capable device with a valid Android installation that is not through an emulator or an emulated environment. Please uninstall this version of the app and redownload it again through the Google Play Store on a valid Android capable device with a legit installation of Android. Tap the “Exit App” button to close the app.", TextToSpeech.QUEUE_FLUSH, null, null);
                } else {
                    int index = AB_A4_MainActivityNoInternetScreen2.INIT_OK;
                }
                return;
            case 2:
                // For kind 2 the target is the click listener, not the activity, so the activity
                // is reached through its resources field.
                AC_A_MENU_A1_MapsSelections_HomelessResources resources = ((ResourcesMenuClickListener) target).resources;
                if (status == TextToSpeech.SUCCESS) {
                    resources.speech.setSpeechRate(rate);
                    resources.speech.setLanguage(Locale.ENGLISH);
                    // The same text is shown as a toast by ResourcesMenuClickListener.
                    resources.speech.speak("More Modules Coming Soon", TextToSpeech.QUEUE_FLUSH, null, null);
                    return;
                }
                return;
            case 3:
                // Kind 3 likewise goes through a click listener, here EmergencyMapsClickListener
                // and its emergencyChapt field.
                AC_A_MENU_A2_MapsSelections_Emergency emergency = ((EmergencyMapsClickListener) target).emergencyChapt;
                if (status == TextToSpeech.SUCCESS) {
                    emergency.speech.setSpeechRate(rate);
                    emergency.speech.setLanguage(Locale.ENGLISH);
                    emergency.speech.speak("Updates When There Is a Major Natural Disaster", TextToSpeech.QUEUE_FLUSH, null, null);
                    return;
                }
                return;
            case 4:
                // Kinds 4 to 6 all take a ComingSoonClickListener and cast its activity field;
                // kind 4 expects the Los Angeles chapters menu, while 5 and 6 expect the
                // geographic areas menu.
                AY_AA_MENU_Phones_MainMenuSCUGChapters_LosAngeles chapters = (AY_AA_MENU_Phones_MainMenuSCUGChapters_LosAngeles) ((ComingSoonClickListener) target).activity;
                if (status == TextToSpeech.SUCCESS) {
                    chapters.speech.setSpeechRate(rate);
                    chapters.speech.setLanguage(Locale.ENGLISH);
                    // Kinds 4 and 6 speak the same phrase on different screens.
                    chapters.speech.speak("More Resources Coming Soon", TextToSpeech.QUEUE_FLUSH, null, null);
                    return;
                }
                return;
            case 5:
                AY_A_MENU_Phones_MainMenuSCUGGeoAreasChapters areas = (AY_A_MENU_Phones_MainMenuSCUGGeoAreasChapters) ((ComingSoonClickListener) target).activity;
                if (status == TextToSpeech.SUCCESS) {
                    areas.tts.setSpeechRate(rate);
                    areas.tts.setLanguage(Locale.ENGLISH);
                    // Kinds 5 and 6 share a target type and differ only in the text spoken.
                    areas.tts.speak("Coming Soon - San Francisco and Bay Area", TextToSpeech.QUEUE_FLUSH, null, null);
                    return;
                }
                return;
            case 6:
                AY_A_MENU_Phones_MainMenuSCUGGeoAreasChapters geoAreas = (AY_A_MENU_Phones_MainMenuSCUGGeoAreasChapters) ((ComingSoonClickListener) target).activity;
                if (status == TextToSpeech.SUCCESS) {
                    geoAreas.tts.setSpeechRate(rate);
                    geoAreas.tts.setLanguage(Locale.ENGLISH);
                    geoAreas.tts.speak("More Resources Coming Soon", TextToSpeech.QUEUE_FLUSH, null, null);
                    return;
                }
                return;
            case 7:
                // Kinds 7 to 14 pass the screen itself as target and each speaks a short phrase,
                // except kind 9, which reads a long acknowledgement text. Kinds 7 to 10 keep the
                // engine in a field named tts.
                ZZ_A1_MainMenuSCUGAboutLAWPP about = (ZZ_A1_MainMenuSCUGAboutLAWPP) target;
                if (status == TextToSpeech.SUCCESS) {
                    about.tts.setSpeechRate(rate);
                    about.tts.setLanguage(Locale.ENGLISH);
                    about.tts.speak("About Bright Path and Sam Carter", TextToSpeech.QUEUE_FLUSH, null, null);
                    return;
                } else {
                    int defaultMode = ZZ_A1_MainMenuSCUGAboutLAWPP.MODE_PRIVATE;
                }
                return;
            case 8:
                ZZ_A2_MainMenuOtherLAWPPPrograms programs = (ZZ_A2_MainMenuOtherLAWPPPrograms) target;
                if (status == TextToSpeech.SUCCESS) {
                    programs.tts.setSpeechRate(rate);
                    programs.tts.setLanguage(Locale.ENGLISH);
                    programs.tts.speak("Bright Path's other programs", TextToSpeech.QUEUE_FLUSH, null, null);
                    return;
                } else {
                    int defaultMode = ZZ_A2_MainMenuOtherLAWPPPrograms.MODE_PRIVATE;
                }
                return;
            case 9:
                ZZ_A3_LAWPPSpecialThanks thanks = (ZZ_A3_LAWPPSpecialThanks) target;
                if (status == TextToSpeech.SUCCESS) {
                    thanks.tts.setSpeechRate(rate);
                    thanks.tts.setLanguage(Locale.ENGLISH);
                    thanks.tts.speak("Special thanks to the law firm Nixon Peabody for providing amazing legal services for Bright Path and Samuel Carter.\n\nAdditional thanks and gratitude to the following places in providing homeless resources for digitization:\n\nHope for LA (Los Angeles),\n\nLos Angeles City Attorneys Office's The Homeless Engagement and Response Team (HEART),\n\nEviction Defense Network (Los Angeles),\n\nOrange County Rescue Mission,\n\nBerkeley Public Library, \n\n3Crosses Church (Castro Valley),\n\nEden Youth and Family Center (Hayward), and\n\n Link-SF (San Francisco).", TextToSpeech.QUEUE_FLUSH, null, null);
                    return;
                } else {
                    int defaultMode = ZZ_A3_LAWPPSpecialThanks.MODE_PRIVATE;
                }
                return;
            case 10:
                ZZ_A4_MainMenuSCUGWhyAds ads = (ZZ_A4_MainMenuSCUGWhyAds) target;
                if (status == TextToSpeech.SUCCESS) {
                    ads.tts.setSpeechRate(rate);
                    ads.tts.setLanguage(Locale.ENGLISH);
                    ads.tts.speak("The Reason for Ads", TextToSpeech.QUEUE_FLUSH, null, null);
                    return;
                } else {
                    int defaultMode = ZZ_A4_MainMenuSCUGWhyAds.MODE_PRIVATE;
                }
                return;
            case 11:
                ZZ_A5_MainMenuSCUGReportProblem problem = (ZZ_A5_MainMenuSCUGReportProblem) target;
                if (status == TextToSpeech.SUCCESS) {
                    // From kind 11 on, each target keeps its engine in a field named speech.
                    problem.speech.setSpeechRate(rate);
                    problem.speech.setLanguage(Locale.ENGLISH);
                    problem.speech.speak("Reporting a problem", TextToSpeech.QUEUE_FLUSH, null, null);
                    return;
                } else {
                    int defaultMode = ZZ_A5_MainMenuSCUGReportProblem.defaultMode;
                }
                return;
            case 12:
                ZZ_B1_MainMenuSCUGTOS terms = (ZZ_B1_MainMenuSCUGTOS) target;
                if (status == TextToSpeech.SUCCESS) {
                    terms.speech.setSpeechRate(rate);
                    terms.speech.setLanguage(Locale.ENGLISH);
                    terms.speech.speak("Terms of Use and Conditions", TextToSpeech.QUEUE_FLUSH, null, null);
                    return;
                } else {
                    int defaultMode = ZZ_B1_MainMenuSCUGTOS.defaultMode;
                }
                return;
            case 13:
                ZZ_B2_MainMenuSCUGPrivacy privacy = (ZZ_B2_MainMenuSCUGPrivacy) target;
                if (status == TextToSpeech.SUCCESS) {
                    privacy.speech.setSpeechRate(rate);
                    privacy.speech.setLanguage(Locale.ENGLISH);
                    privacy.speech.speak("Privacy Policy and notice of Privacy Practices", TextToSpeech.QUEUE_FLUSH, null, null);
                    return;
                } else {
                    int defaultMode = ZZ_B2_MainMenuSCUGPrivacy.defaultMode;
                }
                return;
            case 14:
                ZZ_B3_MainMenuSCUGGeneralDisclaimer disclaimer = (ZZ_B3_MainMenuSCUGGeneralDisclaimer) target;
                if (status == TextToSpeech.SUCCESS) {
                    disclaimer.speech.setSpeechRate(rate);
                    disclaimer.speech.setLanguage(Locale.ENGLISH);
                    disclaimer.speech.speak("General Disclaimer", TextToSpeech.QUEUE_FLUSH, null, null);
                    return;
                } else {
                    int defaultMode = ZZ_B3_MainMenuSCUGGeneralDisclaimer.defaultMode;
                }
                return;
            default:
                // Every kind not matched above, whether negative or above 14, is treated as the
                // licenses screen, so a wrong kind shows up here as a cast failure.
                ZZ_B4_MainMenuSCUGLicenses licenses = (ZZ_B4_MainMenuSCUGLicenses) target;
                if (status == TextToSpeech.SUCCESS) {
                    licenses.speech.setSpeechRate(rate);
                    licenses.speech.setLanguage(Locale.ENGLISH);
                    licenses.speech.speak("Licenses", TextToSpeech.QUEUE_FLUSH, null, null);
                    return;
                } else {
                    int defaultMode = ZZ_B4_MainMenuSCUGLicenses.defaultMode;
                }
                return;
        }
    }
}
