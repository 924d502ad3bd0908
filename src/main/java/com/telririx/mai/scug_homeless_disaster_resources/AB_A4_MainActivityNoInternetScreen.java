/*
 * Screen shown when there is no internet, with two buttons and optional speech. onCreate opens the
 * shared preferences, registers a back callback with code 4, sets the layout, and keeps the screen
 * on if ScreenOn_pref is true. It starts a TextToSpeech engine at the stored speed when
 * TalkOn_pref is true, and gives menuButton and menuButton2 a NoInternetClickListener with codes 0
 * and 1. The engine is shut down in onStop and checked again in onDestroy.
 */
package com.telririx.mai.scug_homeless_disaster_resources;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.Toast;

import androidx.fragment.app.ActivityBackCallback;

import java.util.Locale;

import appcompat.BaseSpeechActivity;

import prefs.PrefsNameProvider;

import app.tts.NoInternetClickListener;
import app.tts.SpeechInitListener2;

public class AB_A4_MainActivityNoInternetScreen extends BaseSpeechActivity
        implements TextToSpeech.OnInitListener {

    public static final int CAT_INDEX = 0;

    //global shared instance for data write and view buttons
    public SharedPreferences prefs;

    //go back
    public ActivityBackCallback backPressCallback;

    //Text-to-Speech engine
    public TextToSpeech tts;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        //Initialize SharedPreferences
        prefs = getSharedPreferences(PrefsNameProvider.getPrefsName(this), Context.MODE_PRIVATE);

        //go back
        backPressCallback = new ActivityBackCallback(this, 4);
        getOnBackPressedDispatcher().addCallback(this, backPressCallback);

        setContentView(R.layout.zz_a_menu_template_no_attorney_ads_no_internet_screen);

        //never lock the screen
        if(prefs.getBoolean("ScreenOn_pref", Boolean.parseBoolean(null))) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }

        //Talkback
        boolean talkOn = prefs.getBoolean("TalkOn_pref", false);
        String voiceSpeed = prefs.getString("voiceSpeed_pref", "2");

        if(talkOn) {
            // Same speed table as the main menu: the default "2" gives 1.25, "4" gives 2.1, and
            // any code outside "0" to "6" keeps 1.
            float fntspeed = 1;
            if(voiceSpeed.contentEquals("0")) {
                fntspeed = .7f;
            } else if(voiceSpeed.contentEquals("1")) {

            } else if(voiceSpeed.contentEquals("2")) {
                fntspeed = 1.25f;
            } else if(voiceSpeed.contentEquals("3")) {
                fntspeed = 1.65f;
            } else if(voiceSpeed.contentEquals("4")) {
                fntspeed = 2.1f;
            } else if(voiceSpeed.contentEquals("5")) {
                fntspeed = 2.7f;
            } else if(voiceSpeed.contentEquals("6")) {
                fntspeed = 3f;
            }
            // The engine reports its init result to the SpeechInitListener2, which gets this
            // activity, the rate and 0; tts stays null when talk is off.
            this.tts = new TextToSpeech(AB_A4_MainActivityNoInternetScreen.this, new SpeechInitListener2(this, fntspeed, 0));
        }

        Button res1Btn = (Button) findViewById(R.id.menuButton);
        // The second argument is 0 for menuButton and 1 for menuButton2.
        res1Btn.setOnClickListener(new NoInternetClickListener(AB_A4_MainActivityNoInternetScreen.this, 0));

        Button res2Btn = (Button) findViewById(R.id.menuButton2);
        res2Btn.setOnClickListener(new NoInternetClickListener(AB_A4_MainActivityNoInternetScreen.this, 1));

    }

    @Override
    public final void onDestroy() {

        //End TTS if Does not finish
        if(tts != null) {

            tts.stop();
            tts.shutdown();
        }

        // backPressCallback is always set in onCreate, so remove() is called on a non-null value.
        backPressCallback.remove();

        super.onDestroy();
    }

    /**
     * Same checks as the main menu: on success English is set, and a toast appears if its data is
     * missing or unsupported; any other status gives a failure toast.
     */
    @Override
    public final void onInit(int status) {

        if(status == TextToSpeech.SUCCESS) {

            int result = tts.setLanguage(Locale.ENGLISH);

            if(result == TextToSpeech.LANG_MISSING_DATA
                    || result == TextToSpeech.LANG_NOT_SUPPORTED) {

                Toast toast = Toast.makeText(AB_A4_MainActivityNoInternetScreen.this, "Language not supported or missing data. Connect to the internet or download the English language pack in your device's settings.",
                        Toast.LENGTH_SHORT);
                toast.show();

            }

        } else {

            Toast toast = Toast.makeText(AB_A4_MainActivityNoInternetScreen.this, "Initialization of Text To Speech failed. Connect to the internet or download the English language pack in your device's settings.",
                    Toast.LENGTH_SHORT);
            toast.show();

        }

    }

    /**
     * Unlike the main menu, this screen shuts the engine down, not just stops it, as soon as the
     * screen is no longer visible; a new engine is built only in onCreate.
     */
    @Override
    public final void onStop() {

        if(tts != null) {

            tts.stop();
            tts.shutdown();
        }

        super.onStop();
    }

}
