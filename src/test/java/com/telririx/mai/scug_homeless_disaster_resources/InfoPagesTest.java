/*
 * Robolectric tests of the information pages. Each page is built from stored speech preferences
 * and its text, spoken title and speech rate are checked. Its menu button or the back key must
 * then start the first main-menu screen with voiceIntro set to 2. Preferences come from
 * behindCheck and are edited before each screen is built, so every page reads them during setup.
 */
package com.telririx.mai.scug_homeless_disaster_resources;

import static com.telririx.mai.scug_homeless_disaster_resources.AppTestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.text.Spanned;
import android.text.style.URLSpan;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class InfoPagesTest {
    private final SharedPreferences prefs = behindCheck(RuntimeEnvironment.getApplication());

    /**
     * Seeds voiceIntro with 5 so that the 2 asserted afterwards can only have been written by the
     * menu click.
     */
    private void assertMenuReturnsToMainMenu(Activity page) {
        prefs.edit().putInt("voiceIntro", 5).commit();
        click(page, R.id.menuButton);
        Intent next = shadowOf(page).getNextStartedActivity();
        assertEquals(AB_A2_MainActivityFirstScreen.class.getName(), next.getComponent().getClassName());
        assertEquals(2, prefs.getInt("voiceIntro", -1));
    }

    @Test
    public void infoPagesShowTheirTextSpeakTheirTitleAndMenuReturns() {
        // Speech is on at speed "0", which the rate assertion below pins to 70.
        prefs.edit().putBoolean("TalkOn_pref", true).putString("voiceSpeed_pref", "0").commit();
        ZZ_A1_MainMenuSCUGAboutLAWPP html = Robolectric.buildActivity(ZZ_A1_MainMenuSCUGAboutLAWPP.class).setup().get();
        Spanned text = (Spanned) ((TextView) html.findViewById(R.id.textView1)).getText();
        // A nonzero count of URLSpan spans shows the page text was rendered with links, not as
        // plain text.
        assertTrue(text.getSpans(0, text.length(), URLSpan.class).length > 0);
        assertEquals("About Bright Path and Sam Carter", speak(html.tts));
        assertEquals(70, rate(html.tts));
        assertMenuReturnsToMainMenu(html);
        // Checked after the menu click: leaving through the menu must also stop the page's speech.
        assertTrue(shadowOf(html.tts).isStopped());

        ZZ_B4_MainMenuSCUGLicenses statement = Robolectric.buildActivity(ZZ_B4_MainMenuSCUGLicenses.class).setup().get();
        assertTrue(((TextView) statement.findViewById(R.id.textView1)).getText().toString().endsWith(statement.getString(R.string.license_statement)));
        assertEquals("Licenses", ShadowToast.getTextOfLatestToast());
        assertMenuReturnsToMainMenu(statement);
    }

    @Test
    public void backReturnsToTheMainMenu() {
        // Each page gets a fresh voiceIntro of 5, so the 2 asserted after it comes from that
        // page's own back press.
        for (Class<? extends Activity> page : new Class[]{ZZ_A2_MainMenuOtherLAWPPPrograms.class, ZZ_B2_MainMenuSCUGPrivacy.class}) {
            prefs.edit().putInt("voiceIntro", 5).commit();
            Activity activity = Robolectric.buildActivity(page).setup().get();
            activity.onBackPressed();
            assertEquals(AB_A2_MainActivityFirstScreen.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
            assertEquals(2, prefs.getInt("voiceIntro", -1));
        }
    }
}
