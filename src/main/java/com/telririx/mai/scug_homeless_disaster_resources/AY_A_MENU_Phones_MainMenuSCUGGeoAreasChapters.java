package com.telririx.mai.scug_homeless_disaster_resources;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.Toast;

import androidx.fragment.app.ActivityBackCallback;

import com.google.android.gms.ads.AdView;

import app.tts.ComingSoonClickListener;
import app.tts.GeoAreasClickListener;
import app.tts.ScreenSpeechInitListener;

import appcompat.BaseSpeechActivity;

import java.util.Locale;

import ads.AdRequestBuilder;
import ads.AdRequest;
import ads.AdViewHandle;

import prefs.PrefsNameProvider;

/**
 * Phones and guides menu. It marks the last chosen entry, and the talk preference also reaches the
 * coming soon listeners.
 */
public class AY_A_MENU_Phones_MainMenuSCUGGeoAreasChapters extends BaseSpeechActivity implements TextToSpeech.OnInitListener {

    public TextToSpeech tts;
    public SharedPreferences prefs;
    public ActivityBackCallback backCallback;


    public static final int DEFAULT_INDEX = 0;

    // Optional default locale only.
    private Locale myLocale = Locale.ENGLISH;

    /**
     * -1 means no entry was chosen before. Only the value 1 changes how a button looks.
     */
    public int lastTier2Entry = -1;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ay_1_main_scug_geo_areas_chapters);

        // Initialize prefs before they are read below
        prefs = getSharedPreferences(PrefsNameProvider.getPrefsName(this), Context.MODE_PRIVATE);
        // Keep the device screen on, while on Phones & Guides activity
        if (prefs.getBoolean("ScreenOn_pref", Boolean.parseBoolean(null))) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }

        // Handle hardware/gesture back with the OnBackPressedDispatcher
        backCallback = new ActivityBackCallback(this, 25);
        getOnBackPressedDispatcher().addCallback(this, backCallback);

        // Populates the lastTier2Entry variable with the last selected index
        // on the Phones & Guides Main Menu screen
        lastTier2Entry = prefs.getInt("tier2CatLastEntry", -1);

        int introPlayed = prefs.getInt("voiceIntro", -1);
        // Activity name is spoken
        String prompt = "Phone Numbers and Guides Selected";
        // The longer prompt is used only when voiceIntro was stored as 0. A missing key reads as
        // -1 and gets the short prompt.
        if (introPlayed == DEFAULT_INDEX) {
                prompt = "Phone Numbers and Guides selected.\nChoose an option below.";
        }

        boolean ttsOn = prefs.getBoolean("TalkOn_pref", Boolean.parseBoolean(null));
        String speedSetting = prefs.getString("voiceSpeed_pref", "2");
        float myVoiceSpeed = (float) 1.0;
        // The stored default "2" gives 1.25. A value outside "0" to "6" keeps 1.0.
        if (ttsOn) {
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

            tts = new TextToSpeech(getBaseContext(), new ScreenSpeechInitListener(this, myVoiceSpeed, prompt, 12));
        }
        Toast.makeText(this, prompt, Toast.LENGTH_SHORT).show();
        // end TextToSpeech code

        Button myButton1 = findViewById(R.id.onClickForNextScreen1);
        // If the person selected this option when last on this screen,
        // then change the indicator color for this button
        if (lastTier2Entry == 1) {
            myButton1.setBackgroundColor(Color.rgb(255, 245, 130));
            // Ensure that the button is focused on when the activity first opens
            myButton1.setFocusable(true);
            // In touch mode requestFocus fails unless the view is focusable in touch mode.
            myButton1.setFocusableInTouchMode(true);
            // Allow the focus to now be on this button
            myButton1.requestFocus();
        }
        myButton1.setOnClickListener(new GeoAreasClickListener(this, 0));

        Button myButton2 = findViewById(R.id.onClickForNextScreen2);
        // ttsOn is passed so the listener can act on the talk preference. Index 0 and index 1 tell
        // the two buttons apart.
        myButton2.setOnClickListener(new ComingSoonClickListener(this, ttsOn, 0));

        Button myButton4 = findViewById(R.id.onClickForComingSoon);
        myButton4.setOnClickListener(new ComingSoonClickListener(this, ttsOn, 1));

        AdViewHandle adView = (AdView) findViewById(R.id.ad_view);
        AdRequestBuilder adRequestBuilder = new AdRequestBuilder(3);
        adView.loadAd(new AdRequest(adRequestBuilder));

        Button myMainMenuButton = findViewById(R.id.mainMenu);
        myMainMenuButton.setOnClickListener(new GeoAreasClickListener(this, 1));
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
                Toast.makeText(this, "Language not supported. Connect to the internet or download the English language pack in your device's settings.", Toast.LENGTH_SHORT).show();
            }
        }
        // Cannot initialize TextToSpeech
        else {
            Toast.makeText(this, "Text to speech failed. Connect to the internet or download the English language pack in your device's settings.", Toast.LENGTH_SHORT).show();
        }
    }
    @Override
    public final void onDestroy() {
        // shutdown releases the engine and must follow stop. The callback is removed before the
        // activity is torn down.
        if (tts != null) {
            tts.stop();
            tts.shutdown();
        }
        backCallback.remove();
        super.onDestroy();
    }
    @Override
    public final void onStop() {
        if (tts != null) {
            tts.stop();
        }
        super.onStop();
    }
}
