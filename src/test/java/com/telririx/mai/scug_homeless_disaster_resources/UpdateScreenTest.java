/*
 * Checks the update screen that runs after setup and the no-internet screens it can lead to.
 * newInstall writes the preferences a fresh install has once the voice setup is done, then builds
 * the update screen. Each test reads the screen that follows from the started-activity queue and
 * checks the preferences the screen wrote. Network loss is set up through Robolectric's
 * connectivity shadow before a screen is built.
 */
package com.telririx.mai.scug_homeless_disaster_resources;

import static com.telririx.mai.scug_homeless_disaster_resources.AppTestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.dispatch.MultiCallback;
import com.google.firebase.database.DatabaseReference;

@RunWith(RobolectricTestRunner.class)
public class UpdateScreenTest {
    /**
     * Unlike the other tests, these prefs are not preset to a passed update, so each test starts
     * from the state it writes itself.
     */
    private final SharedPreferences prefs = prefs(RuntimeEnvironment.getApplication());

    /** As the voice setup leaves a new install. */
    private AB_A3_MainActivityUpdateScreen newInstall() {
        // The empty check date and download 0 are what a new install has, so the screen runs its
        // full download.
        prefs.edit().putBoolean("statementTOSPrivacyGeneralDisclaimer_2025-09-03", true).putInt("voiceIntro", 0)
                .putInt("download", 0).putString("checkerLastUpdatedOnDate", "").putBoolean("TalkOn_pref", false).commit();
        return Robolectric.buildActivity(AB_A3_MainActivityUpdateScreen.class).setup().get();
    }

    private static String name(Intent intent) {
        return intent.getComponent().getClassName();
    }

    @Test
    public void downloadFillsTheListsThenTheRefusedCheckResetsSettings() {
        AB_A3_MainActivityUpdateScreen screen = newInstall();
        Intent next = nextStarted(screen);
        // The download stores each list as a size plus one value per index, here 3 homeless
        // entries and 2 emergency entries.
        assertEquals(3, prefs.getInt("hoshclRes_Size", 0));
        assertEquals(2, prefs.getInt("emerRes_Size", 0));
        assertTrue(prefs.getString("hoshclRes_TitleText_0", "").contains("~~Downtown Shelter and Clinic~~"));

        // After the download, the check is refused: updateState is 2, the no-internet screen 2
        // opens, download stays 0, and speech is switched back on.
        assertEquals(2, screen.updateState);
        assertEquals(AB_A4_MainActivityNoInternetScreen2.class.getName(), name(next));
        assertEquals(0, prefs.getInt("download", -1));
        assertTrue(prefs.getBoolean("TalkOn_pref", false));
    }

    @Test
    public void listsAlreadyLatestStoreTheCheckTime() {
        // With a stored check date and download 1, the lists count as current, so nothing is
        // downloaded and the size stays 0.
        prefs.edit().putString("checkerLastUpdatedOnDate", "2025-09-03_12-00-00").putInt("voiceIntro", 2).putInt("download", 1).commit();
        AB_A3_MainActivityUpdateScreen screen = Robolectric.buildActivity(AB_A3_MainActivityUpdateScreen.class).setup().get();
        nextStarted(screen);
        assertEquals(1, screen.introMode);
        // The stored time has the form four-digit year, month and day, then an underscore and
        // three two-digit fields, all joined by dashes.
        assertTrue(prefs.getString("storedPushTimeCheckerLastDateStringParse", "").matches("\\d{4}-\\d\\d-\\d\\d_\\d\\d-\\d\\d-\\d\\d"));
        assertEquals(0, prefs.getInt("hoshclRes_Size", 0));
    }

    @Test
    public void databaseFailureFailsTheUpdate() {
        AB_A3_MainActivityUpdateScreen screen = newInstall();
        nextStarted(screen);
        // A read from a database that does not exist is handed to the screen through
        // MultiCallback, and it sets choice to 2.
        new DatabaseReference("file:no-such-database").child("resources").addListenerForSingleValueEvent(new MultiCallback(16, screen));
        Intent next = nextStarted(screen);
        assertEquals(2, screen.choice);
        assertEquals(AB_A4_MainActivityNoInternetScreen2.class.getName(), name(next));
    }

    @Test
    public void noNetworkLeadsToTheNoInternetScreen() throws Exception {
        noNetwork();
        // With no network, following the screens from a new install ends on the first no-internet
        // screen.
        AB_A4_MainActivityNoInternetScreen offline = (AB_A4_MainActivityNoInternetScreen) follow(newInstall());
        assertNotNull(offline);

        click(offline, R.id.menuButton);
        // The menuButton retries by starting the update screen again. menuButton2 and back both
        // start a screen with the EXIT extra set to true.
        assertEquals(AB_A3_MainActivityUpdateScreen.class.getName(), name(shadowOf(offline).getNextStartedActivity()));
        click(offline, R.id.menuButton2);
        assertTrue(shadowOf(offline).getNextStartedActivity().getBooleanExtra("EXIT", false));
        offline.getOnBackPressedDispatcher().onBackPressed();
        assertTrue(shadowOf(offline).getNextStartedActivity().getBooleanExtra("EXIT", false));
    }

    @Test
    public void failedValidationScreenExits() {
        AB_A4_MainActivityNoInternetScreen2 failed = Robolectric.buildActivity(AB_A4_MainActivityNoInternetScreen2.class).setup().get();
        click(failed, R.id.menuButton2);
        Intent exit = shadowOf(failed).getNextStartedActivity();
        // Leaving the failed screen goes to the launcher with EXIT set to true, through the button
        // or through back.
        assertEquals(AB_A1_MainActivity.class.getName(), name(exit));
        assertTrue(exit.getBooleanExtra("EXIT", false));
        failed.getOnBackPressedDispatcher().onBackPressed();
        assertTrue(shadowOf(failed).getNextStartedActivity().getBooleanExtra("EXIT", false));
    }

    private static void noNetwork() {
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network is how the update screen sees that there is no connection.
        shadowOf(connectivity).setActiveNetworkInfo(null);
    }

    @Test
    public void backCancelsAnUpdateToTheMenu() {
        prefs.edit().putInt("download", 1).putInt("voiceIntro", 2).commit();
        noNetwork(); // the update stops at once, so back is not raced by the reads
        AB_A3_MainActivityUpdateScreen screen = Robolectric.buildActivity(AB_A3_MainActivityUpdateScreen.class).setup().get();
        // With no network, the update screen at once starts the no-internet screen.
        assertEquals(AB_A4_MainActivityNoInternetScreen.class.getName(), name(shadowOf(screen).getNextStartedActivity()));
        screen.getOnBackPressedDispatcher().onBackPressed();
        // Back during an update changes voiceIntro from 2 to 7 and opens the main menu instead of
        // the launcher.
        assertEquals(7, prefs.getInt("voiceIntro", -1));
        assertEquals(AB_A2_MainActivityFirstScreen.class.getName(), name(shadowOf(screen).getNextStartedActivity()));
    }
}
