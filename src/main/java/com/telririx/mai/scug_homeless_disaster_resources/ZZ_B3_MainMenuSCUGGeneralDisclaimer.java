/*
 * Shows the general disclaimer screen. onCreate reads the shared preferences to decide whether to
 * keep the screen on and whether to start a text-to-speech engine at a chosen rate. It then
 * registers a back-press callback, appends the disclaimer string resource to the text view, and
 * wires the menu button. The engine lives in the speech field and exists only when talking is
 * enabled; onStop stops its speech and onDestroy stops and shuts it down. onDestroy also detaches
 * the back-press callback before handing over to the superclass.
 */
package com.telririx.mai.scug_homeless_disaster_resources;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import app.listeners.ActionClickListener;

import app.tts.SpeechInitListener2;
import app.tts.BackToFirstScreen;

import appcompat.BaseSpeechActivity;

import java.util.Locale;

import prefs.PrefsNameProvider;

public class ZZ_B3_MainMenuSCUGGeneralDisclaimer extends BaseSpeechActivity implements TextToSpeech.OnInitListener{

    public TextToSpeech speech; //the text to speech variable
    public SharedPreferences prefs;
    /**
     * MODE_PRIVATE keeps the preferences file readable only by this app.
     */
    public static final int defaultMode = Activity.MODE_PRIVATE;
    Locale locale = Locale.ENGLISH;
    public BackToFirstScreen helper;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.zz_a_menu_template_no_attorney_ads); // put your main content view stuff here

        // keep screen on constantly (if user selected it first...)
        prefs = getSharedPreferences(PrefsNameProvider.getPrefsName(ZZ_B3_MainMenuSCUGGeneralDisclaimer.this), defaultMode);
        // Boolean.parseBoolean(null) is false, so a missing ScreenOn_pref leaves the screen free
        // to sleep.
        if(prefs.getBoolean("ScreenOn_pref",Boolean.parseBoolean(null))) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }

        // Initialize BackToFirstScreen default
        helper = new BackToFirstScreen(this, 3);
        // This screen registers its callback with index 3 and removes it in onDestroy rather than
        // in onStop.
        getOnBackPressedDispatcher().addCallback(this, helper);

        // Stop the previous talker if it was still on
        if (speech != null) {
            speech.stop(); //Stop TTS speaking if it's on
        }

        // Create the talking speech variable using OnInit in this case
        boolean TalkOnPref = prefs.getBoolean("TalkOn_pref",Boolean.parseBoolean(null));
        // With no stored key, "2" is used and maps to 1.25.
        String speedPref = prefs.getString("voiceSpeed_pref", "2");
        // Kept for any unmatched code, so an unexpected stored value still yields normal speed.
        float talkSpeed = 1.0f;
        if (TalkOnPref){
            // OnInit speed
            if (speedPref.contentEquals("0")) {
                // For example, a stored "3" skips the first three branches and hands the engine
                // 1.65.
                talkSpeed = (float) 0.70;
            } else if (speedPref.contentEquals("1")) {
                talkSpeed = (float) 1.00;
            } else if (speedPref.contentEquals("2")) {
                talkSpeed = (float) 1.25;
            } else if (speedPref.contentEquals("3")) {
                talkSpeed = (float) 1.65;
            } else if (speedPref.contentEquals("4")) {
                talkSpeed = (float) 2.10;
            } else if (speedPref.contentEquals("5")) {
                talkSpeed = (float) 2.70;
            } else if (speedPref.contentEquals("6")) {
                talkSpeed = (float) 3.00;
            }
            // Create the talking speech variable using OnInit in this case
            speech = new TextToSpeech(getBaseContext(), new SpeechInitListener2(ZZ_B3_MainMenuSCUGGeneralDisclaimer.this, talkSpeed, 14));
        }
        // Insert main section here.
        Toast.makeText(getApplicationContext(), "General Disclaimer", Toast.LENGTH_SHORT).show();


        // getString resolves the resource for the current device configuration, so a localized
        // variant is picked when one exists.
        String statement = getString(R.string.general_disclaimer);

        // Append the statements to the TextView
        TextView textView1 = findViewById(R.id.textView1);
        // append keeps any text the layout already placed in the view and adds the disclaimer
        // after it.
        textView1.append(statement);


        // App-specific menu button
        Button button0 = (Button) findViewById(R.id.menuButton);
        // Each screen passes its own number to ActionClickListener; this one passes 13.
        button0.setOnClickListener(new ActionClickListener(13, ZZ_B3_MainMenuSCUGGeneralDisclaimer.this)); // Triggers the next screen
    }

    @Override
    public final void onDestroy() {
        if (speech != null) {
            speech.stop();
            speech.shutdown(); //necessary for TTS to close
        }
        // Removes the back callback after the engine is released and before super.onDestroy, once
        // the activity is finishing.
        helper.remove();
        super.onDestroy();
    }

    @Override
    public final void onInit(int status) {
        // setLanguage is called only on SUCCESS; any other status shows the failure toast instead.
        if (status == TextToSpeech.SUCCESS) {
            int result = speech.setLanguage(locale); //sets the speech language
            if (result == TextToSpeech.LANG_MISSING_DATA || result == TextToSpeech.LANG_NOT_SUPPORTED) {
                Toast.makeText(ZZ_B3_MainMenuSCUGGeneralDisclaimer.this, "Language not supported or missing data. Connect to the internet or download the English language pack in your device's settings.", Toast.LENGTH_SHORT).show();
            }
        } else
            Toast.makeText(ZZ_B3_MainMenuSCUGGeneralDisclaimer.this, "Initialization of Text To Speech failed. Connect to the internet or download the English language pack in your device's settings.", Toast.LENGTH_SHORT).show();
    }


    @Override
    public final void onStop() {
        if (speech != null) {
            // Speech stops whenever the screen is hidden, but the engine stays alive until
            // onDestroy.
            speech.stop();
        }
        super.onStop();
    }
}
