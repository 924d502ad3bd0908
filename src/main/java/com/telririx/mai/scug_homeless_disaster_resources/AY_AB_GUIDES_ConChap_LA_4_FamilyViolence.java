/*
 * Shows emergency, domestic-violence and child-abuse phone numbers as tappable dial links, then
 * announces the screen with a toast and, when speech is on, through a text-to-speech engine.
 * onCreate reads the shared preferences once into prefs and builds the linked text. It then picks
 * the prompt and speech rate, starts the engine, loads an ad and wires the back and main-menu
 * buttons. The tts field is shared by onCreate, onStop, onDestroy and onInit. It stays null when
 * speech is off, so onStop and onDestroy test it before use.
 */
package com.telririx.mai.scug_homeless_disaster_resources;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.ActivityBackCallback;

import com.google.android.gms.ads.AdView;

import app.tts.FamilyViolenceNavListener;
import app.tts.ScreenSpeechInitListener;

import appcompat.BaseSpeechActivity;

import java.util.Locale;

import ads.AdRequestBuilder;
import ads.AdRequest;
import ads.AdViewHandle;

import prefs.PrefsNameProvider;

public class AY_AB_GUIDES_ConChap_LA_4_FamilyViolence extends BaseSpeechActivity implements TextToSpeech.OnInitListener {

    public SharedPreferences prefs;
    /**
     * Created in onCreate only when TalkOn_pref is true and left null otherwise; onDestroy shuts
     * it down.
     */
    public TextToSpeech tts;
    /**
     * Registered with the back dispatcher in onCreate and removed in onDestroy.
     */
    public ActivityBackCallback backCallback;


    /**
     * The voiceIntro value that selects the longer prompt; the read default of -1 never matches
     * it.
     */
    public static final int DEFAULT_INDEX = 0;

    // Optional default locale only.
    private Locale myLocale = Locale.ENGLISH;


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ay3_scug_guide_resource_4_layout);

        // Initialize prefs here, so we can use them throughout the class
        prefs = getSharedPreferences(PrefsNameProvider.getPrefsName(this), Context.MODE_PRIVATE);

        if (tts != null) {
            tts.stop();
        }

        // Handle hardware/gesture back with the OnBackPressedDispatcher
        backCallback = new ActivityBackCallback(this, 22);
        // Passing the activity as lifecycle owner means the dispatcher only uses this callback
        // while the activity is at least started.
        getOnBackPressedDispatcher().addCallback(this, backCallback);

        // Boolean.parseBoolean(null) is false, so the screen is kept on only when ScreenOn_pref
        // was stored as true; the flag is added but never cleared here.
        if (prefs.getBoolean("ScreenOn_pref", Boolean.parseBoolean(null))) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
        prefs.getInt("tier3CatLastEntry", -1);

        TextView myTextView = findViewById(R.id.textView2);
        // With FROM_HTML_MODE_LEGACY the b tags give bold headings, br gives line breaks, and each
        // tel: anchor becomes a link span carrying its number.
        myTextView.setText(Html.fromHtml(
                "<b>Life Threatening Emergencies</b>" +
                        "<br><a href=tel:911>Click here</a> to dial “911”" +
                        "<br><br><b>Domestic Violence hotline: Los Angeles County</b>" +
                        "<br><a href=tel:8009783600>Click here</a> to dial “(800) 978-3600”" +
                        "<br><br><b>Child Abuse hotline</b>" +
                        "<br><a href=tel:8005404000>Click here</a> to dial “(800) 540-4000”<br>",
                Html.FROM_HTML_MODE_LEGACY
        ));
        // Without this movement method the link spans are drawn but taps on them do nothing; with
        // it, a tap opens the dialer for that tel: number.
        myTextView.setMovementMethod(LinkMovementMethod.getInstance());

        int introPlayed = prefs.getInt("voiceIntro", -1);
        // Activity name is spoken
        String prompt = "Domestic and Family Violence Selected";
        // A missing key reads -1, so only a stored 0 adds the "Choose an option below." line; any
        // other value keeps the short prompt.
        if (introPlayed == DEFAULT_INDEX) {
            prompt = "Domestic and Family Violence selected.\nChoose an option below.";
        }

        // Defaults to false when the key is absent, in which case no engine is built and the speed
        // is never used.
        boolean ttsOn = prefs.getBoolean("TalkOn_pref", Boolean.parseBoolean(null));
        String speedSetting = prefs.getString("voiceSpeed_pref", "2");
        float myVoiceSpeed = (float) 1.0;
        if (ttsOn) {
            // Maps the stored string "0" to "6" onto a rate multiplier. A missing key reads "2"
            // and gives 1.25, "4" gives 2.1, and any other string keeps the 1.0 set above.
            if (speedSetting.contentEquals("0")) {
                myVoiceSpeed = (float) 0.7;
            } else if (speedSetting.contentEquals("1")) {
                myVoiceSpeed = (float) 1.0;
            } else if (speedSetting.contentEquals("2")) {
                myVoiceSpeed = (float) 1.25;
            } else if (speedSetting.contentEquals("3")) {
                myVoiceSpeed = (float) 1.65;
            } else if (speedSetting.contentEquals("4")) {
                myVoiceSpeed = (float) 2.1;
            } else if (speedSetting.contentEquals("5")) {
                myVoiceSpeed = (float) 2.7;
            } else if (speedSetting.contentEquals("6")) {
                myVoiceSpeed = (float) 3.0;
            }

            // Engine setup runs asynchronously, and the rate and prompt go to the listener passed
            // here; the engine is built on the base context.
            tts = new TextToSpeech(getBaseContext(), new ScreenSpeechInitListener(this, myVoiceSpeed, prompt, 9));
        }
        // Shown whether speech is on or off, so the prompt is always visible even when tts is
        // null.
        Toast.makeText(this, prompt, Toast.LENGTH_SHORT).show();
        // end TextToSpeech code

        AdViewHandle adView = (AdView) findViewById(R.id.ad_view);
        AdRequestBuilder adRequestBuilder = new AdRequestBuilder(3);
        // The request built from the builder is loaded into the ad view looked up above.
        adView.loadAd(new AdRequest(adRequestBuilder));

        Button myBackButton = findViewById(R.id.backButton);
        Button myMainMenuButton = findViewById(R.id.mainMenu);

        // Both buttons use the same listener type and differ only in the second argument: 0 for
        // back, 1 for main menu.
        myBackButton.setOnClickListener(new FamilyViolenceNavListener(this, 0));
        myMainMenuButton.setOnClickListener(new FamilyViolenceNavListener(this, 1));
    }
    @Override
    public final void onDestroy() {
        // stop drops any queued speech before shutdown releases the engine; the tts object is not
        // usable after this.
        if (tts != null) {
            tts.stop();
            tts.shutdown();
        }
        // Detaches the back callback from the dispatcher before the activity is torn down.
        backCallback.remove();
        super.onDestroy();
    }
    @Override
    public final void onStop() {
        // Silences speech once the screen is hidden but keeps the engine; it is released only in
        // onDestroy.
        if (tts != null) {
            tts.stop();
        }
        super.onStop();
    }
    @Override
    public final void onInit(int status) {
        // START TextToSpeech code
        if (status == TextToSpeech.SUCCESS) {
            // Set the speech language to English
            int result = tts.setLanguage(myLocale);

            // If your device doesn't support language you set above
            if (result == TextToSpeech.LANG_MISSING_DATA
                    || result == TextToSpeech.LANG_NOT_SUPPORTED) {
                Toast.makeText(this, "Language not supported or missing data. Connect to the internet or download the English language pack in your device's settings.", Toast.LENGTH_SHORT).show();
            }
        }
        // Cannot initialize TextToSpeech
        else {
            Toast.makeText(this, "Initialization of Text To Speech failed. Connect to the internet or download the English language pack in your device's settings.", Toast.LENGTH_SHORT).show();
        }
    }
}
