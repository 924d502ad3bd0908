/*
 * Routes each launch: an EXIT extra ends the process, otherwise the stored preferences choose the
 * next screen. Without accepted terms it opens AA_1A_TOS_TermsOfService; with terms accepted but
 * download still 0 it starts the update screen in a fresh task. Otherwise it resets the intro
 * code, the download flag, the settings-checked flag and the three menu positions, then opens the
 * main menu. It sets no layout of its own.
 */
package com.telririx.mai.scug_homeless_disaster_resources;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;

import com.google.android.gms.internal.measurement.SharedPrefsWriter;

import appcompat.BaseSpeechActivity;

import prefs.PrefsNameProvider;

public class AB_A1_MainActivity extends BaseSpeechActivity {

    //global shared instance for data write and view buttons
    public SharedPreferences prefs;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        //Initialize SharedPreferences
        prefs = getSharedPreferences(PrefsNameProvider.getPrefsName(this), Context.MODE_PRIVATE);

        //Exit Procedure
        if(getIntent().getBooleanExtra("EXIT", false)) {
            finish();
            System.exit(0);
            return;
        }

        //-------------------
        boolean tos = prefs.getBoolean("statementTOSPrivacyGeneralDisclaimer_2025-09-03", Boolean.parseBoolean(null)); // accepted TOS
        //-----
        int download = prefs.getInt("download", 0); //initial data

        if(!tos) {                                          //Not accepted
            //show the TOS first
            if(getIntent().getBooleanExtra("EXIT", false)) {
                System.exit(0);
            }
            else {
                startActivity(new Intent(AB_A1_MainActivity.this, AA_1A_TOS_TermsOfService.class));
                overridePendingTransition(0, 0);
            }
        }
        else if(download == 0) {                            //Run 1st Time

            Intent lintent = new Intent(AB_A1_MainActivity.this, AB_A3_MainActivityUpdateScreen.class);
            // Clearing the task and starting a new one leaves the update screen as the only
            // activity in its task.
            lintent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
            lintent.putExtra("IFCLOSE", true);
            lintent.putExtra("VOICEINTRO", true);
            //run update
            startActivity(lintent);

            overridePendingTransition(0, 0);
        }

        else {
            // Code 1 makes AB_A2_MainActivityFirstScreen speak its welcome sentence.
            SharedPrefsWriter.putInt(prefs, "voiceIntro", 1);

            SharedPrefsWriter.putInt(prefs, "download", 1);
            SharedPreferences.Editor edit23 = prefs.edit();
            edit23.putBoolean("settingsChecked", false);
            edit23.commit();

            // reset last entry for sub and sub-sub menu
            SharedPrefsWriter.putInt(prefs, "tier1CatLastEntry", 0);
            SharedPrefsWriter.putInt(prefs, "tier2CatLastEntry", 0);

            //always show the top of tier 3
            SharedPreferences.Editor ttier3CatLastEntry = prefs.edit();
            ttier3CatLastEntry.putInt("tier3CatLastEntry", 0);
            ttier3CatLastEntry.commit();

            //open the main menu
            Intent lintent = new Intent(AB_A1_MainActivity.this, AB_A2_MainActivityFirstScreen.class);
            // This flag keeps the main menu out of the recent-apps list.
            lintent.setFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
            startActivity(lintent);

            overridePendingTransition(0, 0);

        }

    }

}
