/*
 * Shows a "report a problem" screen. onCreate reads the shared preferences to decide two things:
 * whether to keep the screen on, and whether to start a text-to-speech engine at a chosen rate. It
 * then registers a back-press callback, fills the text view with an HTML message holding a
 * tappable support link, and wires the menu button. The engine in the speech field exists only
 * when talking is enabled. It is stopped in onStop and stopped and shut down in onDestroy, so each
 * of these methods checks it for null first.
 */
package com.telririx.mai.scug_homeless_disaster_resources;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.text.Html;
import android.text.method.LinkMovementMethod;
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

public class ZZ_A5_MainMenuSCUGReportProblem extends BaseSpeechActivity implements TextToSpeech.OnInitListener {

    public TextToSpeech speech; //the text to speech variable
    public SharedPreferences prefs;
    /**
     * MODE_PRIVATE keeps the preferences file readable only by this app; it is passed to
     * getSharedPreferences in onCreate.
     */
    public static final int defaultMode = Activity.MODE_PRIVATE;
    public BackToFirstScreen helper;
    /**
     * Language requested from the speech engine in onInit.
     */
    Locale locale = Locale.ENGLISH;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.zz_a_menu_template_attorney_ads); // put your main content view stuff here

        // keep screen on constantly (if user selected it first...)
        prefs = getSharedPreferences(PrefsNameProvider.getPrefsName(ZZ_A5_MainMenuSCUGReportProblem.this), defaultMode);
        // Boolean.parseBoolean(null) returns false, so the screen is kept on only when
        // ScreenOn_pref has been stored as true.
        if(prefs.getBoolean("ScreenOn_pref",Boolean.parseBoolean(null))) {
            Window window = getWindow();
            // The flag applies to this activity's window only, not to the whole device.
            window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }

        // Initialize BackToFirstScreen default
        helper = new BackToFirstScreen(this, 0);
        // Passing this activity as lifecycle owner ties the callback to it; onStop also detaches
        // it through helper.remove().
        getOnBackPressedDispatcher().addCallback(this, helper);

        // Stop the previous talker if it was still on
        if (speech != null) {
            speech.stop(); //Stop TTS speaking if it's on
        }

        // Create the talking speech variable using OnInit in this case
        boolean TalkOnPref = prefs.getBoolean("TalkOn_pref",Boolean.parseBoolean(null));
        // A missing speed key falls back to "2", which maps to a rate of 1.25 below.
        String speedPref = prefs.getString("voiceSpeed_pref", "2");
        // Stays 1.0f for any stored value outside "0" to "6", such as "7" or an empty string.
        float talkSpeed = 1.0f;
        // An absent TalkOn_pref reads as false, so no engine is created and speech stays null for
        // the rest of the lifecycle.
        if (TalkOnPref){
            // OnInit speed
            if (speedPref.contentEquals("0")) {
                // Speed codes rise from "0" at 0.70 to "6" at 3.00; for example, the default "2"
                // hands the engine 1.25.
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
            speech = new TextToSpeech(getBaseContext(), new SpeechInitListener2(ZZ_A5_MainMenuSCUGReportProblem.this, talkSpeed, 11));
        }
        // Insert main section here.
        Toast.makeText(getApplicationContext(), "Reporting a problem", Toast.LENGTH_SHORT).show();

        // The message replaces any layout text through setText, where the other screens append a
        // string resource.
        TextView textView2 = (TextView) findViewById(R.id.textView1);
        // In FROM_HTML_MODE_LEGACY the anchor becomes a span and each <br> a line
        // break.
        textView2.setText(Html.fromHtml("If you encounter any problems with SCUG - Homeless & Natural Disaster Resources, then please contact us at the following link, <a href=\"https://www.support-site.example/scug-guides-report-a-problem\">https://www.support-site.example/scug-guides-report-a-problem/</a>, and choose the option “SCUG” as your main inquiry for your message. We will attempt to address any problems with SCUG if possible.<br><br>Please do not send any inquiries for legal services because that information will not be confidential and no legal services will be render at all from Example Firm Co. or its staff and affiliates.", Html.FROM_HTML_MODE_LEGACY));
        // Without LinkMovementMethod the link span is drawn, but taps on it do nothing.
        textView2.setMovementMethod(LinkMovementMethod.getInstance());

        // App-specific menu button
        Button menuButton = (Button) findViewById(R.id.menuButton);
        // Each screen passes its own number to ActionClickListener; this one passes 10.
        menuButton.setOnClickListener(new ActionClickListener(10, ZZ_A5_MainMenuSCUGReportProblem.this)); // Triggers the next screen
    }

    @Override
    public final void onDestroy() {
        if (speech != null) {
            speech.stop();
            speech.shutdown(); //necessary for TTS to close
        }
        super.onDestroy();
    }

    @Override
    public final void onInit(int status) {
        // Any status other than SUCCESS goes to the failure toast; setLanguage is tried only after
        // a successful start.
        if (status == TextToSpeech.SUCCESS) {
            int result = speech.setLanguage(locale); //sets the speech language
            // Other results, such as LANG_AVAILABLE, pass without a message.
            if (result == TextToSpeech.LANG_MISSING_DATA || result == TextToSpeech.LANG_NOT_SUPPORTED) {
                Toast.makeText(ZZ_A5_MainMenuSCUGReportProblem.this, "Language not supported or missing data. Connect to the internet or download the English language pack in your device's settings.", Toast.LENGTH_SHORT).show();
            }
        } else
            Toast.makeText(ZZ_A5_MainMenuSCUGReportProblem.this, "Initialization of Text To Speech failed. Connect to the internet or download the English language pack in your device's settings.", Toast.LENGTH_SHORT).show();
    }
    @Override
    public final void onStop() {
        if (speech != null) {
            // Halts only the current utterance; the engine stays alive until onDestroy shuts it
            // down.
            speech.stop();
        }
        super.onStop();
        // Detaches the back-press callback once the activity is no longer visible.
        helper.remove();
    }
}
