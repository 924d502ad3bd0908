/*
 * Shows a fixed list of store links, rendered from one HTML string into a TextView whose links
 * respond to taps. onCreate applies the screen-on and talk preferences and builds a TextToSpeech
 * engine only when talking is enabled. It then registers a back callback and wires the menu
 * button. onStop silences speech and unregisters the back callback, and onDestroy stops and shuts
 * the engine down before the superclass teardown.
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

public class ZZ_A2_MainMenuOtherLAWPPPrograms extends BaseSpeechActivity implements TextToSpeech.OnInitListener {

    /**
     * Stays null when talking is disabled; onStop and onDestroy check it first.
     */
    public TextToSpeech tts;
    public SharedPreferences prefs;
    /**
     * Assigned in onCreate and removed in onStop.
     */
    public ActivityBackCallback backCallback;


    @SuppressLint("CutPasteId")
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before the findViewById calls below so that textView1 and menuButton can be
        // found.
        setContentView(R.layout.zz_a_menu_template_attorney_ads);
        prefs = getSharedPreferences(PrefsNameProvider.getPrefsName(this), Context.MODE_PRIVATE);

        // Boolean.parseBoolean(null) is false, so a missing key leaves the screen free to sleep.
        if (prefs.getBoolean("ScreenOn_pref", Boolean.parseBoolean(null))) {
            // set Screen Display on
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }

        // This screen passes 27; registering with the activity as lifecycle owner keeps the
        // callback active only while the activity is started.
        backCallback = new ActivityBackCallback(this, 27);
        getOnBackPressedDispatcher().addCallback(this, backCallback);

        // tts speech - to stop any current speech
        if (tts != null) {
            tts.stop();
        }

        // Defaults to false, in which case no engine is created and tts stays null.
        boolean talk = prefs.getBoolean("TalkOn_pref", Boolean.parseBoolean(null));
        // retrieve user//s preferences 0-6 for talk speed
        String talk_speed = prefs.getString("voiceSpeed_pref", "2");
        float speech_speed = 1.00f;
        if (talk) {
            if (talk_speed.contentEquals("0")) {
                speech_speed = 0.7f;
            } else if (talk_speed.contentEquals("1")) {
                speech_speed = 1.00f;
            } else if (talk_speed.contentEquals("2")) {
                speech_speed = 1.25f;
            } else if (talk_speed.contentEquals("3")) {
                speech_speed = 1.65f;
            } else if (talk_speed.contentEquals("4")) {
                speech_speed = 2.1f;
            } else if (talk_speed.contentEquals("5")) {
                speech_speed = 2.7f;
            } else if (talk_speed.contentEquals("6")) {
                speech_speed = 3.0f;
            }
            // init speech
            tts = new TextToSpeech(getBaseContext(), new SpeechInitListener2(this, speech_speed, 8));
        }

        /* List Title */
        Toast.makeText(getApplicationContext(), "CounselBot's Other Programs", Toast.LENGTH_SHORT).show();

        /* Layout Title */
        String url1 = "<b>Other CounselBot's programs are available online at the following:</b><br>" +
                "<br><u><a href=\"https://play.google.com/store/apps/developer?id=Brightwell+Apps\">All of CounselBot's Google Play Store Programs</a></u><br>" +

                "<br><u><a href=\"https://play.google.com/store/apps/details?id=com.telririx.mai.esq_ai_simplified_estate_planning\">[FREE for private use only] CounselBot - Simplified Estate Planning (CA) [35+ voiced languages, public beta version]</a></u><br>" +

                "<br><u><a href=\"https://play.google.com/store/apps/details?id=com.telririx.mai.scug_homeless_disaster_resources\">[FREE] SCUG – Homeless and Disaster Resources (Fully Voiced)</a></u><br>" +

                "<br><u><a href=\"https://play.google.com/store/apps/details?id=com.telririx.mai.scug_info_doi_constitution\">[FREE] SCUG – United States Constitution (Fully Voiced)</a></u><br>" +

                "<br><u><a href=\"https://play.google.com/store/apps/details?id=com.telririx.mai.scug_small_claims\">[FREE] SCUG – Small Claims Resource Guide</a></u><br>" +

                "<br><u><a href=\"https://play.google.com/store/apps/details?id=com.telririx.mai.scug_info_miranda_rights\">[FREE] SCUG - Miranda Rights (Fully Voiced in 60+ Languages) [US ONLY]</a></u><br>" +

                "<br><u><a href=\"https://play.google.com/store/apps/details?id=com.telririx.mai.incremental_timer_misc\">[FREE] Incri-Timer: Incremental Timer [Useful for brewing teas over-and-over again such as for programming...]</a></u>"
                ;

        TextView textView1 = findViewById(R.id.textView1);
        textView1.setText(Html.fromHtml(url1, Html.FROM_HTML_MODE_LEGACY));
        // Needed for the anchors to respond to taps rather than render as plain styled text.
        textView1.setMovementMethod(LinkMovementMethod.getInstance());

        /* Buttons */
        final Button menuButton = findViewById(R.id.menuButton);
        // This screen's menu button passes 7 to ActionClickListener.
        menuButton.setOnClickListener(new ActionClickListener(7, this));
    }

    /* to shut off Voice on Text-to-Speech and on other activities when app goes dark */
    @Override
    public final void onDestroy() {
        if (tts != null) {
            tts.stop();
            // Releases the engine after stopping speech; the instance cannot be reused after this.
            tts.shutdown();
        }
        super.onDestroy();
    }

    // Text-to-Speech init callback: selects English and warns if it is unavailable
    @Override
    public final void onInit(int status) {
        if (status == TextToSpeech.SUCCESS) {
            // Relies on tts having been assigned in onCreate; the return code, not an exception,
            // signals an unusable language.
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
        if (tts != null) {
            // Stops speech only; the engine itself is kept until onDestroy.
            tts.stop();
        }
        super.onStop();

        // This runs after super.onStop(). backCallback was assigned in onCreate, so it is never null
        // here.
        backCallback.remove();
    }


}
