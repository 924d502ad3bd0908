/*
 * Lists emergency and mental-health contacts as HTML whose tel: links can be tapped, optionally
 * speaks a screen announcement, and loads a banner ad. onCreate reads the user's settings, decides
 * the announcement text and speech rate, and creates the speech engine only when speech is on. It
 * also wires the back and main-menu buttons, which use one listener class told apart by the
 * argument 0 or 1. The lifecycle methods share the speech and backCallback fields: onStop silences
 * speech, while onDestroy shuts the engine down and unregisters the back callback.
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
import app.tts.MentalHealthNavListener;

import appcompat.BaseSpeechActivity;

import java.util.Locale;

import ads.AdRequestBuilder;
import ads.AdRequest;
import ads.AdViewHandle;

import prefs.PrefsNameProvider;

public class AY_AB_GUIDES_ConChap_LA_3_MentalHealth extends BaseSpeechActivity implements TextToSpeech.OnInitListener {


    /**
     * Left null when speech is disabled, so onStop, onDestroy and the setup code all test it
     * before use.
     */
    public TextToSpeech speech;
    public SharedPreferences prefs;
    /**
     * Created with this activity in onCreate; onDestroy removes it without checking for null.
     */
    public ActivityBackCallback backCallback;

    // Constant attribute
    public static final int NO_FLAGS = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ay3_scug_guide_resource_3_layout);

        // All settings on this screen come from this single preferences file, so it is opened
        // first.
        prefs = getSharedPreferences(PrefsNameProvider.getPrefsName(this), MODE_PRIVATE);
        if (speech != null) {
            speech.stop();
        }

        // Register the callback tied to this activity
        backCallback = new ActivityBackCallback(this, 21);
        // The activity acts as lifecycle owner, so this callback receives back presses only while
        // the activity is at least started.
        getOnBackPressedDispatcher().addCallback(this, backCallback);


        // Keep the screen on if the user chose to
        if (prefs.getBoolean("ScreenOn_pref",
                Boolean.parseBoolean(null))) {

            // The screen is kept on only when ScreenOn_pref is true. A missing value reads as
            // false.
            getWindow().addFlags(
                    WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }


        // Getting stored pattern number
        int patternNo = prefs.getInt("tier3CatLastEntry", -1);


        // Getting text view
        TextView textView = findViewById(R.id.textView2);

        // Adding text
        textView.setText(Html.fromHtml("<b>Life Threatening Emergencies</b><br><a href=tel:911>Click here</a> to dial \u201c911\u201d<br><br><b>Suicide Hotline - Los Anegeles (24/7 Access Line)</b><br><a href=tel:8777274747>Click here</a> to dial \u201c(877) 727-4747\u201d<br><br><b>LA County Mental Health (24/7 Access Line)</b><br><a href=tel:8008547771>Click here</a> to dial \u201c(800) 854-7771\u201d<br><br><b>Department of Mental Health San Pedro</b><br>150 W. 7th St.<br>San Pedro, CA 90731<br><a href=tel:3105196218>Click here</a> to dial \u201c(310) 519-6218\u201d<br><br><b>San Martin De Porres Counseling Center</b><br>15342 Hawthorne Blvd.<br>Lawndale, CA 90260<br><a href=tel:3106443300>Click here</a> to dial \u201c(310) 644-3300\u201d<br>", Html.FROM_HTML_MODE_LEGACY));

        // Making each link clickable
        textView.setMovementMethod(LinkMovementMethod.getInstance());

        // tts code

        String text = "";

        // With no stored voiceIntro, getInt returns -1, which is not 0, so the short title wins. A
        // stored 0 chooses the longer line that invites the user to pick an option.
        if(prefs.getInt("voiceIntro", -1) != 0)
        {

            text = "Mental Health Selected";

        } else {

            text = "Mental Health selected.\nChoose an option below.";

        }


        // Boolean.parseBoolean(null) evaluates to false, so speech stays off unless TalkOn_pref
        // was saved as true.
        boolean tts = prefs.getBoolean("TalkOn_pref", Boolean.parseBoolean(null));

        // The rate is kept as a string code, falling back to "2" when the key is absent.
        String storedSpeed = prefs.getString("voiceSpeed_pref", "2");

        if (tts) {

            // Voice speed
            float SpeedVoice = 1.0f;

            // Maps codes "0" to "6" onto rates from 0.7 up to 3.0. For example, "5" yields 2.7 and
            // the fallback "2" yields 1.25, while an unmatched string keeps 1.0.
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
            speech = new TextToSpeech(getBaseContext(), new ScreenSpeechInitListener(AY_AB_GUIDES_ConChap_LA_3_MentalHealth.this, SpeedVoice, text, 8));

        }

        // Displayed on every visit, including when speech is off, so the announcement text is
        // always shown on screen.
        Toast.makeText(AY_AB_GUIDES_ConChap_LA_3_MentalHealth.this, text, Toast.LENGTH_SHORT).show();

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
        guidesBack.setOnClickListener(new MentalHealthNavListener(AY_AB_GUIDES_ConChap_LA_3_MentalHealth.this, 0));

        // Adding onclick for on click main menu button
        mainMenu.setOnClickListener(new MentalHealthNavListener(AY_AB_GUIDES_ConChap_LA_3_MentalHealth.this, 1));

    }

    @Override
    public final void onDestroy() {


        // The null check skips this when no engine was created. Otherwise stop cuts off speech and
        // shutdown releases the engine.
        if (speech != null) {
            speech.stop();
            speech.shutdown();
        }
        // Remove the callback
        backCallback.remove();
        // The superclass is called only after the engine and the back callback have been released.
        super.onDestroy();

    }

    @Override
    public final void onInit(int status) {

        // A non-SUCCESS status leads directly to the initialization-failure toast, without a
        // language attempt.
        if (status == TextToSpeech.SUCCESS) {
            int result = speech.setLanguage(Locale.ENGLISH);
            // If English is unavailable or lacks data, the method warns with a toast and leaves
            // the engine running.
            if (result == TextToSpeech.LANG_MISSING_DATA
                    || result == TextToSpeech.LANG_NOT_SUPPORTED) {
                Toast.makeText(AY_AB_GUIDES_ConChap_LA_3_MentalHealth.this,
                        "Language not supported or missing data. Connect to the internet or download the English language pack in your device's settings.", Toast.LENGTH_SHORT)
                        .show();

            }
        } else {
            Toast.makeText(AY_AB_GUIDES_ConChap_LA_3_MentalHealth.this,
                    "Initialization of Text To Speech failed. Connect to the internet or download the English language pack in your device's settings.", Toast.LENGTH_SHORT).show();

        }
    }

    @Override
    public final void onStop() {

        // Speech is stopped when the screen is no longer visible, but the engine is not shut down
        // until onDestroy.
        if (speech != null) {
            speech.stop();
        }
        super.onStop();

    }
}
