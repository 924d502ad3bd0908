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

/**
 * Screen that appends the privacy statement to the shared template text and speaks when the talk
 * preference is on.
 */
public class ZZ_B2_MainMenuSCUGPrivacy extends BaseSpeechActivity implements TextToSpeech.OnInitListener {

    public TextToSpeech speech; //the text to speech variable
    public SharedPreferences prefs;
    public static final int defaultMode = Activity.MODE_PRIVATE;
    Locale locale = Locale.ENGLISH;
    public BackToFirstScreen helper;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.zz_a_menu_template_no_attorney_ads); // put your main content view stuff here

        // keep screen on constantly (if user selected it first...)
        prefs = getSharedPreferences(PrefsNameProvider.getPrefsName(ZZ_B2_MainMenuSCUGPrivacy.this), defaultMode);
        // Boolean.parseBoolean(null) is false, so the screen stays on only when ScreenOn_pref is
        // saved as true.
        if(prefs.getBoolean("ScreenOn_pref",Boolean.parseBoolean(null))) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }

        // Initialize BackToFirstScreen default
        helper = new BackToFirstScreen(this, 2);
        // The helper gets 2 here; the sibling screens use 0, 1, 3 and 4.
        getOnBackPressedDispatcher().addCallback(this, helper);

        // Stop the previous talker if it was still on
        if (speech != null) {
            speech.stop(); //Stop TTS speaking if it's on
        }

        // Create the talking speech variable using OnInit in this case
        boolean TalkOnPref = prefs.getBoolean("TalkOn_pref",Boolean.parseBoolean(null));
        // Keys other than "0" to "6" leave talkSpeed at 1.0; the default "2" maps to 1.25.
        String speedPref = prefs.getString("voiceSpeed_pref", "2");
        float talkSpeed = 1.0f;
        // With talk off, speech stays null and every later TTS call is skipped.
        if (TalkOnPref){
            // OnInit speed
            if (speedPref.contentEquals("0")) {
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
            speech = new TextToSpeech(getBaseContext(), new SpeechInitListener2(ZZ_B2_MainMenuSCUGPrivacy.this, talkSpeed, 13));
        }
        // Insert main section here.
        Toast.makeText(getApplicationContext(), "Privacy Policy and notice of Privacy Practices", Toast.LENGTH_SHORT).show();


        String statement = getString(R.string.privacy_statement);

        // Append the privacy statement to the TextView
        TextView textView1 = (TextView) findViewById(R.id.textView1);
        // append adds the statement after any text the layout already placed in textView1.
        textView1.append(statement);


        // App-specific menu button
        Button button0 = (Button) findViewById(R.id.menuButton);
        // 12 is this screen's action value for the listener.
        button0.setOnClickListener(new ActionClickListener(12, ZZ_B2_MainMenuSCUGPrivacy.this)); // Triggers the next screen
    }

    @Override
    public final void onDestroy() {
        if (speech != null) {
            speech.stop();
            speech.shutdown(); //necessary for TTS to close
        }
        // The helper is cleaned up only on destroy here, after TTS is shut down, so it stays
        // usable across stop and restart.
        helper.remove();
        super.onDestroy();
    }

    @Override
    public final void onInit(int status) {
        if (status == TextToSpeech.SUCCESS) {
            // Checking the result catches devices whose engine started but has no usable English
            // data.
            int result = speech.setLanguage(locale); //sets the speech language
            if (result == TextToSpeech.LANG_MISSING_DATA || result == TextToSpeech.LANG_NOT_SUPPORTED) {
                Toast.makeText(ZZ_B2_MainMenuSCUGPrivacy.this, "Language not supported or missing data. Connect to the internet or download the English language pack in your device's settings.", Toast.LENGTH_SHORT).show();
            }
        } else
            Toast.makeText(ZZ_B2_MainMenuSCUGPrivacy.this, "Initialization of Text To Speech failed. Connect to the internet or download the English language pack in your device's settings.", Toast.LENGTH_SHORT).show();
    }


    @Override
    public final void onStop() {
        if (speech != null) {
            speech.stop();
        }
        // onStop only silences speech; the engine stays bound until onDestroy.
        super.onStop();
    }
}
