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
 * Screen that appends the license statement to the shared template text and speaks when the talk
 * preference is on.
 */
public class ZZ_B4_MainMenuSCUGLicenses extends BaseSpeechActivity implements TextToSpeech.OnInitListener{

    public TextToSpeech speech; //the text to speech variable
    public SharedPreferences prefs;
    public static final int defaultMode = Activity.MODE_PRIVATE;
    public BackToFirstScreen helper;
    Locale locale = Locale.ENGLISH;


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.zz_a_menu_template_no_attorney_ads); // put your main content view stuff here

        // keep screen on constantly (if user selected it first...)
        prefs = getSharedPreferences(PrefsNameProvider.getPrefsName(ZZ_B4_MainMenuSCUGLicenses.this), defaultMode);
        // Boolean.parseBoolean(null) is false, so the flag needs ScreenOn_pref saved as true.
        if(prefs.getBoolean("ScreenOn_pref",Boolean.parseBoolean(null))) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }

        // Initialize BackToFirstScreen default
        helper = new BackToFirstScreen(this, 4);
        // The helper gets 4 here; the sibling screens pass 0 to 3.
        getOnBackPressedDispatcher().addCallback(this, helper);

        // Stop the previous talker if it was still on
        if (speech != null) {
            speech.stop(); //Stop TTS speaking if it's on
        }

        // Create the talking speech variable using OnInit in this case
        boolean TalkOnPref = prefs.getBoolean("TalkOn_pref",Boolean.parseBoolean(null));
        // Keys outside "0" to "6" keep talkSpeed at 1.0; the default "2" maps to 1.25.
        String speedPref = prefs.getString("voiceSpeed_pref", "2");
        float talkSpeed = 1.0f;
        // With talk off, speech remains null and the guarded calls below do nothing.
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
            speech = new TextToSpeech(getBaseContext(), new SpeechInitListener2(ZZ_B4_MainMenuSCUGLicenses.this, talkSpeed, 15));
        }
        // Insert main section here.
        Toast.makeText(getApplicationContext(), "Licenses", Toast.LENGTH_SHORT).show();


        String statement = getString(R.string.license_statement);

        // Append the statements to the TextView
        TextView textView1 = findViewById(R.id.textView1);
        // append keeps the layout's existing text and adds the licenses after it.
        textView1.append(statement);


        // App-specific menu button
        Button button0 = (Button) findViewById(R.id.menuButton);
        // 14 is this screen's action value for the listener.
        button0.setOnClickListener(new ActionClickListener(14, ZZ_B4_MainMenuSCUGLicenses.this)); // Triggers the next screen
    }

    @Override
    public final void onDestroy() {
        if (speech != null) {
            speech.stop();
            speech.shutdown(); //necessary for TTS to close
        }
        // The helper is cleaned up only on destroy, so stopping and restarting keeps it usable.
        helper.remove();
        super.onDestroy();
    }

    @Override
    public final void onInit(int status) {
        if (status == TextToSpeech.SUCCESS) {
            // Checking setLanguage's result catches an engine that started without English data.
            int result = speech.setLanguage(locale); //sets the speech language
            if (result == TextToSpeech.LANG_MISSING_DATA || result == TextToSpeech.LANG_NOT_SUPPORTED) {
                Toast.makeText(ZZ_B4_MainMenuSCUGLicenses.this, "Language not supported or missing data. Connect to the internet or download the English language pack in your device's settings.", Toast.LENGTH_SHORT).show();
            }
        } else
            Toast.makeText(ZZ_B4_MainMenuSCUGLicenses.this, "Initialization of Text To Speech failed. Connect to the internet or download the English language pack in your device's settings.", Toast.LENGTH_SHORT).show();
    }


    @Override
    public final void onStop() {
        if (speech != null) {
            speech.stop();
        }
        // The engine stays bound across stop and is shut down only in onDestroy.
        super.onStop();
    }
}
