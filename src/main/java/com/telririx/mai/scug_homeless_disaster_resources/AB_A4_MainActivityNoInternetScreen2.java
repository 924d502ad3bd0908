/*
 * Sets up a one-button menu screen that follows the shared keep-screen-on and talk preferences.
 * onCreate loads the private preferences, registers a back callback and inflates the layout. Only
 * when talking is enabled does it also build a text-to-speech engine, at a rate taken from the
 * stored speed index. onStop and onDestroy each stop and shut down that engine if one exists.
 */
package com.telririx.mai.scug_homeless_disaster_resources;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.Toast;

import androidx.fragment.app.ActivityBackCallback;

import app.listeners.ActionClickListener;

import app.tts.SpeechInitListener2;

import appcompat.BaseSpeechActivity;

import java.util.Locale;

import prefs.PrefsNameProvider;

public class AB_A4_MainActivityNoInternetScreen2 extends BaseSpeechActivity implements TextToSpeech.OnInitListener {

    public TextToSpeech speech;

    public static final int INIT_OK = 0;
    public SharedPreferences prefs;
    public ActivityBackCallback backPressCallback;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        prefs = this.getSharedPreferences(PrefsNameProvider.getPrefsName(this), MODE_PRIVATE);

        backPressCallback = new ActivityBackCallback(this, 5);
        // Passing this activity as the lifecycle owner ties the callback to its lifecycle, and
        // onDestroy also removes it explicitly.
        getOnBackPressedDispatcher().addCallback(this, backPressCallback);

        setContentView(R.layout.zz_a_menu_template_no_attorney_ads_no_internet_screen2);
        // Boolean.parseBoolean(null) is false, so a missing ScreenOn_pref leaves the screen free
        // to turn off.
        if (prefs.getBoolean("ScreenOn_pref", Boolean.parseBoolean(null))) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }

        boolean talking = prefs.getBoolean("TalkOn_pref", false);
        String scale = prefs.getString("voiceSpeed_pref", "2");
        float ttsScale = 1.0f;
        // Indexes "0" to "6" map to rates 0.7 through 3.0, and the default "2" gives 1.25. Any
        // other string, such as "7", matches no branch and keeps 1.0. With talking off, no engine
        // is built and speech stays null.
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
            // SpeechInitListener2 is the engine's init listener and receives the chosen rate and
            // the constant 1.
            speech = new TextToSpeech(this, new SpeechInitListener2(this, ttsScale, 1));
        }
        // instantiate my button functionality..
        Button button2 = (Button) findViewById(R.id.menuButton2);
        button2.setOnClickListener(new ActionClickListener(5,this));
    }

    @Override
    public final void onDestroy() {
        // speech is null whenever talking was off, hence the check before stopping.
        if (speech != null) {
            speech.stop();
            speech.shutdown();
        }

        backPressCallback.remove();
        super.onDestroy();
    }

        @Override
        public final void onStop() {
            if (speech != null) {
                speech.stop();
                speech.shutdown();
            }
            super.onStop();
        }

    @Override
    public final void onInit(int status) {
        if (status == TextToSpeech.SUCCESS) {
            int result = speech.setLanguage(Locale.ENGLISH);
            if (result == TextToSpeech.LANG_MISSING_DATA || result == TextToSpeech.LANG_NOT_SUPPORTED) {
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
}
