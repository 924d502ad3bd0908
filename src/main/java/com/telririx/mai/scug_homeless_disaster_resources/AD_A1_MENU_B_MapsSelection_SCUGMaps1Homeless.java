/*
 * Shows the homeless maps submenu: three map buttons, back and main-menu buttons, and a banner ad.
 * onCreate reads the shared screen-on, talk, speed and intro preferences and builds a speech
 * engine only when talking is on. It then toasts the announcement and highlights the button
 * matching tier3CatLastEntry. finishAndLaunch stores the chosen entry under that key and starts
 * the next screen. The parent homeless resources menu resets the key to 0 when its own choice
 * changes, so no button is highlighted after switching category.
 */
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
import app.tts.HomelessMapsClickListener;

import appcompat.BaseSpeechActivity;

import java.util.Locale;

import ads.AdRequestBuilder;
import ads.AdRequest;

import prefs.PrefsNameProvider;

public class AD_A1_MENU_B_MapsSelection_SCUGMaps1Homeless extends BaseSpeechActivity implements TextToSpeech.OnInitListener {
    public TextToSpeech speech;
    private Locale engLoc = Locale.ENGLISH;
    public static final int INIT_OK = TextToSpeech.SUCCESS;
    /**
     * Last map chosen here. Values 1 to 3 highlight a button, while -1 (unset) or 0 (reset by the
     * parent menu) highlight none.
     */
    public int lastEntry;
    public SharedPreferences prefs;
    public ActivityBackCallback backPressCallback;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_1b_main_scug_maps_1_homeless);
        String sayThis = "";

        prefs = getSharedPreferences(PrefsNameProvider.getPrefsName(this), MODE_PRIVATE);
        // Boolean.parseBoolean(null) is false, so without a stored ScreenOn_pref the keep-on flag
        // is not added.
        if(prefs.getBoolean("ScreenOn_pref", Boolean.parseBoolean(null))) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }

        backPressCallback = new ActivityBackCallback(this, 8);
        getOnBackPressedDispatcher().addCallback(this, backPressCallback);

        lastEntry = prefs.getInt("tier3CatLastEntry", -1);
        if(speech != null) {
            speech.stop();
        }

        boolean talking = prefs.getBoolean("TalkOn_pref", false);
        String scale = prefs.getString("voiceSpeed_pref", "2");
        float ttsScale = 1.0f;

        int intro  = prefs.getInt("voiceIntro", -1);
        // Any intro value other than 0, including the -1 default, selects the short text; a stored
        // 0 adds the prompt.
        if(intro != 0) {
            sayThis = "Homeless Selected";
        } else {
            sayThis = "Homeless selected.\nChoose an option below.";
        }
        // Speed indexes "0" to "6" give rates 0.7 to 3.0, the default "2" gives 1.25, and
        // unmatched strings keep 1.0. Without talking, speech stays null.
        if(talking) {
            if (scale.contentEquals("0")) {
                ttsScale = 0.7f;
            } else if (scale.contentEquals("1")) {
                ttsScale = 1.0f;
            } else if (scale.contentEquals("2")) {
                ttsScale = 1.25f;
            } else if (scale.contentEquals("3")) {
                ttsScale = 1.65f;
            } else if (scale.contentEquals("4")) {
                ttsScale = 2.1f;
            } else if (scale.contentEquals("5")) {
                ttsScale = 2.7f;
            } else if (scale.contentEquals("6")) {
                ttsScale = 3.0f;
            }
            speech = new TextToSpeech(getBaseContext(), new ScreenSpeechInitListener(this, ttsScale,
                    sayThis, 4));
        }

        Toast.makeText(this, sayThis, Toast.LENGTH_SHORT).show();

        Button button1 = findViewById(R.id.onClickForNextScreen1);
        // Stored values are 1-based while listener indexes are 0-based: a stored 2 highlights
        // button2, whose listener index is 1. Indexes 3 and 4 go to the back and main-menu
        // buttons.
        if(lastEntry == 1) {
            highlightButton(button1);
        }
        button1.setOnClickListener(new HomelessMapsClickListener(this,0));
        Button button2 = findViewById(R.id.onClickForNextScreen2);
        if(lastEntry == 2) {
            highlightButton(button2);
        }
        button2.setOnClickListener(new HomelessMapsClickListener(this,1));
        Button button3 = findViewById(R.id.onClickForNextScreen3);
        if(lastEntry == 3) {
            highlightButton(button3);
        }
        button3.setOnClickListener(new HomelessMapsClickListener(this,2));

        //set up ad framework for the application
        AdView adView = findViewById(R.id.ad_view);

        AdRequest request = new AdRequest(new AdRequestBuilder(3));
        adView.loadAd(request);

        Button button4 = findViewById(R.id.backButton);
        Button button5 = findViewById(R.id.mainMenu);

        button4.setOnClickListener(new HomelessMapsClickListener(this,3));
        button5.setOnClickListener(new HomelessMapsClickListener(this,4));
    }

    @Override
    public final void onDestroy() {
        if (speech != null) {
            speech.stop();
            speech.shutdown();
        }

        backPressCallback.remove();

        super.onDestroy();
    }

    @Override
    public final void onInit(int status) {
        if (status == INIT_OK) {
            int langVal = speech.setLanguage(engLoc);
            if((langVal == TextToSpeech.LANG_NOT_SUPPORTED) || (langVal == TextToSpeech.LANG_MISSING_DATA)) {
                Toast.makeText(this, "Language not supported or missing data. " +
                        "Connect to the internet or download the English " +
                        "language pack in your device's settings.", Toast.LENGTH_SHORT).show();

            }
        } else {
            Toast.makeText(this, "Initialization of Text To Speech failed. " +
                    "Connect to the internet or download the English language pack in your " +
                    "device's settings.", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public final void onStop() {
        // Stops only the current utterance; shutdown happens in onDestroy.
        if (speech != null) {
            speech.stop();
        }
        super.onStop();
    }
    /**
     * Stops any speech, then writes pref as tier3CatLastEntry so the same button is highlighted on
     * return. It does not touch tier2CatLastEntry. Finally it starts the intent with IFCLOSE true
     * and with both transition animations set to 0.
     */
    public static void finishAndLaunch(AD_A1_MENU_B_MapsSelection_SCUGMaps1Homeless landingPage, int pref, Intent startingIntent) {
        if (landingPage.speech != null) {
            landingPage.speech.stop();
        }
        SharedPrefsWriter.putInt(landingPage.prefs, "tier3CatLastEntry", pref);

        startingIntent.putExtra("IFCLOSE", true);
        landingPage.startActivity(startingIntent);
        landingPage.overridePendingTransition(0, 0);
    }
    /**
     * Pale yellow background plus focus. Focusable in touch mode is needed for requestFocus to
     * take effect while the device is in touch mode.
     */
    public static void highlightButton(Button button) {
        button.setBackgroundColor(Color.rgb(255,245,130));
        button.setFocusable(true);
        button.setFocusableInTouchMode(true);
        button.requestFocus();
    }
}
