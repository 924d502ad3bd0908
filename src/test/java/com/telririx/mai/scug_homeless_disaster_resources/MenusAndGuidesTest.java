/*
 * Checks the menu and guide screens in Robolectric: which screen each button or back press starts,
 * what the coming-soon buttons say aloud, and which entry numbers a click stores in the shared
 * preferences. Every screen is built fully and driven by clicks. The started intent is then read
 * from Robolectric's queue of started activities, which hands each intent out once, so several
 * clicks on one screen can be checked one after another.
 */
package com.telririx.mai.scug_homeless_disaster_resources;

import static com.telririx.mai.scug_homeless_disaster_resources.AppTestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.content.SharedPreferences;
import android.speech.tts.TextToSpeech;
import android.text.Spanned;
import android.text.style.URLSpan;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowTextToSpeech;

@RunWith(RobolectricTestRunner.class)
public class MenusAndGuidesTest {
    /**
     * The preferences behindCheck returns for the test application are written before any screen
     * is built, so each screen reads them from its first lifecycle step; the tests also read their
     * results here.
     */
    private final SharedPreferences prefs = behindCheck(RuntimeEnvironment.getApplication());

    private static Activity open(Class<? extends Activity> screen) {
        // setup() runs create, start and resume and makes the screen visible, so its click
        // listeners are in place before the test clicks.
        return Robolectric.buildActivity(screen).setup().get();
    }

    private static void assertOpens(Activity from, int buttonId, Class<?> target) {
        // If the click starts nothing, getNextStartedActivity returns null and the chained
        // getComponent() throws, which still fails the test.
        click(from, buttonId);
        assertEquals(target.getName(), shadowOf(from).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void menuButtonsOpenTheirTargetsAndRecordTheEntry() {
        // Both values are preset to numbers the clicks below do not write: 3 and 2 change to 2 and
        // 0, which shows the second button writes both values.
        prefs.edit().putInt("tier2CatLastEntry", 3).putInt("tier3CatLastEntry", 2).commit();
        Activity homeless = open(AC_A_MENU_A1_MapsSelections_HomelessResources.class);
        // Checked with tier2CatLastEntry preset to 3 and before any click, so it is the colour the
        // third button has when the screen opens.
        assertEquals(Color.rgb(255, 245, 130), ((ColorDrawable) homeless.findViewById(R.id.onClickForNextScreen3).getBackground()).getColor());
        assertOpens(homeless, R.id.onClickForNextScreen2, AD_B_MAPS_Content_2_Verge.class);
        assertEquals(2, prefs.getInt("tier2CatLastEntry", -1));
        assertEquals(0, prefs.getInt("tier3CatLastEntry", -1));
        // The same screen is clicked again; the first intent was already taken from the queue, so
        // this one reads the new intent.
        assertOpens(homeless, R.id.onClickForNextScreen1, AD_A1_MENU_B_MapsSelection_SCUGMaps1Homeless.class);

        assertOpens(open(AD_A1_MENU_B_MapsSelection_SCUGMaps1Homeless.class), R.id.onClickForNextScreen3, AD_AB3_MAPS_Content_1C_TransitionalHousing.class);
        // The homeless maps menu's third button stores 3 in tier3CatLastEntry.
        assertEquals(3, prefs.getInt("tier3CatLastEntry", -1));
        assertOpens(open(AC_A_MENU_A2_MapsSelections_Emergency.class), R.id.onClickForNextScreen1, AD_G_MAPS_Content_7_Emergency.class);
        assertOpens(open(AY_A_MENU_Phones_MainMenuSCUGGeoAreasChapters.class), R.id.onClickForNextScreen1, AY_AA_MENU_Phones_MainMenuSCUGChapters_LosAngeles.class);
        assertOpens(open(AY_AA_MENU_Phones_MainMenuSCUGChapters_LosAngeles.class), R.id.onClickForNextScreen5, AY_AB_GUIDES_ConChap_LA_5_Housing.class);
        // The chapter menu's fifth button stores 5, the same way the maps menus store their button
        // numbers.
        assertEquals(5, prefs.getInt("tier3CatLastEntry", -1));
    }

    @Test
    public void comingSoonButtonsSpeak() {
        // Speech is switched on first, so these buttons speak their text rather than staying
        // silent.
        prefs.edit().putBoolean("TalkOn_pref", true).commit();
        // Each row holds the screen to open, the button to click and the exact text the button
        // must speak.
        Object[][] cases = {
                {AC_A_MENU_A1_MapsSelections_HomelessResources.class, R.id.onClickForComingSoon, "More Modules Coming Soon"},
                {AC_A_MENU_A2_MapsSelections_Emergency.class, R.id.onClickForComingSoon, "Updates When There Is a Major Natural Disaster"},
                {AY_A_MENU_Phones_MainMenuSCUGGeoAreasChapters.class, R.id.onClickForNextScreen2, "Coming Soon - San Francisco and Bay Area"},
                {AY_A_MENU_Phones_MainMenuSCUGGeoAreasChapters.class, R.id.onClickForComingSoon, "More Resources Coming Soon"},
                {AY_AA_MENU_Phones_MainMenuSCUGChapters_LosAngeles.class, R.id.onClickForComingSoon, "More Resources Coming Soon"}};
        for (Object[] c : cases) {
            // The cast is unchecked, because the table stores classes as plain Objects.
            Activity menu = open((Class<? extends Activity>) c[0]);
            click(menu, (Integer) c[1]);
            assertEquals(c[2], speakLatest());
            // No intent may be queued after the click: a coming-soon button only speaks and never
            // starts a screen.
            assertNull(shadowOf(menu).getNextStartedActivity());
        }
    }

    @Test
    public void homeButtonsReturnToTheMainMenu() {
        // Every screen listed here, guide included, must open the first screen from its mainMenu
        // button.
        for (Class<? extends Activity> screen : new Class[]{AC_A_MENU_A1_MapsSelections_HomelessResources.class, AC_A_MENU_A2_MapsSelections_Emergency.class,
                AD_A1_MENU_B_MapsSelection_SCUGMaps1Homeless.class, AY_A_MENU_Phones_MainMenuSCUGGeoAreasChapters.class,
                AY_AA_MENU_Phones_MainMenuSCUGChapters_LosAngeles.class, AY_AB_GUIDES_ConChap_CA_1_PhoneNumber211.class}) {
            assertOpens(open(screen), R.id.mainMenu, AB_A2_MainActivityFirstScreen.class);
        }
    }

    @Test
    public void guidesShowCallableLinksAndGoBack() {
        Activity guide = open(AY_AB_GUIDES_ConChap_LA_3_MentalHealth.class);
        // The cast throws if the text holds no spans, so it also checks that the guide body is
        // styled text.
        Spanned text = (Spanned) ((TextView) guide.findViewById(R.id.textView2)).getText();
        URLSpan[] links = text.getSpans(0, text.length(), URLSpan.class);
        // The first link in the body must dial 911 through a tel: URL.
        assertEquals("tel:911", links[0].getURL());
        assertOpens(guide, R.id.backButton, AY_AA_MENU_Phones_MainMenuSCUGChapters_LosAngeles.class);
    }

    @Test
    public void backGoesUpOneLevel() {
        Object[][] cases = {
                {AC_A_MENU_A1_MapsSelections_HomelessResources.class, AB_A2_MainActivityFirstScreen.class},
                {AC_A_MENU_A2_MapsSelections_Emergency.class, AB_A2_MainActivityFirstScreen.class},
                {AD_A1_MENU_B_MapsSelection_SCUGMaps1Homeless.class, AC_A_MENU_A1_MapsSelections_HomelessResources.class},
                {AY_A_MENU_Phones_MainMenuSCUGGeoAreasChapters.class, AB_A2_MainActivityFirstScreen.class},
                {AY_AA_MENU_Phones_MainMenuSCUGChapters_LosAngeles.class, AY_A_MENU_Phones_MainMenuSCUGGeoAreasChapters.class},
                {AY_AB_GUIDES_ConChap_LA_6_USVeteranServices.class, AY_AA_MENU_Phones_MainMenuSCUGChapters_LosAngeles.class}};
        for (Object[] c : cases) {
            Activity screen = open((Class<? extends Activity>) c[0]);
            // Back is pressed on the activity directly, and the next started intent names the
            // screen one level up.
            screen.onBackPressed();
            assertEquals(((Class<?>) c[1]).getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        }
    }
}
