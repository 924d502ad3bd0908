/*
 * Shows a fixed help-line page whose HTML text carries tappable dial and website links, announces
 * the screen through text-to-speech when the user has turned speech on, and loads a banner ad.
 * onCreate reads every setting from one shared-preferences file, creates the speech engine only
 * when speech is enabled, and registers a back callback. onStop, onDestroy and onInit then work on
 * those same fields. The engine is stopped in onStop but kept, and is shut down only in onDestroy,
 * which also removes the back callback before calling the superclass.
 */
package com.telririx.mai.scug_homeless_disaster_resources;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.ActivityBackCallback;

import com.google.android.gms.ads.AdView;

import app.tts.ScreenSpeechInitListener;
import app.tts.PhoneNumberNavClickListener;

import appcompat.BaseSpeechActivity;

import java.util.Locale;

import ads.AdRequestBuilder;
import ads.AdRequest;
import ads.AdViewHandle;

import prefs.PrefsNameProvider;

public class AY_AB_GUIDES_ConChap_CA_1_PhoneNumber211 extends BaseSpeechActivity implements TextToSpeech.OnInitListener {
    /**
     * Stays null unless TalkOn_pref is true when onCreate runs, which is why each later use checks
     * it for null first.
     */
    public TextToSpeech speech;
    public SharedPreferences prefs;
    /**
     * onDestroy calls remove() on this without a null check, so it relies on onCreate having
     * assigned it.
     */
    public ActivityBackCallback backCallback;

    // Constant attribute
    public static final int NO_FLAGS = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ay3_scug_guide_resource_1_layout);

        // Opened before any setting is read; ScreenOn_pref, tier3CatLastEntry, voiceIntro,
        // TalkOn_pref and voiceSpeed_pref all come from this one file, whose name
        // PrefsNameProvider supplies.
        prefs = getSharedPreferences(PrefsNameProvider.getPrefsName(this), MODE_PRIVATE);
        if (speech != null) {
            speech.stop();
        }

        // Register the callback tied to this activity
        backCallback = new ActivityBackCallback(this, 19);
        // The activity is passed as the lifecycle owner, so the dispatcher routes back presses to
        // this callback only while the activity is at least started.
        getOnBackPressedDispatcher().addCallback(this, backCallback);


        // Keep the screen on if the user chose to
        if (prefs.getBoolean("ScreenOn_pref",
                Boolean.parseBoolean(null))) {

            // Boolean.parseBoolean(null) is false, so a missing ScreenOn_pref leaves the screen
            // free to dim; the flag applies to this window only.
            getWindow().addFlags(
                    WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }


        // Getting stored pattern number
        int patternNo = prefs.getInt("tier3CatLastEntry", -1);


        // Getting text view
        TextView textView = findViewById(R.id.textView2);

        // Adding text
        textView.setText(Html.fromHtml("Available 24 hours / 7 days a week in English, Spanish, and 140 other languages.<br><br>Information includes over 49,000 programs and services in LA County that cover health care, substance abuse, domestic violence, shelter, food, legal and financial assistance, programs for children and seniors, and different types of mental health services.<br><br>To access this resource, all you need to do is to dial \u201c211\u201d or access the website.<br><br><a href=tel:211>Click here</a> to dial \u201c211\u201d<br><br><a href=\"http://www.211.org/\">Click here</a> to access the website: http://www.211.org/", Html.FROM_HTML_MODE_LEGACY));

        // Making each link clickable
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        
        // tts code

        String ttsStringToTellScreenReader = "";

        // getInt falls back to -1 when voiceIntro is missing, so a missing key takes this
        // short-text branch; only a stored 0 picks the longer prompt ending in "Choose an option
        // below."
        if(prefs.getInt("voiceIntro", -1) != 0)
        {
            ttsStringToTellScreenReader =
                    "Los Angeles and Orange County Information and Referral Help Line Selected";
        } else {

            ttsStringToTellScreenReader =
                    "Los Angeles and Orange County Information and Referral Help Line selected.\nChoose an option below.";
        }

        // Speech is off by default, because a missing TalkOn_pref also reads as false.
        boolean ifTtsOn = prefs.getBoolean("TalkOn_pref",
                Boolean.parseBoolean(null));

        // The speed is stored as a string code, not a number, and "2" is used when nothing is
        // stored.
        String storedSpeed = prefs.getString("voiceSpeed_pref", "2");

        if (ifTtsOn) {

            // Voice speed
            float SpeedVoice = 1.0f;

            // Turns the stored code into a speech rate: "0" gives 0.7, "3" gives 1.65 and "6"
            // gives 3.0. The default "2" gives 1.25, while an unknown code such as "9" matches no
            // branch and keeps 1.0.
            if (storedSpeed.contentEquals("0")) {
                SpeedVoice = 0.7f;
            } else if (storedSpeed.contentEquals("1")) {
                SpeedVoice = 1.00f;
            } else if (storedSpeed.contentEquals("2")) {
                SpeedVoice = 1.25f;
            } else if (storedSpeed.contentEquals("3")) {
                SpeedVoice = 1.65f;
            } else if (storedSpeed.contentEquals("4")) {
                SpeedVoice = 2.1f;
            } else if (storedSpeed.contentEquals("5")) {
                SpeedVoice = 2.7f;
            } else if (storedSpeed.contentEquals("6")) {
                SpeedVoice = 3.0f;

            }


            // Initiating TTS
            speech = new TextToSpeech(getBaseContext(), new ScreenSpeechInitListener(AY_AB_GUIDES_ConChap_CA_1_PhoneNumber211.this, SpeedVoice, ttsStringToTellScreenReader, 6));

        }

        // Shown whether or not speech is on, so the announcement can still be read when
        // text-to-speech is off.
        Toast.makeText(AY_AB_GUIDES_ConChap_CA_1_PhoneNumber211.this, ttsStringToTellScreenReader, Toast.LENGTH_SHORT).show();

        // Access the AdView
        AdViewHandle adView = (AdView) findViewById(R.id.ad_view);

        // Builder for the ad request
        AdRequestBuilder builder = new AdRequestBuilder(3);

        // Create an ad request.
        AdRequest request = new AdRequest(builder);

        // Start loading the ad.
        adView.loadAd(request);

        // Getting back button
        View guidesBack = findViewById(R.id.backButton);

        // Getting main menu button
        View mainMenu = findViewById(R.id.mainMenu);

        // Adding onclick for on click back button
        guidesBack.setOnClickListener(new PhoneNumberNavClickListener(AY_AB_GUIDES_ConChap_CA_1_PhoneNumber211.this, 0));

        // Adding onclick for on click main menu button
        mainMenu.setOnClickListener(new PhoneNumberNavClickListener(AY_AB_GUIDES_ConChap_CA_1_PhoneNumber211.this, 1));



    }

    @Override
    public final void onDestroy() {

        // The null check covers the speech-off case; stop ends any utterance in progress and
        // shutdown then releases the engine.
        if (speech != null) {
            speech.stop();
            speech.shutdown();
        }

        // Remove the callback
        backCallback.remove();


        // The superclass is called last, after the engine and the back callback have been
        // released.
        super.onDestroy();

    }

    @Override
    public final void onInit(int status) {

        // Any status other than SUCCESS skips the language step and shows the failure toast
        // instead.
        if (status == TextToSpeech.SUCCESS) {
            int result = speech.setLanguage(Locale.ENGLISH);
            // A missing or unsupported English voice produces only a warning toast; the engine is
            // left as it is and is not shut down here.
            if (result == TextToSpeech.LANG_MISSING_DATA
                    || result == TextToSpeech.LANG_NOT_SUPPORTED) {
                Toast.makeText(AY_AB_GUIDES_ConChap_CA_1_PhoneNumber211.this,
                        "Language not supported or missing data. Connect to the internet or download the English language pack in your device's settings.", Toast.LENGTH_SHORT)
                        .show();

            }
        } else {
            Toast.makeText(AY_AB_GUIDES_ConChap_CA_1_PhoneNumber211.this,
                    "Initialization of Text To Speech failed. Connect to the internet or download the English language pack in your device's settings.", Toast.LENGTH_SHORT).show();

        }
    }

    @Override
    public final void onStop() {

        // Stopping here silences speech when the screen leaves view, but the engine stays alive
        // until onDestroy.
        if (speech != null) {
            speech.stop();
        }
        super.onStop();

    }
}
