/*
 * Shows a thank-you text with links to outside organisations, built from one HTML string and
 * rendered into a TextView with tappable links. onCreate applies the stored screen-on and talk
 * preferences and creates a TextToSpeech engine only when talking is on, picking its rate from a
 * stored digit. It then registers a back callback and wires the menu button. onStop stops speech
 * and removes the back callback; onDestroy stops and shuts the engine down.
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

public class ZZ_A3_LAWPPSpecialThanks extends BaseSpeechActivity implements TextToSpeech.OnInitListener {

    /**
     * Null whenever TalkOn_pref was false during onCreate.
     */
    public TextToSpeech tts;
    public SharedPreferences prefs;
    /**
     * Set in onCreate, removed in onStop.
     */
    public ActivityBackCallback backCallback;


    @SuppressLint("CutPasteId")
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Has to run before the findViewById lookups below.
        setContentView(R.layout.zz_a_menu_template_attorney_ads);
        prefs = getSharedPreferences(PrefsNameProvider.getPrefsName(this), Context.MODE_PRIVATE);

        // A missing ScreenOn_pref key reads as false, because Boolean.parseBoolean(null) returns
        // false.
        if (prefs.getBoolean("ScreenOn_pref", Boolean.parseBoolean(null))) {
            // set Screen Display on
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }

        // This screen passes 28; with the activity as lifecycle owner, the callback is active only
        // while the activity is started.
        backCallback = new ActivityBackCallback(this, 28);
        getOnBackPressedDispatcher().addCallback(this, backCallback);

        // tts speech - to stop any current speech
        if (tts != null) {
            tts.stop();
        }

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
            tts = new TextToSpeech(getBaseContext(), new SpeechInitListener2(this, speech_speed, 9));
        }

        /* List Title */
        Toast.makeText(getApplicationContext(), "Special Thanks", Toast.LENGTH_SHORT).show();

        /* Layout Title */
        String url1 = "Special thanks to the law firm <u><a href=\"https://www.nixonpeabody.com\">Nixon Peabody</a></u> for providing amazing legal services for " +
                "<u><a href=\"https://www.counselbot.example\">CounselBot (aka Brightwell)</a></u> and " +
                "<u><a href=\"https://www.counselbot.example/about\">Jordan Doe</a></u>.<br><br>" +
                "Additional thanks and gratitude to the following places in providing homeless resources for digitization:<br><br>" +
                "- <u><a href=\"http://hopeforla.org/\">Hope for LA</a></u> (Los Angeles),<br><br>" +
                "- <u><a href=\"https://www.lacityattorney.org/heart\">Los Angeles City Attorneys Office's “The Homeless Engagement and Response Team” (HEART)</a></u>,<br><br>" +
                "- <u><a href=\"http://edn.la/\">Eviction Defense Network</a></u> (Los Angeles),<br><br>" +
                "- <u><a href=\"https://www.rescuemission.org/\">Orange County Rescue Mission</a></u>,<br><br>" +
                "- <u><a href=\"https://bancroft.berkeley-public.org/databases/bplbin/keyword_results.php\">Berkeley Public Library</a></u>,<br><br>" +
                "- <u><a href=\"http://3crosses.org/\">3Crosses Church</a></u> (Castro Valley),<br><br>" +
                "- <u><a href=\"http://www.eyfconline.org/\">Eden Youth and Family Center</a></u> (Hayward), and<br><br>" +
                "- <u><a href=\"https://link-sf.com/\">Link-SF</a></u> (San Francisco).";

        TextView textView1 = findViewById(R.id.textView1);
        textView1.setText(Html.fromHtml(url1, Html.FROM_HTML_MODE_LEGACY));
        // Makes the organisation links respond to taps.
        textView1.setMovementMethod(LinkMovementMethod.getInstance());

        /* Buttons */
        final Button menuButton = findViewById(R.id.menuButton);
        // This screen passes 8 to ActionClickListener.
        menuButton.setOnClickListener(new ActionClickListener(8, this));
    }

    /* to shut off Voice on Text-to-Speech and on other activities when app goes dark */
    @Override
    public final void onDestroy() {
        if (tts != null) {
            tts.stop();
            // Called after stop so playback ends first; the released engine cannot be reused.
            tts.shutdown();
        }
        super.onDestroy();
    }

    // Text-to-Speech init callback: selects English and warns if it is unavailable
    @Override
    public final void onInit(int status) {
        if (status == TextToSpeech.SUCCESS) {
            // Depends on tts having been assigned in onCreate.
            int result = tts.setLanguage(Locale.ENGLISH);
            // Only missing data or an unsupported language triggers this toast; other codes pass
            // silently.
            if (result == TextToSpeech.LANG_MISSING_DATA || result == TextToSpeech.LANG_NOT_SUPPORTED) {
                Toast.makeText(this, "Language not supported. Connect to the internet or download the English language pack in your device's settings.", Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(this, "Text to speech failed. Connect to the internet or download the English language pack in your device's settings.", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public final void onStop() {
        if (tts != null) {
            // Stops speech without releasing the engine, which onDestroy does later.
            tts.stop();
        }
        super.onStop();

        // This comes after super.onStop(). It is safe to call because onCreate always assigns
        // backCallback.
        backCallback.remove();
    }


}
