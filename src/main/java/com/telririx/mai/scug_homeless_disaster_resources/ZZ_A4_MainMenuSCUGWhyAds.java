/*
 * Explains how the app's ad revenue is used, as one block of fixed HTML-formatted text shown in a
 * TextView. onCreate applies the stored screen-on and talk preferences and builds a TextToSpeech
 * engine only when talking is enabled, with its rate chosen from a stored digit. It then registers
 * a back callback and wires the menu button. onStop silences speech and removes the back callback;
 * onDestroy stops and shuts the engine down.
 */
package com.telririx.mai.scug_homeless_disaster_resources;

import android.annotation.SuppressLint;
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

import app.listeners.ActionClickListener;

import app.tts.SpeechInitListener2;

import appcompat.BaseSpeechActivity;

import java.util.Locale;

import prefs.PrefsNameProvider;

public class ZZ_A4_MainMenuSCUGWhyAds extends BaseSpeechActivity implements TextToSpeech.OnInitListener {

    /**
     * Null unless talking was enabled when onCreate ran.
     */
    public TextToSpeech tts;
    public SharedPreferences prefs;

    /**
     * Set in onCreate and removed in onStop.
     */
    public ActivityBackCallback backCallback;
    @SuppressLint("CutPasteId")
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must precede the findViewById lookups so that textView1 and menuButton are found.
        setContentView(R.layout.zz_a_menu_template_attorney_ads);
        prefs = getSharedPreferences(PrefsNameProvider.getPrefsName(this), Context.MODE_PRIVATE);

        // A missing key reads as false, since Boolean.parseBoolean(null) is false.
        if (prefs.getBoolean("ScreenOn_pref", Boolean.parseBoolean(null))) {
            // set Screen Display on
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }

        // This screen passes 29; the dispatcher keeps the callback active only while this activity
        // is started.
        backCallback = new ActivityBackCallback(this, 29);
        getOnBackPressedDispatcher().addCallback(this, backCallback);

        // tts speech - to stop any current speech
        if(tts != null){
            tts.stop();}

        // False by default, leaving tts null and skipping engine creation.
        boolean talk = prefs.getBoolean("TalkOn_pref", Boolean.parseBoolean(null));
        // retrieve user//s preferences 0-6 for talk speed
        String talk_speed = prefs.getString("voiceSpeed_pref", "2");
        float speech_speed = 1.00f;
        if(talk){
            // Digits "0" to "6" map to rates from 0.7f up to 3.0f; the default "2" gives 1.25f,
            // and unlisted values keep 1.00f.
            if(talk_speed.contentEquals("0")){ speech_speed = 0.7f;}
            else if(talk_speed.contentEquals("1")){ speech_speed = 1.00f;}
            else if(talk_speed.contentEquals("2")){ speech_speed = 1.25f;}
            else if(talk_speed.contentEquals("3")){ speech_speed = 1.65f;}
            else if(talk_speed.contentEquals("4")){ speech_speed = 2.1f;}
            else if(talk_speed.contentEquals("5")){ speech_speed = 2.7f;}
            else if(talk_speed.contentEquals("6")){ speech_speed = 3.0f;}
            // init speech
            tts = new TextToSpeech(getBaseContext(), new SpeechInitListener2(this, speech_speed, 10));
        }

        /* List Title */
        Toast.makeText(getApplicationContext(), "The Reason for Ads", Toast.LENGTH_SHORT).show();

        /* Layout Title */
        String url1 = "Brightwell's main goal is to donate all profits from the ads in “SCUG - Homeless & Natural " +
                "Disaster Resources” to homeless charities and organizations soon. Brightwell " +
                "does not want to—and will not—profit from the homeless." +
                "<br><br>To be transparent, Brightwell is receiving zero grants or funding from any governments or organizations. " +
                "At this moment without additional funding, all revenue is being used to pay for " +
                "Brightwell's technology expenses to provide these guides.<br><br>Again, please note that Brightwell has not received any financial assistance or " +
                "support from any government entities or organizations. Once Brightwell is financially " +
                "sustainable, then all ad revenue profits from “SCUG - Homeless & Natural Disaster " +
                "Resources” will be donated to homeless charities and organizations. " +
                "Brightwell will let you know once we hit this milestone. " +
                "Thank you for your understanding, and for your support of Brightwell and " +
                "“SCUG - Homeless & Natural Disaster Resources”";

        TextView textView1 = findViewById(R.id.textView1);
        textView1.setText(Html.fromHtml(url1, Html.FROM_HTML_MODE_LEGACY));
        textView1.setMovementMethod(LinkMovementMethod.getInstance());

        /* Buttons */
        final Button menuButton = (Button) findViewById(R.id.menuButton);
        // This screen passes 9 to ActionClickListener.
        menuButton.setOnClickListener(new ActionClickListener(9, this));
    }

    /* to shut off Voice on Text-to-Speech and on other activities when app goes dark */
    @Override
    public final void onDestroy() {
        if(tts != null){
            tts.stop();
            // Stop comes first so playback ends; after shutdown the engine cannot be reused.
            tts.shutdown();
        }
        super.onDestroy();
    }

    // Text-to-Speech init callback: selects English and warns if it is unavailable
    @Override
    public final void onInit(int status) {
        if (status == TextToSpeech.SUCCESS) {
            // Relies on tts having been assigned in onCreate.
            int result = tts.setLanguage(Locale.ENGLISH);
            if (result == TextToSpeech.LANG_MISSING_DATA || result == TextToSpeech.LANG_NOT_SUPPORTED) {
                Toast.makeText(this, "Language not supported or missing data. Connect to the internet or download the English language pack in your device's settings.", Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(this, "Initialization of Text To Speech failed. Connect to the internet or download the English language pack in your device's settings.", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public final void onStop() {
        if(tts != null){
            // Stops speech but keeps the engine until onDestroy.
            tts.stop();
        }
        super.onStop();

        // This runs after super.onStop(). backCallback is always set in onCreate.
        backCallback.remove();
    }


}
