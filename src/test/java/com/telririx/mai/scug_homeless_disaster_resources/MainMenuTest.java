/*
 * Robolectric tests of the first main-menu screen. They cover its greeting chosen by the stored
 * voiceIntro, its drawer opened from the fab or toolbar toggle, the screen each drawer row starts,
 * and the two ways out of the app. menu stores voiceIntro and then builds the screen, so every
 * greeting depends on that value and on speech preferences written just before. row and drawerOpen
 * let the tests reach a drawer item's view and see whether the drawer is showing.
 */
package com.telririx.mai.scug_homeless_disaster_resources;

import static com.telririx.mai.scug_homeless_disaster_resources.AppTestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.internal.NavigationMenuItemView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class MainMenuTest {
    private final SharedPreferences prefs = behindCheck(RuntimeEnvironment.getApplication());

    /**
     * voiceIntro is committed before setup because the greeting is already produced when setup
     * returns.
     */
    private AB_A2_MainActivityFirstScreen menu(int voiceIntro) {
        prefs.edit().putInt("voiceIntro", voiceIntro).commit();
        return Robolectric.buildActivity(AB_A2_MainActivityFirstScreen.class).setup().get();
    }

    /** The drawer row of a menu item: ViewGroups are walked down to the NavigationMenuItemView. */
    static View row(View parent, int itemId) {
        // Depth-first search: a NavigationMenuItemView matches only when its menu item id equals
        // itemId; any other item view ends that branch.
        if (parent instanceof NavigationMenuItemView) {
            return ((NavigationMenuItemView) parent).getItemData().getItemId() == itemId ? parent : null;
        }
        // Children are tried in order and the first match wins. If nothing below parent matches,
        // null comes back and the caller's performClick throws NullPointerException.
        if (parent instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) parent).getChildCount(); i++) {
                View found = row(((ViewGroup) parent).getChildAt(i), itemId);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    static boolean drawerOpen(Activity menu) {
        // Open is judged only by the navigation view's visibility.
        return menu.findViewById(R.id.nav_view).getVisibility() == View.VISIBLE;
    }

    @Test
    public void greetingSpeaksAtTheStoredRate() {
        // Speed "6" is expected to give rate 300.
        prefs.edit().putBoolean("TalkOn_pref", true).putString("voiceSpeed_pref", "6").commit();
        // voiceIntro 7 gives the update-cancelled greeting as both toast and speech, and 1 gives
        // the welcome line. With speech off, 2 gives only the "Main Menu" toast and leaves tts
        // null.
        AB_A2_MainActivityFirstScreen menu = menu(7);
        assertEquals("Update Cancelled. Main Menu", ShadowToast.getTextOfLatestToast());
        assertEquals("Update Cancelled. Main Menu", speak(menu.tts));
        assertEquals(300, rate(menu.tts));

        menu = menu(1);
        assertEquals("Welcome to skug: Homeless & Natural Disaster Resources for California.", speak(menu.tts));

        prefs.edit().putBoolean("TalkOn_pref", false).commit();
        assertNull(menu(2).tts);
        assertEquals("Main Menu", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void checkedGreetingShowsStoredDatePlusOneMinuteOrNoDate() {
        // The expected toast shows the stored moment plus one minute, with weekday, month name,
        // day, year and a 12-hour clock: a stored 13-59-00 becomes 02:00 PM.
        prefs.edit().putString("storedPushTimeCheckerLastDateStringParse", "2025-03-02_13-59-00").commit();
        menu(6);
        assertEquals("You can check again at:\nSunday, March 02, 2025, 02:00 PM", ShadowToast.getTextOfLatestToast());

        // An unparsable value does not fail the screen; the text after "at" is simply empty in
        // both toast and speech.
        prefs.edit().putString("storedPushTimeCheckerLastDateStringParse", "not a date").putBoolean("TalkOn_pref", true).commit();
        AB_A2_MainActivityFirstScreen menu = menu(6);
        assertEquals("You can check again at:\n", ShadowToast.getTextOfLatestToast());
        assertEquals("Congrats! You have the most recent update. You can check again at ", speak(menu.tts));
    }

    @Test
    public void fabAndToolbarToggleOpenTheDrawer() {
        prefs.edit().putBoolean("TalkOn_pref", true).commit();
        AB_A2_MainActivityFirstScreen menu = menu(5);
        speak(menu.tts);
        assertFalse(drawerOpen(menu));
        click(menu, R.id.fab);
        assertTrue(drawerOpen(menu));
        // Opening the drawer from the fab also stops speech.
        assertTrue(shadowOf(menu.tts).isStopped());
        // With the drawer open, back only closes it and the menu screen stays.
        menu.getOnBackPressedDispatcher().onBackPressed();
        assertFalse(drawerOpen(menu));

        // The toolbar's first child is the view clicked as the drawer toggle; each click flips the
        // drawer between open and shut.
        View toggle = ((ViewGroup) menu.findViewById(R.id.toolbar)).getChildAt(0);
        toggle.performClick();
        assertTrue(drawerOpen(menu));
        toggle.performClick();
        assertFalse(drawerOpen(menu));
    }

    @Test
    public void drawerRowsOpenTheirScreensAndCloseTheDrawer() {
        Object[][] rows = {
                {R.id.nav_map, AC_A_MENU_A1_MapsSelections_HomelessResources.class},
                {R.id.nav_map_natural, AC_A_MENU_A2_MapsSelections_Emergency.class},
                {R.id.nav_guides, AY_A_MENU_Phones_MainMenuSCUGGeoAreasChapters.class},
                {R.id.nav_update, AB_A3_MainActivityUpdateScreen.class},
                {R.id.nav_about_lawpp, ZZ_A1_MainMenuSCUGAboutLAWPP.class},
                {R.id.nav_other_lawpp_programs, ZZ_A2_MainMenuOtherLAWPPPrograms.class},
                {R.id.nav_special_thanks, ZZ_A3_LAWPPSpecialThanks.class},
                {R.id.nav_why_ads, ZZ_A4_MainMenuSCUGWhyAds.class},
                {R.id.nav_report_problem, ZZ_A5_MainMenuSCUGReportProblem.class},
                {R.id.nav_tos, ZZ_B1_MainMenuSCUGTOS.class},
                {R.id.nav_privacy, ZZ_B2_MainMenuSCUGPrivacy.class},
                {R.id.nav_general_disclaimer, ZZ_B3_MainMenuSCUGGeneralDisclaimer.class},
                {R.id.nav_licenses, ZZ_B4_MainMenuSCUGLicenses.class}};
        // Seeded so the values after the loop show what the thirteen rows wrote. tier1CatLastEntry
        // goes from 1 to 3, tier2CatLastEntry from 4 to 0 and voiceIntro from 1 to 2, and the fab
        // ends up GONE.
        prefs.edit().putInt("tier1CatLastEntry", 1).putInt("tier2CatLastEntry", 4).commit();
        AB_A2_MainActivityFirstScreen menu = menu(1);
        for (Object[] r : rows) {
            // The drawer is reopened before each row, since each row click closes it.
            click(menu, R.id.fab);
            row(menu.findViewById(R.id.nav_view), (Integer) r[0]).performClick();
            assertEquals(((Class<?>) r[1]).getName(), shadowOf(menu).getNextStartedActivity().getComponent().getClassName());
            assertFalse(drawerOpen(menu));
        }
        assertEquals(3, prefs.getInt("tier1CatLastEntry", -1));
        assertEquals(0, prefs.getInt("tier2CatLastEntry", -1));
        assertEquals(2, prefs.getInt("voiceIntro", -1));
        assertEquals(View.GONE, menu.fab.getVisibility());
    }

    /**
     * Both exit paths must finish the menu and start the launcher with EXIT true, the intent the
     * launcher test shows it answers by finishing.
     */
    private static void assertExits(Activity menu) {
        assertTrue(menu.isFinishing());
        Intent exit = shadowOf(menu).getNextStartedActivity();
        assertEquals(AB_A1_MainActivity.class.getName(), exit.getComponent().getClassName());
        assertTrue(exit.getBooleanExtra("EXIT", false));
    }

    @Test
    public void exitRowEndsTheApp() {
        prefs.edit().putBoolean("TalkOn_pref", true).commit();
        AB_A2_MainActivityFirstScreen menu = menu(2);
        row(menu.findViewById(R.id.nav_view), R.id.exit_the_app).performClick();
        // The exit row shuts the speech engine down rather than only stopping it.
        assertTrue(shadowOf(menu.tts).isShutdown());
        assertExits(menu);
    }

    @Test
    public void backTwiceExits() {
        // Speed "0" is expected to give rate 70 for the exit prompt.
        prefs.edit().putBoolean("TalkOn_pref", true).putString("voiceSpeed_pref", "0").commit();
        AB_A2_MainActivityFirstScreen menu = menu(2);
        menu.getOnBackPressedDispatcher().onBackPressed();
        assertEquals("Click BACK twice to exit", ShadowToast.getTextOfLatestToast());
        assertEquals("Click BACK twice to exit", speak(menu.tts));
        assertEquals(70, rate(menu.tts));
        assertFalse(menu.isFinishing());

        // Waiting 3 seconds lets the first press expire, so the next press counts as a first press
        // again and the screen stays. Only two presses close together exit.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        menu.getOnBackPressedDispatcher().onBackPressed();
        assertFalse(menu.isFinishing());
        menu.getOnBackPressedDispatcher().onBackPressed();
        assertExits(menu);
    }
}
