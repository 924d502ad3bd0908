/*
 * Robolectric tests of the start-up path. The launcher screen reads stored preferences and routes
 * to the terms screen, the update screen or the first main screen. The terms and voice screens
 * write the preferences that move later launches along. launch builds the launcher and returns the
 * intent it started, so each routing check depends on what the test has stored so far.
 */
package com.telririx.mai.scug_homeless_disaster_resources;

import static com.telririx.mai.scug_homeless_disaster_resources.AppTestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.SharedPreferences;
import android.speech.tts.TextToSpeech;
import android.widget.CheckBox;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LaunchFlowTest {
    private final SharedPreferences prefs = prefs(RuntimeEnvironment.getApplication());

    /**
     * Returns the launcher's next started intent; if the launcher started nothing this is null and
     * the callers' getComponent throws.
     */
    private Intent launch() {
        AB_A1_MainActivity launcher = Robolectric.buildActivity(AB_A1_MainActivity.class).setup().get();
        return shadowOf(launcher).getNextStartedActivity();
    }

    @Test
    public void launcherRoutesByTermsAndDownload() {
        assertEquals(AA_1A_TOS_TermsOfService.class.getName(), launch().getComponent().getClassName());

        // Steps add to one another: this flag stays set for the download step below, so that step
        // runs with terms already accepted.
        prefs.edit().putBoolean("statementTOSPrivacyGeneralDisclaimer_2025-09-03", true).commit();
        Intent update = launch();
        assertEquals(AB_A3_MainActivityUpdateScreen.class.getName(), update.getComponent().getClassName());
        // The update screen is started with clear-top, clear-task and new-task together, so it
        // replaces the existing task instead of stacking on the launcher.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK, update.getFlags());

        // tier2CatLastEntry is seeded with 4 so the 0 asserted after launch shows the launcher
        // reset it. The same launch also writes voiceIntro 1 and settingsChecked false.
        prefs.edit().putInt("download", 1).putInt("tier2CatLastEntry", 4).commit();
        assertEquals(AB_A2_MainActivityFirstScreen.class.getName(), launch().getComponent().getClassName());
        assertEquals(1, prefs.getInt("voiceIntro", -1));
        assertFalse(prefs.getBoolean("settingsChecked", true));
        assertEquals(0, prefs.getInt("tier2CatLastEntry", -1));

        // blockExit must come before the EXIT launch; with it in place setup throws
        // SecurityException, and the activity is already marked as finishing.
        blockExit();
        ActivityController<AB_A1_MainActivity> exit = Robolectric.buildActivity(AB_A1_MainActivity.class, new Intent().putExtra("EXIT", true));
        assertThrows(SecurityException.class, exit::setup);
        assertTrue(exit.get().isFinishing());
    }

    @Test
    public void termsShowStatementsAndAgreeOpensVoiceSetup() {
        AA_1A_TOS_TermsOfService terms = Robolectric.buildActivity(AA_1A_TOS_TermsOfService.class).setup().get();
        assertTrue(((TextView) terms.findViewById(R.id.textView2)).getText().toString().endsWith(terms.getString(R.string.tos_statement)));
        // Ticking all three boxes is the precondition for agree to move on.
        for (int id : new int[]{R.id.checkBox1, R.id.checkBox2, R.id.checkBox3}) {
            ((CheckBox) terms.findViewById(id)).setChecked(true);
        }
        click(terms, R.id.agree);
        Intent next = shadowOf(terms).getNextStartedActivity();
        assertEquals(AA_1C_AuthVoiceTextSize_Settings.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void termsWithUntickedBoxesMarkThemAndStay() {
        AA_1A_TOS_TermsOfService terms = Robolectric.buildActivity(AA_1A_TOS_TermsOfService.class).setup().get();
        ((CheckBox) terms.findViewById(R.id.checkBox2)).setChecked(true);
        // Only the second box is ticked, so the first and third must carry the error and focus
        // must land on the first.
        click(terms, R.id.agree);
        CheckBox first = terms.findViewById(R.id.checkBox1);
        assertEquals("This needs to be checked to continue", first.getError().toString());
        assertNotNull(((CheckBox) terms.findViewById(R.id.checkBox3)).getError());
        assertNull(((CheckBox) terms.findViewById(R.id.checkBox2)).getError());
        assertTrue(first.hasFocus());
        assertEquals("You need to accept all above to continue", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(terms).getNextStartedActivity());
    }

    @Test
    public void backOnTermsClosesTheApp() {
        AA_1A_TOS_TermsOfService terms = Robolectric.buildActivity(AA_1A_TOS_TermsOfService.class).setup().get();
        // Back on the terms relaunches the launcher with EXIT true, the same intent the main menu
        // uses to end the app.
        terms.getOnBackPressedDispatcher().onBackPressed();
        Intent next = shadowOf(terms).getNextStartedActivity();
        assertEquals(AB_A1_MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getBooleanExtra("EXIT", false));
    }

    @Test
    public void voiceChoiceSavesDefaultsAndOpensUpdate() {
        AA_1C_AuthVoiceTextSize_Settings voice = Robolectric.buildActivity(AA_1C_AuthVoiceTextSize_Settings.class).setup().get();
        // Seeded after setup and just before the click, so the asserted values are the ones the
        // click wrote. checkerLastUpdatedOnDate goes to an empty string and download from 1 to 0.
        prefs.edit().putString("checkerLastUpdatedOnDate", "old").putInt("download", 1).commit();
        // Choosing voice off still records terms acceptance, keeps the screen on and stores speed
        // "2" before opening the update screen.
        click(voice, R.id.voice_off);
        assertFalse(prefs.getBoolean("TalkOn_pref", true));
        assertTrue(prefs.getBoolean("statementTOSPrivacyGeneralDisclaimer_2025-09-03", false));
        assertTrue(prefs.getBoolean("ScreenOn_pref", false));
        assertEquals("2", prefs.getString("voiceSpeed_pref", null));
        assertEquals("", prefs.getString("checkerLastUpdatedOnDate", null));
        assertEquals(0, prefs.getInt("download", -1));
        assertEquals(AB_A3_MainActivityUpdateScreen.class.getName(), shadowOf(voice).getNextStartedActivity().getComponent().getClassName());

        click(voice, R.id.voice_on);
        assertTrue(prefs.getBoolean("TalkOn_pref", false));
    }

    @Test
    public void screensSpeakAtTheStoredRate() {
        // Speed "5" is expected to give rate 270, against 70 for "0" elsewhere in these tests.
        prefs.edit().putBoolean("TalkOn_pref", true).putString("voiceSpeed_pref", "5").commit();
        AB_A4_MainActivityNoInternetScreen screen = Robolectric.buildActivity(AB_A4_MainActivityNoInternetScreen.class).setup().get();
        assertTrue(speak(screen.tts).contains("No Internet Connection Found"));
        assertEquals(270, rate(screen.tts));
    }
}
