/*
 * Settings screen with two voice buttons and a routine that writes the app's default preferences.
 * onCreate opens the shared preferences file named by PrefsNameProvider and gives each button a
 * VoiceToggleClickListener on this activity, 0 for voice_on and 1 for voice_off.
 * saveDefaultSettings writes through the prefs field, so it must run only after onCreate has set
 * it.
 */
package com.telririx.mai.scug_homeless_disaster_resources;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.Button;

import com.google.android.gms.internal.measurement.SharedPrefsWriter;

import appcompat.BaseSpeechActivity;

import prefs.PrefsNameProvider;

import app.tts.VoiceToggleClickListener;

public class AA_1C_AuthVoiceTextSize_Settings extends BaseSpeechActivity {

    public static final int CAT_INDEX = 0;

    //global shared instance for data write and view buttons
    public SharedPreferences prefs;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.aa_3_authvoicetextsize_settings);

        //Initialize SharedPreferences
        prefs = getBaseContext().getSharedPreferences(PrefsNameProvider.getPrefsName(getBaseContext()), Context.MODE_PRIVATE);

        Button res1Btn = (Button) findViewById(R.id.voice_on);
        res1Btn.setOnClickListener(new VoiceToggleClickListener(AA_1C_AuthVoiceTextSize_Settings.this, CAT_INDEX));

        Button res2Btn = (Button) findViewById(R.id.voice_off);
        res2Btn.setOnClickListener(new VoiceToggleClickListener(AA_1C_AuthVoiceTextSize_Settings.this, 1));

    }

    /**
     * Writes each default with its own editor and commit, so each value is on disk before the next
     * write starts. The TOS key is the one AB_A1_MainActivity reads, and download 0 sends that
     * activity to the update screen on its next start.
     */
    public final void saveDefaultSettings() {

        //TOS accepted
        SharedPreferences.Editor edit1 = prefs.edit();
        edit1.putBoolean("statementTOSPrivacyGeneralDisclaimer_2025-09-03", true);
        edit1.commit();

        //Screen On
        SharedPreferences.Editor edit2 = prefs.edit();
        edit2.putBoolean("ScreenOn_pref", true);
        edit2.commit();

        //Voice On
        SharedPreferences.Editor edit3 = prefs.edit();
        edit3.putBoolean("TalkOn_pref", true);
        edit3.commit();

        //Voice Speed
        SharedPreferences.Editor edit4 = prefs.edit();
        // Stored as a string; the screens that read it compare it with contentEquals, so "2"
        // becomes a speech rate of 1.25.
        edit4.putString("voiceSpeed_pref", "2");
        edit4.commit();

        //voiceIntro
        SharedPrefsWriter.putInt(prefs, "voiceIntro", 0);

        //Run Once
        SharedPrefsWriter.putInt(prefs, "firstTime", 0);

        //checker last date string
        SharedPreferences.Editor edit6 = prefs.edit();
        edit6.putString("checkerLastUpdatedOnDate", "");
        edit6.commit();

        //verify download
        SharedPrefsWriter.putInt(prefs, "download", 0);

    }

}
