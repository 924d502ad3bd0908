/*
 * Checks the settings screen reached from the main menu's drawer: what opening it shows, says and
 * stores, that each preference row writes its value when clicked, and that leaving it rebuilds the
 * menu with the new settings. Every test builds the menu through menu(), which sets voiceIntro to
 * 2 first. It then opens the settings through openSettings, which clicks the drawer row and runs
 * the main looper so the fragment's rows exist before rows() looks for them.
 */
package com.telririx.mai.scug_homeless_disaster_resources;

import static com.telririx.mai.scug_homeless_disaster_resources.AppTestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    /**
     * These prefs are written before the menu is built, so the menu reads them when it is created.
     */
    private final SharedPreferences prefs = behindCheck(RuntimeEnvironment.getApplication());

    private ActivityController<AB_A2_MainActivityFirstScreen> menu() {
        // voiceIntro is set to 2 before the menu is built; opening the settings then moves it to
        // 3.
        prefs.edit().putInt("voiceIntro", 2).commit();
        // The controller is returned, not the activity, so a test can ask it for the menu again
        // after the menu is rebuilt.
        return Robolectric.buildActivity(AB_A2_MainActivityFirstScreen.class).setup();
    }

    /** Clicks the drawer's settings row and lets the fragment transaction run. */
    private static AB_A2_MainActivityFirstScreen openSettings(AB_A2_MainActivityFirstScreen menu) {
        // MainMenuTest.row finds the settings row in the navigation drawer.
        MainMenuTest.row(menu.findViewById(R.id.nav_view), R.id.nav_settings).performClick();
        // Without running the queued tasks, the fragment container is still empty and rows()
        // fails.
        shadowOf(Looper.getMainLooper()).idle();
        return menu;
    }

    private static int keepScreenOn(AB_A2_MainActivityFirstScreen menu) {
        // Only the keep-screen-on bit is kept: 0 means the flag is off and any other value means
        // it is on.
        return menu.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON;
    }

    /** The preference rows shown in the fragment container (a list inside a scroll view). */
    private static ViewGroup rows(AB_A2_MainActivityFirstScreen menu) {
        ViewGroup container = menu.findViewById(R.id.fragment_container);
        // The container's first child holds the list, and the list's children are the rows; a
        // change to this nesting makes the casts throw.
        return (ViewGroup) ((ViewGroup) container.getChildAt(0)).getChildAt(0);
    }

    private static String title(View row) {
        // The title is the first text of the row's first child group.
        return ((TextView) ((ViewGroup) ((ViewGroup) row).getChildAt(0)).getChildAt(0)).getText().toString();
    }

    @Test
    public void settingsRowShowsThePreferenceRows() {
        // The screen pref starts off, so the flag is 0 before the settings open. It is set to true
        // afterwards, which shows that opening the settings applies the stored value.
        prefs.edit().putBoolean("TalkOn_pref", true).putBoolean("ScreenOn_pref", false).commit();
        AB_A2_MainActivityFirstScreen menu = menu().get();
        assertEquals(0, keepScreenOn(menu));
        prefs.edit().putBoolean("ScreenOn_pref", true).commit();
        openSettings(menu);
        assertNotEquals(0, keepScreenOn(menu));
        assertEquals("Settings", ShadowToast.getTextOfLatestToast());
        assertEquals("Settings", speak(menu.tts));
        assertEquals(3, prefs.getInt("voiceIntro", -1));
        // While the settings are shown, both the view_to_hide view and the floating button are
        // hidden.
        assertEquals(View.GONE, menu.findViewById(R.id.view_to_hide).getVisibility());
        assertEquals(View.GONE, menu.fab.getVisibility());
        ViewGroup rows = rows(menu);
        // Exactly three rows, in this order: voice, keep screen on, voice speed.
        assertEquals(3, rows.getChildCount());
        assertEquals("Voice", title(rows.getChildAt(0)));
        assertEquals("Keep screen on", title(rows.getChildAt(1)));
        assertEquals("Voice speed", title(rows.getChildAt(2)));
    }

    @Test
    public void changesAreWrittenAndTheMenuGreetsSettingsApplied() {
        // The starting values are the opposite of what a click gives, so each click shows a
        // change: speech from off to on, screen from on to off, speed from "2" to "6".
        prefs.edit().putBoolean("TalkOn_pref", false).putBoolean("ScreenOn_pref", true).putString("voiceSpeed_pref", "2").commit();
        ActivityController<AB_A2_MainActivityFirstScreen> controller = menu();
        AB_A2_MainActivityFirstScreen menu = openSettings(controller.get());
        ViewGroup rows = rows(menu);
        rows.getChildAt(0).performClick();
        assertTrue(prefs.getBoolean("TalkOn_pref", false));
        rows.getChildAt(1).performClick();
        assertFalse(prefs.getBoolean("ScreenOn_pref", true));
        rows.getChildAt(2).performClick();
        AlertDialog speeds = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        // Clicking item 6 of the speed list stores the string "6".
        shadowOf(speeds).clickOnItem(6);
        assertEquals("6", prefs.getString("voiceSpeed_pref", null));

        // Back goes through the dispatcher the way a key press would, and idling lets the menu be
        // rebuilt.
        menu.getOnBackPressedDispatcher().onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        AB_A2_MainActivityFirstScreen again = controller.get();
        // The controller now holds a new menu instance, which shows that the menu was rebuilt and
        // not only had the fragment removed.
        assertNotSame(menu, again);
        assertEquals("Settings Applied", ShadowToast.getTextOfLatestToast());
        assertEquals("Settings Applied", speak(again.tts));
        // With speed "6" saved, the new menu's speech engine reports a rate of 300, as read by
        // rate().
        assertEquals(300, rate(again.tts));
        assertEquals(View.VISIBLE, again.findViewById(R.id.view_to_hide).getVisibility());
        assertEquals(View.VISIBLE, again.fab.getVisibility());
        // The settings fragment is gone from the container, and the hidden views are visible
        // again.
        assertNull(again.getSupportFragmentManager().findFragmentById(R.id.fragment_container));
    }
}
