/*
 * Robolectric tests of three map screens that draw saved resource lists as markers. open writes a
 * list into preferences, turns speech on at speed "3", builds the screen and idles the main
 * looper. The screen's private map and tts fields are then read by reflection. The tests follow
 * the marker path: entries become markers, a tap zooms and speaks the title, and the info window
 * reads the details or dials. Back returns to the menu the map came from.
 */
package com.telririx.mai.scug_homeless_disaster_resources;

import static com.telririx.mai.scug_homeless_disaster_resources.AppTestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.speech.tts.TextToSpeech;
import android.telephony.TelephonyManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Marker;

import contextual.ContextualDescriptor;
import maps.bridge.MapsHelper;
import kotlin.jvm.JvmClassMappingKt;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowTextToSpeech;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/** Three map screens of the three menus: transitional housing, volunteer, emergency. */
@RunWith(RobolectricTestRunner.class)
public class MapsTest {
    private final Context app = RuntimeEnvironment.getApplication();
    private final SharedPreferences prefs = behindCheck(app);

    {
        // Runs for every test instance, so each test starts with fine location granted; the
        // denied-location test revokes it itself.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
    }

    // Lists as the update saves them (sample database, the text after "<code>@@"); housing also
    // has a title ending in a space and an entry without a number.
    private static final String[] HOUSING = {
            "34.11776, -118.19758~~Bridge Housing Center~~210 Olive St, Los Angeles\\n~~(213) 555-0121~~\\nStays up to 6 months~~color3",
            "34.07776, -118.19058~~Harbor Night Shelter ~~789 Harbor Blvd, San Pedro\\n~~~~\\nBeds from 6 PM~~color1",
            "34.12776, -118.19058~~New Start Homes~~310 Grand Ave, Los Angeles\\n~~(213) 555-0122~~\\nFamily units"};
    /**
     * Each entry has six ~~ fields: coordinates, title, address, phone, note and colour tag. The
     * literal backslash-n pairs are expected to appear as line breaks in the snippets.
     */
    private static final String[] VOLUNTEER = {
            "34.21776, -118.19758~~Food Drive Volunteers~~303 Alameda St, Los Angeles\\n~~(213) 555-0171~~\\nSort food on weekends~~color3",
            "34.22776, -118.19058~~Shelter Volunteers~~404 Central Ave, Los Angeles\\n~~(213) 555-0172~~\\nServe dinner"};
    private static final String[] EMERGENCY = {
            "34.23776, -118.18358~~City Hall~~200 Spring St, Los Angeles\\n~~(213) 555-0181~~\\nEmergency information~~color4",
            "34.24776, -118.21158~~Evacuation Center~~500 Exposition Blvd, Los Angeles\\n~~(213) 555-0182~~\\nOpen during disasters~~color0"};
    /**
     * Expected both as speech and as a toast when the device has no telephony and no microphone.
     */
    private static final String NO_MICROPHONE = "My apologies. This device does not have a microphone. You can record the number and call it outside of this program.";

    private Activity open(Class<? extends Activity> screen, String list, String... entries) {
        // Stores a count under list + "_Size" and one key per entry. For HOUSING that is
        // hotrhoRes_Size = 3 and hotrhoRes_TitleText_0 to hotrhoRes_TitleText_2, so count and
        // entries always agree.
        SharedPreferences.Editor editor = prefs.edit().putBoolean("TalkOn_pref", true).putString("voiceSpeed_pref", "3")
                .putInt(list + "_Size", entries.length);
        for (int i = 0; i < entries.length; i++) {
            editor.putString(list + "_TitleText_" + i, entries[i]);
        }
        editor.commit();
        Activity activity = Robolectric.buildActivity(screen).setup().get();
        // Runs work queued on the main looper during setup before the caller inspects the map.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private Activity housing() {
        return open(AD_AB3_MAPS_Content_1C_TransitionalHousing.class, "hotrhoRes", HOUSING);
    }

    private Activity volunteer() {
        return open(AD_F_MAPS_Content_6_Volunteer.class, "voluRes", VOLUNTEER);
    }

    private Activity emergency() {
        return open(AD_G_MAPS_Content_7_Emergency.class, "emerRes", EMERGENCY);
    }

    private static GoogleMap map(Activity screen) {
        // Reads the screen's private map field by reflection; renaming that field breaks every
        // test here.
        return ReflectionHelpers.getField(screen, "map");
    }

    /** Taps the marker with this title (its info window opens) and returns the map. */
    private static GoogleMap tap(Activity screen, String title) {
        GoogleMap map = map(screen);
        // Every marker whose title matches is clicked; titles compare exactly, so the housing
        // title with a trailing space must be passed with that space.
        for (Marker marker : map.markers) {
            if (marker.title.equals(title)) {
                map.clickMarker(marker);
            }
        }
        // Confirms the click opened this marker's info window; if no title matched, this assertion
        // fails.
        assertEquals(title, map.infoWindowMarker.title);
        return map;
    }

    private static int lastRate() {
        // Later speech can come from a newly created engine, so the rate is read from the last
        // instance created.
        return rate(ShadowTextToSpeech.getLastTextToSpeechInstance());
    }

    @Test
    public void entriesBecomeMarkersWithTitlesSnippetsAndHues() {
        // Hues follow the colour tag: color3 gives 120, color1 270, color4 30 and color0 0, and an
        // entry without a tag also gets 0.
        Object[][] cases = {
                {housing(), new String[]{"Bridge Housing Center", "Harbor Night Shelter ", "New Start Homes"}, new float[]{120, 270, 0},
                        "210 Olive St, Los Angeles\n(213) 555-0121\nStays up to 6 months\n\nClick to read. Hold to call."},
                {volunteer(), new String[]{"Food Drive Volunteers", "Shelter Volunteers"}, new float[]{120, 0},
                        "303 Alameda St, Los Angeles\n\n(213) 555-0171\n\nSort food on weekends\n\nClick to read. Hold to call."},
                {emergency(), new String[]{"City Hall", "Evacuation Center"}, new float[]{30, 0},
                        "200 Spring St, Los Angeles\n(213) 555-0181\nEmergency information\n\nClick to read. Hold to call."}};
        // Housing and emergency snippets put address, phone and note on consecutive lines, while
        // volunteer snippets have a blank line between each. All end with a blank line and the
        // click hint.
        for (Object[] c : cases) {
            GoogleMap map = map((Activity) c[0]);
            String[] titles = (String[]) c[1];
            assertEquals(titles.length, map.markers.size());
            for (int i = 0; i < titles.length; i++) {
                assertEquals(titles[i], map.markers.get(i).title);
                assertEquals(((float[]) c[2])[i], map.markers.get(i).icon.hue, 0f);
            }
            assertEquals(c[3], map.markers.get(0).snippet);
        }
        // Without a phone the snippet has an empty line where the number would be, and the hint
        // drops "Hold to call."
        Marker harbor = map((Activity) cases[0][0]).markers.get(1);
        assertEquals("789 Harbor Blvd, San Pedro\n\nBeds from 6 PM\n\nClick to read.", harbor.snippet);
        // The position comes from the first field, split at the comma into latitude then
        // longitude.
        assertEquals(34.07776, harbor.position.latitude, 1e-5);
        assertEquals(-118.19058, harbor.position.longitude, 1e-5);
    }

    @Test
    public void markerClickZoomsOnceSpeaksTheTitleAndOpensTheWindow() {
        for (Activity screen : new Activity[]{housing(), volunteer()}) {
            Marker first = map(screen).markers.get(0);
            // Screens open at zoom 12. The first tap moves to zoom 13 with the camera target at
            // latitude 34.04776 on both screens.
            assertEquals(12f, map(screen).getCameraPosition().zoom, 0f);
            GoogleMap map = tap(screen, first.title);
            assertEquals(13f, map.getCameraPosition().zoom, 0f);
            assertEquals(34.04776, map.getCameraPosition().target.latitude, 1e-6);
            // With a phone the spoken hint mentions both click and hold; the no-phone entry below
            // stops after "read the details".
            assertEquals(first.title + ". Click the window to read the details, or click and hold the window to call.", speakLatest());
            // Speed "3", set by open, gives rate 165.
            assertEquals(165, lastRate());
            // The info window is a LinearLayout whose first child shows the title and whose second
            // child shows the snippet.
            LinearLayout window = (LinearLayout) map.infoWindow;
            assertEquals(first.title, ((TextView) window.getChildAt(0)).getText().toString());
            assertEquals(first.snippet, ((TextView) window.getChildAt(1)).getText().toString());

            // After resetting to zoom 12, tapping another marker leaves zoom at 12, so the zoom-in
            // happens only once per screen.
            map.moveCamera(CameraUpdateFactory.newLatLngZoom(first.position, 12f));
            tap(screen, map.markers.get(1).title);
            assertEquals(12f, map.getCameraPosition().zoom, 0f);
        }
        // A fresh housing screen: the no-phone title is spoken with its trailing space kept before
        // the period and without the call hint.
        tap(housing(), "Harbor Night Shelter ");
        assertEquals("Harbor Night Shelter . Click the window to read the details.", speakLatest());
    }

    @Test
    public void infoWindowClickReadsTheDetailsAndClosingStopsSpeech() {
        // Expected read-outs differ by screen. Housing and emergency run the fields together with
        // no line breaks or hint, while volunteer keeps one field per line. The no-phone entry
        // reads only address and note.
        Object[][] cases = {
                {housing(), "Bridge Housing Center", "210 Olive St, Los Angeles(213) 555-0121Stays up to 6 months"},
                {housing(), "Harbor Night Shelter ", "789 Harbor Blvd, San PedroBeds from 6 PM"},
                {volunteer(), "Shelter Volunteers", "404 Central Ave, Los Angeles\n(213) 555-0172\nServe dinner"},
                {emergency(), "City Hall", "200 Spring St, Los Angeles(213) 555-0181Emergency information"}};
        for (Object[] c : cases) {
            GoogleMap map = tap((Activity) c[0], (String) c[1]);
            // Captured before the click because the details come from a new engine and the title's
            // engine must be shut down.
            TextToSpeech titleSpeech = ShadowTextToSpeech.getLastTextToSpeechInstance();
            map.clickInfoWindow();
            assertTrue(shadowOf(titleSpeech).isShutdown());
            assertEquals(c[2], speakLatest());
            assertNull(shadowOf((Activity) c[0]).getNextStartedActivity());
            map.closeInfoWindow();
            // Closing the window stops the engine that was reading the details.
            assertTrue(shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance()).isStopped());
        }
    }

    @Test
    public void longClickDialsTheNumberOrSaysThereIsNone() {
        // Only housing and emergency are used because splitting their snippets at "\n" puts the
        // phone at index 1; a volunteer snippet has an empty line there.
        for (Activity screen : new Activity[]{housing(), emergency()}) {
            Marker first = map(screen).markers.get(0);
            tap(screen, first.title).longClickInfoWindow();
            Intent dial = shadowOf(screen).getNextStartedActivity();
            assertEquals(Intent.ACTION_DIAL, dial.getAction());
            assertEquals("tel", dial.getData().getScheme());
            // Splitting the housing snippet gives address, phone, note and so on, so index 1 is
            // the number the tel URI must carry.
            assertEquals(first.snippet.split("\n")[1], dial.getData().getSchemeSpecificPart());
            assertEquals("Here is the phone number to call.", speakLatest());
        }
        Activity housing = housing();
        // An empty phone field makes the long click start nothing and speak an apology instead.
        tap(housing, "Harbor Night Shelter ").longClickInfoWindow();
        assertNull(shadowOf(housing).getNextStartedActivity());
        assertEquals("My apologies. This resource does not have a phone number.", speakLatest());

        // With checkActivities on, Robolectric's startActivity throws ActivityNotFoundException
        // when nothing resolves the intent, and the screen must answer with the spoken apology.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true); // no app handles a dial
        tap(housing, "Bridge Housing Center").longClickInfoWindow();
        assertEquals("My apologies. This device has no app to dial the number. You can record the number and call it outside of this program.", speakLatest());
    }

    @Test
    public void withoutTelephonyLongClickApologises() {
        // No phone type, no microphone and not a PC: the long click must start nothing, and must
        // both speak and toast the apology at rate 165.
        shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE)).setPhoneType(TelephonyManager.PHONE_TYPE_NONE);
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_MICROPHONE, false);
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_PC, false);
        for (Activity screen : new Activity[]{volunteer(), emergency()}) {
            tap(screen, map(screen).markers.get(0).title).longClickInfoWindow();
            assertNull(shadowOf(screen).getNextStartedActivity());
            assertEquals(NO_MICROPHONE, speakLatest());
            assertEquals(165, lastRate());
            assertEquals(NO_MICROPHONE, ShadowToast.getTextOfLatestToast());
        }
    }

    @Test
    public void anEntryWithTheWrongNumberOfFieldsStopsTheMap() {
        // Only three ~~ fields instead of six, so reading the later fields fails while setup
        // builds the markers.
        String bad = "34.1, -118.2~~Broken Entry~~No phone or news";
        Object[][] cases = {
                {AD_AB3_MAPS_Content_1C_TransitionalHousing.class, "hotrhoRes"},
                {AD_F_MAPS_Content_6_Volunteer.class, "voluRes"},
                {AD_G_MAPS_Content_7_Emergency.class, "emerRes"}};
        for (Object[] c : cases) {
            // The index counts from 0: with EMERGENCY[0] first, the bad entry is resource 1, and
            // the message names it by its second field.
            IndexOutOfBoundsException error = assertThrows(IndexOutOfBoundsException.class,
                    () -> open((Class<? extends Activity>) c[0], (String) c[1], EMERGENCY[0], bad));
            assertEquals("Error at Resource 1: Broken Entry", error.getMessage());
        }
    }

    @Test
    public void grantedLocationTurnsOnMyLocationAndPlaysTheIntroOnce() {
        // A last known GPS fix is set before the screens open; its longitude of -118.25 must
        // appear in the screen's lastLocation field.
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(34.05);
        fix.setLongitude(-118.25);
        fix.setTime(1000);
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);
        Object[][] cases = {
                {AD_AB3_MAPS_Content_1C_TransitionalHousing.class, "hotrhoRes", HOUSING, "Transitional Housing"},
                {AD_F_MAPS_Content_6_Volunteer.class, "voluRes", VOLUNTEER, "Volunteer"}};
        for (Object[] c : cases) {
            // firstTime is reset to 0 for each screen, so each plays the long intro and moves
            // firstTime to 1.
            prefs.edit().putInt("firstTime", 0).commit();
            Activity screen = open((Class<? extends Activity>) c[0], (String) c[1], (String[]) c[2]);
            assertTrue(map(screen).myLocationEnabled);
            assertTrue(map(screen).getUiSettings().myLocationButtonEnabled);
            // Permission is already granted, so the screen must not request it.
            assertNull(shadowOf(screen).getLastRequestedPermission());
            assertEquals(1, prefs.getInt("firstTime", -1));
            assertTrue(speakLatest().startsWith(c[3] + " selected. This may take a moment for the map to load. Once loaded,"));
            assertEquals(165, lastRate());
            assertEquals(-118.25, ((Location) ReflectionHelpers.getField(screen, "lastLocation")).getLongitude(), 0);
        }
        // Later visits only say the screen's name.
        open(AD_F_MAPS_Content_6_Volunteer.class, "voluRes", VOLUNTEER);
        assertEquals("Volunteer Selected", speakLatest());
    }

    @Test
    public void deniedLocationIsRequestedAndTheAnswerHandled() {
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        prefs.edit().putInt("firstTime", 0).commit();
        Activity screen = emergency();
        GoogleMap map = map(screen);
        // The request is made during setup with code 1, and both markers are still drawn while it
        // is pending.
        assertEquals(1, shadowOf(screen).getLastRequestedPermission().requestCode);
        String[] asked = shadowOf(screen).getLastRequestedPermission().requestedPermissions;
        assertArrayEquals(new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, asked);
        assertFalse(map.myLocationEnabled);
        assertEquals(2, map.markers.size());

        // A denial keeps my-location off and leaves firstTime at 0, so the intro is still due.
        screen.onRequestPermissionsResult(1, asked, new int[]{PackageManager.PERMISSION_DENIED});
        assertFalse(map.myLocationEnabled);
        assertEquals(0, prefs.getInt("firstTime", -1));

        // A later grant through the same callback turns my-location on, sets firstTime to 1 and
        // plays the emergency map's intro.
        screen.onRequestPermissionsResult(1, asked, new int[]{PackageManager.PERMISSION_GRANTED});
        assertTrue(map.myLocationEnabled);
        assertEquals(1, prefs.getInt("firstTime", -1));
        assertTrue(speakLatest().startsWith("Natural Disaster Resources and City Halls Map selected. This may take a moment"));
    }

    @Test
    public void aContextualDescriptorGivesItsCapturedClass() {
        // unwrapDelegate must return the very kClass object stored in the descriptor; assertSame
        // checks identity, not equality.
        ContextualDescriptor descriptor = new ContextualDescriptor();
        descriptor.kClass = JvmClassMappingKt.getKotlinClass(String.class);
        assertSame(descriptor.kClass, MapsHelper.unwrapDelegate(descriptor));
    }

    @Test
    public void backReturnsToTheMenuTheMapCameFrom() {
        Object[][] cases = {
                {housing(), AD_A1_MENU_B_MapsSelection_SCUGMaps1Homeless.class},
                {volunteer(), AC_A_MENU_A1_MapsSelections_HomelessResources.class},
                {emergency(), AC_A_MENU_A2_MapsSelections_Emergency.class}};
        for (Object[] c : cases) {
            Activity screen = (Activity) c[0];
            // Back also must stop the screen's speech, read from its private tts field.
            screen.onBackPressed();
            assertEquals(((Class<?>) c[1]).getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
            assertTrue(shadowOf((TextToSpeech) ReflectionHelpers.getField(screen, "tts")).isStopped());
        }
    }
}
