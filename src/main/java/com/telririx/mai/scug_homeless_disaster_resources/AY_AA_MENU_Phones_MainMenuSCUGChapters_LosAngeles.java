package com.telririx.mai.scug_homeless_disaster_resources;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.Toast;

import androidx.fragment.app.ActivityBackCallback;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.internal.measurement.SharedPrefsWriter;

import app.tts.ScreenSpeechInitListener;
import app.tts.ChapterNavClickListener;
import app.tts.ComingSoonClickListener;

import appcompat.BaseSpeechActivity;

import java.util.Locale;

import ads.AdRequestBuilder;
import ads.AdRequest;
import ads.AdViewHandle;

import prefs.PrefsNameProvider;

/**
 * Menu screen for the Los Angeles / Orange County chapter. It speaks or toasts a heading,
 * highlights the last chosen category and wires the navigation buttons.
 */
public class AY_AA_MENU_Phones_MainMenuSCUGChapters_LosAngeles extends BaseSpeechActivity implements TextToSpeech.OnInitListener {
    public int lastCategory;
    public TextToSpeech speech;
    public SharedPreferences prefs;
    public ActivityBackCallback backCallback;


    // Constant attribute
    public static final int NO_FLAGS = 0;

    // Loading a new screen
    public static void launchScreen(AY_AA_MENU_Phones_MainMenuSCUGChapters_LosAngeles activity, int categoryNumber, Intent intent) {
        // The current speech is stopped before leaving, so this screen does not keep talking over
        // the next one.
        if (activity.speech != null) {
            activity.speech.stop();
        }

        // Save the category number the user is referring to
        SharedPrefsWriter.putInt(activity.prefs, "tier3CatLastEntry", categoryNumber);

        // Pass the IFCLOSE flag to the next screen
        intent.putExtra("IFCLOSE", true);

        // The category is saved before the new screen starts, so the next screen reads the value
        // just chosen.
        activity.startActivity(intent);

        // Remove any transition animations
        activity.overridePendingTransition(NO_FLAGS, NO_FLAGS);

    }

    // Highlighting the given button
    public static void highlightButton(Button view) {
        //Setting background color of the view
        view.setBackgroundColor(Color.rgb(255, 245, 130));

        // Setting focusable and focusable in touch mode attribute
        view.setFocusable(true);
        // Focus in touch mode is needed here, otherwise requestFocus is ignored on touch devices
        // and the highlight gets no focus.
        view.setFocusableInTouchMode(true);

        // Requesting focus
        view.requestFocus();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Setting content view
        setContentView(R.layout.ay_2_main_scug_chapters_los_angeles);

        // Getting stored variable
        prefs = getSharedPreferences(PrefsNameProvider.getPrefsName(this),
                MODE_PRIVATE);

        // Boolean.parseBoolean(null) returns false, so the screen stays on only when the
        // preference is stored as true.
        if (prefs.getBoolean("ScreenOn_pref",
                Boolean.parseBoolean(null))) {

            getWindow().addFlags(
                    WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }

        // Register the callback tied to this activity
        backCallback = new ActivityBackCallback(this, 18);
        // The callback is bound to this activity's lifecycle and is removed again in onDestroy.
        getOnBackPressedDispatcher().addCallback(this, backCallback);


        // Getting the last chosen category number
        lastCategory = prefs.getInt("tier3CatLastEntry", -1);

        // Stop tts if it is running
        if (speech != null) {
            // speech is always null this early in a new instance, so this check does nothing on a
            // normal create.
            speech.stop();
        }

        // Variable to store tts text
        String text = "";

        // A missing voiceIntro reads as -1 and takes this shorter text. Only an explicit 0 adds
        // the "Choose an option" prompt.
        if(prefs.getInt("voiceIntro", -1) != 0)
        {
            text = "Los Angeles / Orange County Selected";
        } else {
            text = "Los Angeles / Orange County selected.\nChoose an option below.";
        }


        // This defaults to false, so speech is off until the user turns it on.
        boolean ifTts = prefs.getBoolean("TalkOn_pref",
                Boolean.parseBoolean(null));

        // An unset speed is read as "2", which maps to 1.25.
        String storedSpeed = prefs.getString("voiceSpeed_pref", "2");

        if (ifTts) {

            // Voice speed
            float SpeedVoice = 1.0f;

            // Speeds "0" to "6" map to rates from 0.7 to 3.0. Any other value keeps the rate at
            // 1.0, for example "9" gives 1.0.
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
            speech = new TextToSpeech(getBaseContext(), new ScreenSpeechInitListener(AY_AA_MENU_Phones_MainMenuSCUGChapters_LosAngeles.this, SpeedVoice, text, 5));

        }
        // The toast is shown whether or not speech is on, so the heading is always visible.
        Toast.makeText(AY_AA_MENU_Phones_MainMenuSCUGChapters_LosAngeles.this, text, Toast.LENGTH_SHORT).show();

        // Getting button
        Button Cat01 = findViewById(R.id.onClickForNextScreen1);

        // If last category number is found, highlight that button
        if (lastCategory == 1) highlightButton(Cat01); // Highlighting button on user's chosen value

        // Giving button on click listener
        Cat01.setOnClickListener(new ChapterNavClickListener(AY_AA_MENU_Phones_MainMenuSCUGChapters_LosAngeles.this, 0));

        // Getting button
        Button Cat02 = findViewById(R.id.onClickForNextScreen2);

        // If last category number is found, highlight that button
        if (lastCategory == 2) highlightButton(Cat02); // Highlighting button on user's chosen value

        // Giving button on click listener
        Cat02.setOnClickListener(new ChapterNavClickListener(AY_AA_MENU_Phones_MainMenuSCUGChapters_LosAngeles.this, 1));

        // Getting button
        Button Cat03 = findViewById(R.id.onClickForNextScreen3);

        // If last category number is found, highlight that button
        if (lastCategory == 3) highlightButton(Cat03); // Highlighting button on user's chosen value

        // Giving button on click listener
        Cat03.setOnClickListener(new ChapterNavClickListener(AY_AA_MENU_Phones_MainMenuSCUGChapters_LosAngeles.this, 2));

        // Getting button
        Button Cat04 = findViewById(R.id.onClickForNextScreen4);

        // If last category number is found, highlight that button
        if (lastCategory == 4) highlightButton(Cat04); // Highlighting button on user's chosen value

        // Giving button on click listener
        Cat04.setOnClickListener(new ChapterNavClickListener(AY_AA_MENU_Phones_MainMenuSCUGChapters_LosAngeles.this, 3));

        // Getting button
        Button Cat05 = findViewById(R.id.onClickForNextScreen5);

        // If last category number is found, highlight that button
        if (lastCategory == 5) highlightButton(Cat05); // Highlighting button on user's chosen value

        // Giving button on click listener
        Cat05.setOnClickListener(new ChapterNavClickListener(AY_AA_MENU_Phones_MainMenuSCUGChapters_LosAngeles.this, 4));

        // Getting button
        Button Cat06 = findViewById(R.id.onClickForNextScreen6);

        // If last category number is found, highlight that button
        if (lastCategory == 6) highlightButton(Cat06); // Highlighting button on user's chosen value

        // Giving button on click listener
        Cat06.setOnClickListener(new ChapterNavClickListener(AY_AA_MENU_Phones_MainMenuSCUGChapters_LosAngeles.this, 5));

        // Accessing button
        Button onClickForComingSoon = findViewById(R.id.onClickForComingSoon);

        // Giving button on click listener
        onClickForComingSoon.setOnClickListener(new ComingSoonClickListener(AY_AA_MENU_Phones_MainMenuSCUGChapters_LosAngeles.this, ifTts, 2));

        // Access the AdView
        AdViewHandle adView = (AdView) findViewById(R.id.ad_view);

        // Builder for the ad request
        AdRequestBuilder builder = new AdRequestBuilder(3);

        // Create an ad request.
        AdRequest request = new AdRequest(builder);

        // Start loading the ad.
        adView.loadAd(request);

        // Main menu button
        Button mainMenu = findViewById(R.id.mainMenu);

        // Setting button click
        mainMenu.setOnClickListener(new ChapterNavClickListener(AY_AA_MENU_Phones_MainMenuSCUGChapters_LosAngeles.this, 6));

    }

    /**
     * Speech is released before the callback is removed and the base class finishes tearing down.
     */
    @Override
    public final void onDestroy() {

        if (speech != null) {
            speech.stop();
            // shutdown releases the engine's binding. stop alone would keep the service bound
            // after the activity is gone.
            speech.shutdown();
        }

        // Remove the callback
        backCallback.remove();

        super.onDestroy();

    }

    @Override
    public final void onInit(int status) {

        // Language errors are only reported through a toast. Speech stays enabled, so later speak
        // calls may produce no sound.
        if (status == TextToSpeech.SUCCESS) {
            // This uses the speech field. It is only non-null when speech was turned on in
            // onCreate.
            int result = speech.setLanguage(Locale.ENGLISH);
            if (result == TextToSpeech.LANG_MISSING_DATA
                    || result == TextToSpeech.LANG_NOT_SUPPORTED) {
                Toast.makeText(AY_AA_MENU_Phones_MainMenuSCUGChapters_LosAngeles.this, "Language not supported or missing data. Connect to the internet or download the English language pack in your device's settings.", Toast.LENGTH_SHORT).show();

            }
        } else {
            Toast.makeText(AY_AA_MENU_Phones_MainMenuSCUGChapters_LosAngeles.this, "Initialization of Text To Speech failed. Connect to the internet or download the English language pack in your device's settings.", Toast.LENGTH_SHORT).show();

        }
    }

    /**
     * Speech is stopped so it does not go on talking while the screen is hidden. The engine is
     * only shut down in onDestroy.
     */
    @Override
    public final void onStop() {

        if (speech != null) {
            speech.stop();
        }

        super.onStop();
    }
}
