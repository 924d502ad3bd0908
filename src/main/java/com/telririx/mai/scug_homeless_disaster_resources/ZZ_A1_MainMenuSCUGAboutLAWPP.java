/*
 * Shows a fixed information screen whose body is built from four HTML fragments and rendered into
 * one TextView with clickable links. onCreate reads three stored preferences: whether to keep the
 * screen awake, whether to create a TextToSpeech engine, and at what speaking rate. It then
 * registers a back-press callback and wires the menu button. The tts field is non-null only when
 * talking was enabled, so onStop and onDestroy check it before use. onStop silences speech and
 * removes the back callback, while onDestroy stops and shuts the engine down before the superclass
 * teardown.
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

/**
 * Implements TextToSpeech.OnInitListener as well, so it can act as the receiver of an engine
 * start-up result through onInit.
 */
public class ZZ_A1_MainMenuSCUGAboutLAWPP extends BaseSpeechActivity implements TextToSpeech.OnInitListener {

    /**
     * Null unless TalkOn_pref was true when onCreate ran.
     */
    public TextToSpeech tts;
    /**
     * Opened in onCreate with MODE_PRIVATE under the file name PrefsNameProvider returns for this
     * activity, and read only there.
     */
    public SharedPreferences prefs;
    /**
     * Created and registered in onCreate and removed in onStop, so it is non-null only after
     * onCreate has run.
     */
    public ActivityBackCallback backCallback;


    /**
     * Silences the Android lint check named CutPasteId for this method.
     */
    @SuppressLint("CutPasteId")
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before the findViewById calls below, otherwise textView1 and
        // menuButton would come back null; all four information screens use this same layout.
        setContentView(R.layout.zz_a_menu_template_attorney_ads);
        prefs = getSharedPreferences(PrefsNameProvider.getPrefsName(this), Context.MODE_PRIVATE);

        // Boolean.parseBoolean(null) evaluates to false, so a missing ScreenOn_pref key leaves the
        // screen free to sleep; when the flag is added, this class never clears it.
        if (prefs.getBoolean("ScreenOn_pref", Boolean.parseBoolean(null))) {
            // set Screen Display on
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }

        // Registering with this activity as lifecycle owner lets the dispatcher enable the
        // callback only while the activity is started and drop it on destruction; this screen
        // passes 26 to the callback.
        backCallback = new ActivityBackCallback(this, 26);
        getOnBackPressedDispatcher().addCallback(this, backCallback);

        // tts speech - to stop any current speech
        if (tts != null) {
            tts.stop();
        }

        // False when the key is absent, in which case no engine is created below and tts stays
        // null.
        boolean talk = prefs.getBoolean("TalkOn_pref", Boolean.parseBoolean(null));
        // retrieve user//s preferences 0-6 for talk speed
        String talk_speed = prefs.getString("voiceSpeed_pref", "2");
        // Fallback kept when talk_speed matches none of "0" to "6", so a stored "9" speaks at
        // 1.00f, the engine's normal rate.
        float speech_speed = 1.00f;
        if (talk) {
            // Maps each stored digit to a rate multiplier rising from 0.7f for "0" to 3.0f for
            // "6"; for example "4" picks 2.1f, a little over twice normal speed.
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
            tts = new TextToSpeech(getBaseContext(), new SpeechInitListener2(this, speech_speed, 7));
        }

        /* List Title */
        Toast.makeText(getApplicationContext(), "About CounselBot and Jordan Doe", Toast.LENGTH_SHORT).show();

        /* Layout Title */
        String url1 = "<b>CounselBot</b>: <u><a href=\"https://www.counselbot.example/\">Main Website</a></u><br><br>~~~<br><br>";
        // Holds the biography section: a bold heading with a link, paragraphs separated by double
        // <br> tags, and the same closing ~~~ divider as url1.
        String url2 = "<b>Jordan Doe:</b> <u><a href=\"https://www.counselbot.example/about\">Personal Bio</a></u><br><br>" +
                "Jordan Doe is a dedicated attorney, cybersecurity & a.i. specialist, and software engineer with deep-seated expertise in motions, litigation, research, and integrating new technology and system flows.<br><br>" +
                "Jordan earned his Juris Doctor from the University of California, Irvine School of Law, where he was a Research Editor of the UCI Law Review, a Clinic Researcher for the International Human Rights Clinic, and a Public Interest Fellow. He previously graduated summa cum laude from University of California, Berkeley in Legal Studies with concentration in technology and cybersecurity.<br><br>" +
                "He currently is an employment lawyer and a.i./cybersecurity specialist at Shanley, APC in Los Angeles, and he exclusively represents some of the USA’s largest trade unions, including the United Brotherhood of Carpenters and Joiners of America (UBC), Carpenters Services Administrative Corporation (CSAC), Western States Regional Council of Carpenters, and Hawaii Regional Council of Carpenters.<br><br>" +
                "Jordan’s innovative approach combines traditional legal acumen with cutting-edge technological strategies. His involvement with the " +
                " State Bar of California, the American Bar Association’s Litigation Section, and the California Lawyers Association showcases his legal leadership with numerous panels and publications on A.I., legal cybersecurity, and diversity initiatives.<br><br>" +
                "His most notable roles include Committee of Bar Examiners for the State Bar of California as a California Supreme Court appointee [creating the California Bar Exam from 2018 - 2022]; " +
                "Privacy Law Group for the State Bar of California [creating the new data privacy license for California attorneys from 2023 - 2025]; " +
                "DEI Committee for California Lawyers Association; " +
                "Justice for All (formerly Access to Justice) for American Bar Association; " +
                "ABA Technology and Information Systems Committee; " +
                "Executive Committee for California Young Lawyers Association; " +
                "Young Lawyers Leaders for American Bar Association’s Litigation Section; and " +
                "ABA Southern California Delegate & FEMA Coordinator. " +
                "His biggest publicly accessed project was the creation of the entire Orange County Courthouses Self-Help Website in 2010 – 2012 before attending UCI Law School.<br><br>" +
                "Outside of legal practice, Jordan dedicates his time to programming “CounselBot,” a fully voiced legal A.I. in 65+ languages that dynamically completes any legal procedure and capable of programming itself, as well as a fully voiced map system listing homeless and natural disaster resources throughout California. " +
                "Lastly, he has a personal passion for mentoring individuals with disabilities, stemming from his experiences with an inability to speak until the third grade and surviving a high school shooting where he was shot in the head.<br><br>" +
                "His work has earned him recognition by Google as an official legal/programming “Unicorn” and has enabled allowed him to address inefficiencies in the legal fields, particularly for underserved communities and individuals with disabilities." + "<br><br>~~~<br><br>";
        // Holds one store link and one video link, each followed by a short description, and ends
        // with the same divider.
        String url3 = "<b>COUNSELBOT LEGAL PROGRAM</b><br><u><a href=\"https://play.google.com/store/apps/details?id=com.telririx.mai.esq_ai_simplified_estate_planning\">CounselBot® - Estate Planning - CA (Public Demo) [Free]</a></u><br>" +
                "This program is an innovative legal A.I. that enhances accessibility in legal services, ensuring secure and efficient document and procedure completion, all while offline for privacy assurance. This is a publicly available demonstration module (in 35+ fully-voiced languages)<br><br>" +
                "<u><a href=\"https://www.youtube.com/watch?v=E2ah1DkIPpQ\">Advanced CounselBot (Video)</a></u><br>" +
                "The more advanced module is SaaS for law firms and it is in 65+ fully-voiced languages while also being able to program itself." + "<br><br>~~~<br><br>";
        // As the last block it has no trailing divider; each list item is a store link followed by
        // a blank line, except the final one.
        String url4 = "<b>MORE FREE LEGAL PROGRAMS/GUIDES</b><br>" +
                "- <u><a href=https://play.google.com/store/apps/details?id=com.telririx.mai.scug_homeless_disaster_resources>\"Homeless Resources - CA (SCUG) [Free]\"</a></u><br><br>" +
                "- <u><a href=https://play.google.com/store/apps/details?id=com.telririx.mai.scug_info_doi_constitution>\"US Constitution - Voice (SCUG) [Free]\"</a></u><br><br>" +
                "- <u><a href=https://play.google.com/store/apps/details?id=com.telririx.mai.scug_small_claims>\"Small Claims Guide - CA (SCUG) [Free]\"</a></u><br><br>" +
                "- <u><a href=https://play.google.com/store/apps/details?id=com.telririx.mai.scug_info_miranda_rights>\"Miranda Rights - Voice (SCUG) [Free]\"</a></u><br><br>" +
                "- <u><a href=https://play.google.com/store/apps/details?id=com.telririx.mai.incremental_timer_misc>\"Incri-Timer - Incremental Timer for Tea & Coffee [Free]\"</a></u>"
                ;

        TextView textView1 = findViewById(R.id.textView1);
        // Concatenation order sets display order; legacy mode turns the anchors into link spans
        // and each <br> into a line break.
        textView1.setText(Html.fromHtml(url1 + url2 + url3 + url4, Html.FROM_HTML_MODE_LEGACY));
        // Without a LinkMovementMethod the link spans would render but ignore taps; this covers
        // every link in the combined text, not only the video one.
        textView1.setMovementMethod(LinkMovementMethod.getInstance()); /* for youtube link */

        /* Buttons */
        final Button menuButton = findViewById(R.id.menuButton);
        // Menu navigation is delegated to ActionClickListener; this screen passes 6, and the other
        // three screens pass 7, 8 and 9.
        menuButton.setOnClickListener(new ActionClickListener(6, this));
    }


    // Text-to-Speech init callback: selects English and warns if it is unavailable
    @Override
    public final void onInit(int status) {
        // Only a SUCCESS status leads to choosing a language; any other status shows the failure
        // toast.
        if (status == TextToSpeech.SUCCESS) {
            // Reads the tts field, so it relies on onCreate having assigned it; setLanguage
            // reports problems through its return code rather than by throwing.
            int result = tts.setLanguage(Locale.ENGLISH);
            // Only the missing-data and not-supported codes trigger the warning; other results,
            // such as the language being available, pass silently.
            if (result == TextToSpeech.LANG_MISSING_DATA || result == TextToSpeech.LANG_NOT_SUPPORTED) {
                Toast.makeText(this, "Language not supported or missing data. Connect to the internet or download the English language pack in your device's settings.", Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(this, "Initialization of Text To Speech failed. Connect to the internet or download the English language pack in your device's settings.", Toast.LENGTH_SHORT).show();
        }
    }


    /* to shut off Voice on Text-to-Speech and on other activities when app goes dark */
    @Override
    public final void onDestroy() {
        // Needed because no engine is created when talking was off.
        if (tts != null) {
            // Speech is stopped before shutdown so nothing keeps playing, and shutdown releases
            // the engine, after which this instance cannot be used again.
            tts.stop();
            tts.shutdown();
        }
        super.onDestroy();
    }

    @Override
    public final void onStop() {
        // Only stops current speech and keeps the engine, which is released later in onDestroy.
        if (tts != null) {
            tts.stop();
        }
        super.onStop();

        // Called after super.onStop(). backCallback is always set in onCreate, so it is non-null here.
        backCallback.remove();
    }


}
