/*
 * Shows a map of resource rows stored in SharedPreferences, speaks details about them aloud, and
 * opens the dialer for their phone numbers. onCreate reads the row count and each "~~"-separated
 * row into titles. onMapReady splits each row into a colored marker and records its title in names
 * at the same index. The marker and info window handlers find a row by binary search over names,
 * split it again from titles, and build the text to speak or the number to dial. Location
 * permission results reach updateLocationLayer, which does nothing until map is set, and the
 * firstTime preference picks between a short toast and a longer one-time introduction.
 */
package com.telririx.mai.scug_homeless_disaster_resources;

import android.Manifest;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.location.Location;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.ActivityBackCallback;
import androidx.fragment.app.FragmentActivity;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.internal.measurement.StringHelpers;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.GoogleMap.OnInfoWindowLongClickListener;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.GoogleMap.OnInfoWindowCloseListener;
import com.google.android.gms.maps.GoogleMap.OnMarkerClickListener;
import com.google.android.gms.maps.GoogleMap.OnInfoWindowClickListener;
import location.LocationUpdateListener;
import mapui.MarkerInfoAdapter;
import ads.AdRequest;
import ads.AdRequestBuilder;
import strings.StringFormatter;
import text.HtmlTextFormatter;
import prefs.PrefsNameProvider;

import tts.SpeakOnInitListener;
import tts.TtsInitListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Locale;
import java.util.Objects;

public class AD_E_MAPS_Content_5_Youth extends FragmentActivity
        implements OnInfoWindowClickListener, OnInfoWindowLongClickListener, TextToSpeech.OnInitListener, OnInfoWindowCloseListener, OnMapReadyCallback, OnMarkerClickListener {

    /**
     * Loaded in onCreate and paused, resumed and destroyed by the lifecycle methods below; they
     * skip it while it is null.
     */
    public AdView adView;
    /**
     * Registered with the back dispatcher in onCreate; onDestroy calls remove() on it without a
     * null check, so it must be set before the activity can be destroyed.
     */
    public ActivityBackCallback backCallback;
    /**
     * Compared against permission check results, where PackageManager.PERMISSION_GRANTED is 0, and
     * against the firstTime preference.
     */
    public static final int ZERO = 0;
    /**
     * Camera target used for the first view and for the one-time zoom step in onMarkerClick(); it is never
     * moved to the device location.
     */
    public final com.google.android.gms.maps.model.LatLng defaultLatLng = new com.google.android.gms.maps.model.LatLng(34.0477600, -118.1975810);

    /**
     * Null until onMapReady; updateLocationLayer returns early while it is null, and
     * onSaveInstanceState saves nothing until it is set.
     */
    public GoogleMap map;
    /**
     * Reused for every row in onMapReady and reset to the red default hue before each row's color
     * tag is read, so one row's color never carries over to the next.
     */
    public BitmapDescriptor markerIcon;
    /**
     * Set true only when fine location is granted; onRequestPermissionsResult resets it to false
     * before checking the result. updateLocationLayer and loadLastLocation read it.
     */
    public boolean locationPermitted;
    /**
     * Created in onCreate before the map is requested, so loadLastLocation can use it once
     * permission is known.
     */
    public FusedLocationProviderClient locationClient;

    // TextToSpeech variables
    public TextToSpeech tts = null;

    // Keep track of the phone number to call
    public String phoneNumber = null;

    // Number of resources in the SharedPreferences file
    public int resourceCount;

    // permanent instance variable of the resource rows
    // used for locating the appropriate resource by its position in 'names'
    public final ArrayList<String> titles = new ArrayList<>();
    /**
     * Filled in onMapReady with field 1 of each row, inserted at that row's index, so a position
     * found here by binarySearch selects the matching full row in titles.
     */
    public final ArrayList<String> names = new ArrayList<>();

    // Last known location of device
    public Location lastLocation;

    // Track whether the map has been zoomed in once
    public int zoomState = 0;

    /**
     * Assigned in onCreate after getMapAsync is requested; every handler reads preferences from
     * it, so they depend on onCreate having run first.
     */
    public SharedPreferences prefs;

    public AD_E_MAPS_Content_5_Youth() {
    }

    /*
     * Binary search for a title in a sorted list.
     * Returns the position of the title, or -1 if it is not found.
     */
    public static int binarySearch(
            String searchMe, ArrayList<String> items) {
        // The search window is the inclusive range low to high; an empty list gives high = -1, so
        // the loop never runs and -1 is returned.
        int low = 0;
        int high = items.size()-1;

        while (low <= high) {
            // Example with items ["A", "C", "E"] and searchMe "E": middle 1 compares "E" to "C",
            // so low becomes 2; then middle 2 matches and 2 is returned.
            int middle = (low+high) / 2;
            // Uses String.compareTo, so items must be in ascending compareTo order, which is
            // case-sensitive. Searching "B" in the list above moves high to 0, then low to 1, and
            // returns -1.
            int comparison = searchMe.compareTo(items.get(middle));

            if (comparison == 0) {
                return middle;
            }
            if (comparison < 0) {
                high = middle - 1;
            } else {
                low = middle + 1;
            }
        }
        return -1;
    }

    @Override
    public final void onInfoWindowLongClick(Marker marker) {
        // get notification that an info window of a marker has been long clicked.

        if (tts != null) {
            tts.stop();
        }

        String title = marker.getTitle();

        int binarySearchPosition;
        String serverReturnedTitle;
        ArrayList<String> resourcePartsTitle;

        // Default spoken text. It stays in place when the dialer starts and when the marker title
        // does not equal field 1 of the row that was found.
        String stringToSpeak = AD_E_MAPS_Content_5_Youth.this.getString(R.string.NAV_Here_Is_The_Phone_Number_To_Call);

        // Get preferences selected by user
        boolean talkOn = prefs.getBoolean("TalkOn_pref", Boolean.parseBoolean(null));

        // check if device is a TV or other non-smartphone
        PackageManager pm;
        {
            // Device check: a device with no phone radio and no microphone is told it cannot dial
            // and the method returns before any lookup.
            pm = getPackageManager();
            TelephonyManager telephonyManager = (TelephonyManager)
                    this.getSystemService(Context.TELEPHONY_SERVICE);

            // no phone and no microphone ...
            if (telephonyManager.getPhoneType() == TelephonyManager.PHONE_TYPE_NONE
                    && !pm.hasSystemFeature(PackageManager.FEATURE_MICROPHONE)) {

                // Together with the next condition, this passes unless both Build.BRAND and
                // Build.MANUFACTURER equal this string; a device with the PC feature also skips
                // the early return.
                String chromeBrand = "chromium";

                // ... and not a Chromium device nor a PC
                if ((Build.BRAND == null || !Build.BRAND.equals(chromeBrand) || !Build.MANUFACTURER.equals(chromeBrand))
                        && !pm.hasSystemFeature(PackageManager.FEATURE_PC)) {

                    // The old engine is shut down here and a new one is built only when talk is
                    // on, so with talk off no engine is left running after this branch.
                    if (tts != null) {
                        tts.stop();
                        tts.shutdown();
                    }
                    // voice speed selected by user
                    String voiceSpeedPref = prefs.getString("voiceSpeed_pref", "2");
                    // Mapping used by every speech path in this class: "0" gives 0.7, "1" gives
                    // 1.0, "2" gives 1.25, "3" gives 1.65, "4" gives 2.1, "5" gives 2.7 and "6"
                    // gives 3.0. Any other value keeps 1.0, and the stored default "2" gives 1.25.
                    float voiceSpeed = 1.0f;
                    if (talkOn) {
                        // Speed up voice synthesizer
                        // 7 levels
                        if (voiceSpeedPref.contentEquals("0")) {
                            voiceSpeed = (1f / 10f) * 7;
                        } else if (voiceSpeedPref.contentEquals("1")) {
                            voiceSpeed = (1f / 10f) * 10;
                        } else if (voiceSpeedPref.contentEquals("2")) {
                            voiceSpeed = (1f / 10f) * 12.5f;
                        } else if (voiceSpeedPref.contentEquals("3")) {
                            voiceSpeed = (1f / 10f) * 16.5f;
                        } else if (voiceSpeedPref.contentEquals("4")) {
                            voiceSpeed = 2.1f;
                        } else if (voiceSpeedPref.contentEquals("5")) {
                            voiceSpeed = (1f / 10f) * 27;
                        } else if (voiceSpeedPref.contentEquals("6")) {
                            voiceSpeed = (1f / 10f) * 30;
                        }

                        // This path builds the engine with a TtsInitListener and not a
                        // SpeakOnInitListener, so no text is passed along with it; the toast below
                        // is the only message.
                        tts = new TextToSpeech(getBaseContext(),
                                new TtsInitListener(this, voiceSpeed, 1));
                    }
                    Toast toast = Toast.
                            makeText(this, "My apologies. This device does not have a microphone. You can record the number and call it outside of this program.", Toast.LENGTH_SHORT);
                    toast.show();

                    // Returning here skips the dial attempt and the speech at the end of the
                    // method.
                    return;
                }
            }
        }

        // Ensure that info window is for the current location marker
        if (title.equals("Your Current Location")){
            // The current-location marker has no row in titles, so it gets fixed text and skips
            // the lookup below.
            stringToSpeak = "Welcome to an easter egg. This program was created and programmed by Jordan Ellis Carter. He is a licensed California attorney who is a California Supreme Court appointee to creates the California Bar Exam.";
        } else {

            String phoneNumberRow;

            // Binary search if infowindow is for a resource marker
            binarySearchPosition = binarySearch(marker.getTitle(), names);

            // Split Resource into Parts
            serverReturnedTitle = titles.get(binarySearchPosition); // "toplatlong~~titleName~~address~~phone~~description"

            // Split the resource into component parts
            resourcePartsTitle = new ArrayList<>(
                    Arrays.asList(serverReturnedTitle.split("~~[ ]*")));

            // Field 1 is the title that onMapReady gave the marker; the comparison below dials
            // only when it matches the tapped marker's title.
            String ResourceTitle = resourcePartsTitle.get(1);

            // Get the phone number from the partitioned Resource
            phoneNumberRow = resourcePartsTitle.get(3);

            // contentEquals compares characters exactly, so a title that differs in case or
            // spacing skips both dialing and the apology, leaving the default text.
            if (marker.getTitle().contentEquals(ResourceTitle)) {
                // Only numbers longer than 6 characters are dialed
                if (phoneNumberRow.length() > 6) {
                    // Stored in the field as the last number sent to the dialer.
                    phoneNumber = phoneNumberRow;

                    // Call the resource by providing their phone number
                    Intent phoneCallIntent = new Intent(Intent.ACTION_DIAL,
                                Uri.fromParts("tel", phoneNumber, null));
                    try {
                        startActivity(phoneCallIntent);
                    } catch (ActivityNotFoundException e) {
                        // Thrown when no installed app handles tel URIs; the message is then
                        // spoken and shown in place of the default text.
                        stringToSpeak = "My apologies. This device has no app to dial the number. You can record the number and call it outside of this program.";
                    }
                } else {
                    stringToSpeak = "My apologies. This resource does not have a phone number.";
                }
            }
        }

        // Any speech that is still running is shut down before a new engine is made, so two
        // engines never speak at once from this path.
        if (tts != null) {
            tts.stop();
            tts.shutdown();
        }

        // voice speed selected by user
        String voiceSpeedPref = prefs.getString("voiceSpeed_pref", "2");

        float voiceSpeed = 1.0f;
        if (talkOn) {

            // Speed up voice synthesizer
            if (voiceSpeedPref.contentEquals("0")) {
                voiceSpeed = (1f / 10) * 7;
            } else if (voiceSpeedPref.contentEquals("1")) {
                voiceSpeed = (1f / 10) * 10;
            } else if (voiceSpeedPref.contentEquals("2")) {
                voiceSpeed = (1f / 10) * 12.5f;
            } else if (voiceSpeedPref.contentEquals("3")) {
                voiceSpeed = (1f / 10) * 16.5f;
            } else if (voiceSpeedPref.contentEquals("4")) {
                voiceSpeed = 2.1f;
            } else if (voiceSpeedPref.contentEquals("5")) {
                voiceSpeed = (1f / 10) * 27f;
            } else if (voiceSpeedPref.contentEquals("6")) {
                voiceSpeed = (1f / 10) * 30f;
            }

            // Voice speed
            tts = new TextToSpeech(getBaseContext(),
                    new SpeakOnInitListener(this, voiceSpeed, stringToSpeak, 2));
        }
        // The toast is shown whether talk is on or off, so the message still reaches the user when
        // speech is disabled.
        Toast.makeText(this, stringToSpeak, Toast.LENGTH_SHORT).show();
    }

    @Override
    public final void onInfoWindowClick(Marker marker) {
        // get notification that a marker has been clicked.

        // Get preferences selected by user
        boolean talkOn = prefs.getBoolean("TalkOn_pref", Boolean.parseBoolean(null));

        // Binary search if infowindow is for a resource marker
        int binarySearchPosition = binarySearch(marker.getTitle(), names);

        // Split Resource into Parts
        String serverReturnedTitle = titles.get(binarySearchPosition); // "toplatlong~~titleName~~address~~phone~~description"

        // Split the resource into component parts
        ArrayList<String> resourceParts = new ArrayList<>(
                Arrays.asList(serverReturnedTitle.split("~~[ ]*")));

        // Fields 2 to 4 must be present; rows with fewer than 5 fields are rejected with an
        // exception in onMapReady(), so no marker exists for them.
        String address = resourceParts.get(2);
        String phoneNumberRow = resourceParts.get(3);
        // Fields 2, 3 and 4 are address, phone and description, matching the layout onMapReady
        // uses for the snippet.
        String description = resourceParts.get(4);

        StringBuilder speech = new StringBuilder();
        StringHelpers.appendReplaced(address, "\\n", "", speech, phoneNumberRow);
        // The two-character sequence backslash-n is removed from the description so it is not read
        // aloud; onMapReady turns the same sequence into a line break for the window.
        String stringToSpeak = speech.append(description.replace("\\n", "")).toString();


        // The tap interrupts and releases any earlier speech even when talk is off, so tapping a
        // window with speech disabled silences it.
        if (tts != null) {
            tts.stop();
            tts.shutdown();
        }

        // voice speed selected by user
        String voiceSpeedPref = prefs.getString("voiceSpeed_pref", "2");

        float voiceSpeed = 1.0f;
        if (talkOn) {

            // Speed up voice synthesizer
            if (voiceSpeedPref.contentEquals("0")) {
                voiceSpeed = (1f / 10) * 7;
            } else if (voiceSpeedPref.contentEquals("1")) {
                voiceSpeed = (1f / 10) * 10;
            } else if (voiceSpeedPref.contentEquals("2")) {
                voiceSpeed = (1f / 10) * 12.5f;
            } else if (voiceSpeedPref.contentEquals("3")) {
                voiceSpeed = (1f / 10) * 16.5f;
            } else if (voiceSpeedPref.contentEquals("4")) {
                voiceSpeed = 2.1f;
            } else if (voiceSpeedPref.contentEquals("5")) {
                voiceSpeed = (1f / 10) * 27f;
            } else if (voiceSpeedPref.contentEquals("6")) {
                voiceSpeed = (1f / 10) * 30f;
            }

            // Voice speed
            tts = new TextToSpeech(getBaseContext(),
                    new SpeakOnInitListener(this, voiceSpeed, stringToSpeak, 1));
        }
    }

    @Override
    public final void onMapReady(GoogleMap googleMap) {
        map = googleMap;

        // The permission is checked again because the user may have answered the request from
        // onCreate before the map became ready; now that map is set, updateLocationLayer can apply
        // the layer.
        if (ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.ACCESS_FINE_LOCATION) == 0) {
            locationPermitted = true;
            updateLocationLayer();
        } else {
            ActivityCompat.requestPermissions(AD_E_MAPS_Content_5_Youth.this,
                    new String[]{Manifest.permission.ACCESS_FINE_LOCATION},
                    1);
        }

        // Called a second time on the granted path. loadLastLocation commits firstTime = 1 before
        // returning, so the introduction in it is not repeated.
        updateLocationLayer();

        loadLastLocation();

        // start the map zoomed into the default area
        map.moveCamera(CameraUpdateFactory.newLatLngZoom(defaultLatLng, 12.0F));

        if (ContextCompat.checkSelfPermission(AD_E_MAPS_Content_5_Youth.this,
                Manifest.permission.ACCESS_FINE_LOCATION) == 0) {
            map.setMyLocationEnabled(true);
        }

        // Register this activity for the marker and info window events
        map.setOnInfoWindowClickListener(this);
        map.setOnInfoWindowLongClickListener(this);
        map.setOnMarkerClickListener(this);
        map.setOnInfoWindowCloseListener(this);

        // Removes any markers already on the map before the rows are added, so each marker comes
        // from the loop below.
        map.clear();
        map.getProjection();
        map.getMaxZoomLevel();
        map.getMinZoomLevel();
        map.getUiSettings().setZoomControlsEnabled(true);

        // The info window adapter is set before any marker is added, so every window in the loop
        // uses it.
        map.setInfoWindowAdapter(new MarkerInfoAdapter(13, this));

        // Rows are processed in index order, so the marker for titles[i] is built from row i and
        // its title is placed at names[i].
        for (int position = 0; position < titles.size(); position++) {

            ArrayList<String> resourceParts;
            String serverReturnedTitle = titles.get(position);

            // "~~" followed by any number of spaces separates fields, so "A~~  B" gives "A" and
            // "B". String.split drops trailing empty strings, so a row ending in "~~" loses its
            // empty last field.
            resourceParts = new ArrayList<>(Arrays.asList(serverReturnedTitle.split("~~[ ]*")));
            int resourceSize = resourceParts.size();

            // Accepts 5 or 6 fields: latlong, title, address, phone, description, and an optional
            // color tag.
            if ((4 < resourceSize && resourceSize <= 6)) {
                String latlong = resourceParts.get(0);
                String title = resourceParts.get(1);
                // Each pass either adds one entry or throws, so position always equals the current
                // size and the index matches titles.
                names.add(position, title);
                String address = resourceParts.get(2);
                String phoneNumberRow = resourceParts.get(3);
                String description = resourceParts.get(4);

                // Marker hue is chosen by the resource's color tag; red by default.
                markerIcon = BitmapDescriptorFactory.defaultMarker(0.0F);
                if (resourceParts.size() == 6) {
                    String resourceColor = resourceParts.get(5);
                    // contains() is checked in order color0 to color4 and the first match wins, so
                    // "color10" matches color1 and gets hue 270. A sixth field with no tag keeps
                    // red.
                    if (resourceColor.contains("color0")) {
                        markerIcon = BitmapDescriptorFactory.defaultMarker(0.0F);

                    } else if (resourceColor.contains("color1")) {
                        // Hues follow the BitmapDescriptorFactory scale: 270 is violet, 330 rose,
                        // 120 green and 30 orange.
                        markerIcon = BitmapDescriptorFactory.defaultMarker(270.0F);

                    } else if (resourceColor.contains("color2")) {
                        markerIcon = BitmapDescriptorFactory.defaultMarker(330.0F);

                    } else if (resourceColor.contains("color3")) {
                        markerIcon = BitmapDescriptorFactory.defaultMarker(120.0F);

                    } else if (resourceColor.contains("color4")) {
                         markerIcon = BitmapDescriptorFactory.defaultMarker(30.0F);
                    }

                }

                // Split Latitude and Longitude
                ArrayList<String> longLat = new ArrayList<>(Arrays.asList(latlong.split(",[ ]*")));

                float latitude = 0;
                try {
                    // A value that cannot be parsed leaves 0, so that row's marker is placed at
                    // latitude or longitude 0 and no error is raised.
                    latitude = Float.parseFloat(longLat.get(0));
                } catch (NumberFormatException ignored) { }

                float longitude = 0;
                try {
                    longitude = Float.parseFloat(longLat.get(1));
                } catch (NumberFormatException ignored) { }

                // Both branches build the same marker; only the hint at the end of the snippet
                // differs, with the hold-to-call hint kept for numbers longer than 6 characters.
                if (phoneNumberRow.length() > 6) {
                    com.google.android.gms.maps.model.LatLng latLongResource =
                            new com.google.android.gms.maps.model.LatLng(latitude, longitude);

                    MarkerOptions markerOptions = new MarkerOptions();
                    markerOptions.position = latLongResource;
                    markerOptions.title = String.valueOf(title);
                    StringBuilder snippet = new StringBuilder();
                    StringHelpers.appendReplaced(address, "\\n", "\n", snippet, phoneNumberRow);
                    // Here backslash-n sequences become real line breaks so the window shows the
                    // description on several lines.
                    markerOptions.snippet = snippet.append(description.replace("\\n", "\n"))
                            .append(AD_E_MAPS_Content_5_Youth.this.getString(R.string._MAIN_Click_To_Read_Hold_To_Call))
                            .toString();
                    markerOptions.icon = markerIcon;
                    map.addMarker(markerOptions);

                } else {
                    com.google.android.gms.maps.model.LatLng latLongResource =
                            new com.google.android.gms.maps.model.LatLng(latitude, longitude);

                    MarkerOptions markerOptions = new MarkerOptions();
                    markerOptions.position = latLongResource;
                    markerOptions.title = String.valueOf(title);
                    StringBuilder snippet = new StringBuilder();
                    StringHelpers.appendReplaced(address, "\\n", "\n", snippet, phoneNumberRow);
                    markerOptions.snippet = snippet.append(description.replace("\\n", "\n"))
                            .append(AD_E_MAPS_Content_5_Youth.this.getString(R.string._MAIN_Click_To_Read))
                            .toString();
                    markerOptions.icon = markerIcon;
                    map.addMarker(markerOptions);

                }
            } else {
                // Stops at the first row whose field count is outside 5 to 6. Markers already
                // added remain, and later rows get no marker and no entry in names.
                throw new IndexOutOfBoundsException(
                        StringFormatter.withNumber(position, "Error at Resource ", ": ").append(resourceParts.get(1)).toString()
                );
            }
        }
    }

    @Override
    public final void onInfoWindowClose() {
        // get notification that an info window has been closed.

        if (tts != null) {
            // Only stops the speech; the engine is kept so later handlers can stop or shut it
            // down.
            tts.stop();
        }
    }

    @Override
    public final void onMarkerClick(Marker marker) {
        // get notification that an info window of a marker has been clicked.

        if (map.getCameraPosition().zoom == 12 && zoomState != 1) {
            map.moveCamera(CameraUpdateFactory.newLatLngZoom(defaultLatLng, 13.0F));
            zoomState = 1;
        }

        // Get preferences selected by user
        boolean talkOn = prefs.getBoolean("TalkOn_pref", Boolean.parseBoolean(null));

        // Binary search if infowindow is for a resource marker
        int binarySearchPosition = binarySearch(marker.getTitle(), names);

        // Split Resource into Parts
        String serverReturnedTitle = titles.get(binarySearchPosition); // "toplatlong~~titleName~~address~~phone~~description"

        // Split the resource into component parts
        ArrayList<String> resourceParts = new ArrayList<>(
                Arrays.asList(serverReturnedTitle.split("~~[ ]*")));

        String title = resourceParts.get(1);
        // This local variable hides the phoneNumber field, so tapping a marker does not change the
        // number stored by a long press.
        String phoneNumber = resourceParts.get(3);

        String stringToSpeak;
        // Example: a phone field of "1234567" adds the click-and-hold hint; "none" has 4
        // characters and adds only the click hint, matching whether a long press can dial.
        if (phoneNumber.length() > 6) {
            stringToSpeak = HtmlTextFormatter.builderOf(title)
                    .append(AD_E_MAPS_Content_5_Youth.this.getString(R.string.READ_TITLE_INSTRUCTIONS_Click_Hold_Window))
                    .toString();
        } else {
            stringToSpeak = HtmlTextFormatter.builderOf(title)
                    .append(AD_E_MAPS_Content_5_Youth.this.getString(R.string.READ_TITLE_INSTRUCTIONS_Click_Window))
                    .toString();
        }

        // Shut down before the talk check, so a marker tap also ends earlier speech when speech is
        // turned off.
        if (tts != null) {
            tts.stop();
            tts.shutdown();
        }

        // voice speed selected by user
        String voiceSpeedPref = prefs.getString("voiceSpeed_pref", "2");

        float voiceSpeed = 1.0f;

        if (talkOn) {

            // Speed up voice synthesizer
            if (voiceSpeedPref.contentEquals("0")) {
                voiceSpeed = (1f / 10) * 7;
            } else if (voiceSpeedPref.contentEquals("1")) {
                voiceSpeed = (1f / 10) * 10;
            } else if (voiceSpeedPref.contentEquals("2")) {
                voiceSpeed = (1f / 10) * 12.5f;
            } else if (voiceSpeedPref.contentEquals("3")) {
                voiceSpeed = (1f / 10) * 16.5f;
            } else if (voiceSpeedPref.contentEquals("4")) {
                voiceSpeed = 2.1f;
            } else if (voiceSpeedPref.contentEquals("5")) {
                voiceSpeed = (1f / 10) * 27f;
            } else if (voiceSpeedPref.contentEquals("6")) {
                voiceSpeed = (1f / 10) * 30f;
            }

            // Voice speed
            tts = new TextToSpeech(getBaseContext(),
                    new SpeakOnInitListener(this, voiceSpeed, stringToSpeak, 0));
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {

        // Get preferences selected by user
        boolean talkOn;
        // Read below from a key spelled "ScreenOn_pref"; the spelling must match wherever the
        // preference is written.
        boolean keepScreenOnPref;

        super.onCreate(savedInstanceState);
        // The layout must contain the map fragment and ad_view that are looked up below.
        setContentView(R.layout.ad_activity_maps);

        // Only the last location is restored; a fresh launch leaves it null until a location
        // listener or the layer sets it.
        if (savedInstanceState != null) {
            // Restore value of members from saved state
            lastLocation = savedInstanceState.getParcelable("Location");
        }

        // Kept so onDestroy() can call remove() on it.
        backCallback = new ActivityBackCallback(this, 15);
        this.getOnBackPressedDispatcher().addCallback(this, backCallback);

        // Construct a location client
        locationClient = LocationServices.getFusedLocationProviderClient(this);

        // At this point 'map' is still null, so updateLocationLayer() returns at once; onMapReady() applies
        // the layer later.
        if (ContextCompat.checkSelfPermission(getApplicationContext(),
                Manifest.permission.ACCESS_FINE_LOCATION) == ZERO) {
            // map is still null at this point, so this only records the flag; onMapReady applies
            // the layer later.
            locationPermitted = true;
            updateLocationLayer();
        } else {
            // Request code 1 is the code onRequestPermissionsResult checks; a different code there
            // leaves location turned off.
            ActivityCompat.requestPermissions(AD_E_MAPS_Content_5_Youth.this,
                    new String[]{Manifest.permission.ACCESS_FINE_LOCATION},
                    1);
        }

        // Obtain the SupportMapFragment and get notified when the map is ready to be used.
        SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager().
                findFragmentById(R.id.map);
        Objects.requireNonNull(mapFragment);
        // onMapReady reads prefs and titles, which are filled in below, so those steps must finish
        // before the map callback arrives.
        mapFragment.getMapAsync(this);

        String pathName = PrefsNameProvider.getPrefsName(this);
        prefs = this.getSharedPreferences(pathName, Context.MODE_PRIVATE);

        // getBoolean falls back to Boolean.parseBoolean(null), which is false, so a missing key
        // means talk is off.
        talkOn = prefs.getBoolean("TalkOn_pref", Boolean.parseBoolean(null));
        keepScreenOnPref = prefs.getBoolean("ScreenOn_pref", Boolean.parseBoolean(null));

        // Number of Youth resources for looping for-loop
        resourceCount = prefs.getInt("youtRes_Size", -1);

        // keep screen on until user closes
        if (keepScreenOnPref) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }

        int firstTime = prefs.getInt("firstTime", -1);

        // A missing key gives -1, which also takes this branch; only a stored 0 skips it and
        // leaves the longer introduction to loadLastLocation.
        if (firstTime != ZERO) {

            // voice speed selected by user
            String voiceSpeedPref = prefs.getString("voiceSpeed_pref", "2");

            // Only stop() is called here; the old engine is replaced below only when talk is on.
            if (tts != null) {
                tts.stop();
            }

            float voiceSpeed = 1.0f;

            if (talkOn) {

                // Speed up voice synthesizer
                if (voiceSpeedPref.contentEquals("0")) {
                    voiceSpeed = (1f / 10) * 7;
                } else if (voiceSpeedPref.contentEquals("1")) {
                    voiceSpeed = (1f / 10) * 10;
                } else if (voiceSpeedPref.contentEquals("2")) {
                    voiceSpeed = (1f / 10) * 12.5f;
                } else if (voiceSpeedPref.contentEquals("3")) {
                    voiceSpeed = (1f / 10) * 16.5f;
                } else if (voiceSpeedPref.contentEquals("4")) {
                    voiceSpeed = 2.1f;
                } else if (voiceSpeedPref.contentEquals("5")) {
                    voiceSpeed = (1f / 10) * 27f;
                } else if (voiceSpeedPref.contentEquals("6")) {
                    voiceSpeed = (1f / 10) * 30f;
                }

                // Voice speed
                tts = new TextToSpeech(getBaseContext(), new TtsInitListener(this,
                        voiceSpeed, 2));
            }
            Toast toast = Toast.
                    makeText(this, "Youth Selected", Toast.LENGTH_SHORT);
            toast.show();

        }

        AdView mAdView = findViewById(R.id.ad_view);
        AdRequestBuilder requestBuilder = new AdRequestBuilder(3);
        AdRequest adRequest = new AdRequest(requestBuilder);
        mAdView.loadAd(adRequest);
        // Stored so onPause, onResume and onDestroy can reach the same view.
        adView = mAdView;

        // Row keys are numbered 0 to resourceCount - 1. A missing key adds null at that index, and
        // onMapReady() would fail when splitting it.
        for (int position = ZERO; position < resourceCount; position++) {
            String prefTitle = prefs.getString("youtRes_TitleText_" + position, null);
            // The index equals the current size on each pass, so this appends in key order.
            titles.add(position, prefTitle);
        }

    }

    @Override
    public final void onDestroy() {

        // The ad is destroyed and speech released before super.onDestroy() runs.
        AdView mAdView = adView;
        if (mAdView != null) {
            mAdView.destroy();
        }

        // TextToSpeech is expensive - so release after use
        if (tts != null) {
            tts.stop();
            tts.shutdown();
        }

        // Unregisters the back handler added in onCreate.
        backCallback.remove();

        super.onDestroy();
    }

    @Override
    public final void onInit(int status) {

        if (status == TextToSpeech.SUCCESS) {
            // tts is read here, so this method depends on the field already holding the engine
            // that reported status.
            int result = tts.setLanguage(Locale.ENGLISH);

            // Only English is supported.
            if (result == TextToSpeech.LANG_MISSING_DATA
                    || result == TextToSpeech.LANG_NOT_SUPPORTED) {
                Toast toast = Toast.
                        makeText(this, "Language not supported or missing data. Connect to the internet or download the English language pack in your device's settings.", Toast.LENGTH_SHORT);
                toast.show();
            }

        } else {
            // Any status other than SUCCESS shows this message and leaves the language unset.
            Toast toast = Toast.
                    makeText(this, "Initialization of Text To Speech failed. Connect to the internet or download the English language pack in your device's settings.", Toast.LENGTH_SHORT);
            toast.show();
        }
    }

    @Override
    public final void onPause() {

        AdView mAdView = adView;
        if (mAdView != null) {
            // The ad is paused before super.onPause(), while onResume resumes it only after
            // super.onResume().
            mAdView.pause();
        }

        super.onPause();
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode,
                                                 String[] permissions,
                                                 int[] grantResults) {

        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Reset first, so an unknown request code or a denied or cancelled request leaves location
        // turned off.
        locationPermitted = false;
        if (requestCode == 1) {
            // If request is cancelled, the result arrays are empty.
            if (grantResults.length > 0
                    && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                locationPermitted = true;
            }
        }
        // Applies the result to the map; on denial this turns off the location layer and clears
        // lastLocation. While map is still null it returns at once and onMapReady applies the
        // layer later.
        updateLocationLayer();
    }

    @Override
    public final void onResume() {
        super.onResume();

        AdView mAdView = adView;
        if (mAdView != null) {
            mAdView.resume();
        }
    }

    @Override
    public final void onSaveInstanceState(Bundle savedInstanceState) {

        // Before onMapReady nothing is saved, so a restore then leaves lastLocation null.
        if (map != null) {
            savedInstanceState.putParcelable("Camera Position", map.getCameraPosition());
            // Read back in onCreate under the same key, "Location".
            savedInstanceState.putParcelable("Location", lastLocation);
        }
        super.onSaveInstanceState(savedInstanceState);
    }

    public final void loadLastLocation() {
        try {
            // Without permission nothing happens here, including the first-time introduction,
            // which then waits for a later call with permission granted.
            if (locationPermitted) {
                // Get the most recent location of the device
                locationClient.getLastLocation().addOnSuccessListener(this, new LocationUpdateListener(9, this));

                boolean talkOn = prefs.getBoolean("TalkOn_pref", Boolean.parseBoolean(null));

                // A missing key gives -1, so only a stored 0 triggers the introduction below.
                int firstTime = prefs.getInt("firstTime", -1);

                if (firstTime == ZERO) {
                    // voice speed selected by user
                    String voiceSpeedPref = prefs.getString("voiceSpeed_pref", "2");

                    // Mark the introduction as given
                    SharedPreferences.Editor prefsEditor = prefs.edit();
                    prefsEditor.putInt("firstTime", 1);
                    // commit() writes synchronously, so a second call in the same onMapReady
                    // already reads 1 and does not repeat the introduction.
                    prefsEditor.commit();

                    if (tts != null) {
                        // Stops any speech started in onCreate before the introduction engine is
                        // built.
                        tts.stop();
                    }
                    float voiceSpeed = 1.0f;

                    if (talkOn) {
                        // Speed up voice synthesizer
                        if (voiceSpeedPref.contentEquals("0")) {
                            voiceSpeed = (1f / 10) * 7;
                        } else if (voiceSpeedPref.contentEquals("1")) {
                            voiceSpeed = (1f / 10) * 10;
                        } else if (voiceSpeedPref.contentEquals("2")) {
                            voiceSpeed = (1f / 10) * 12.5f;
                        } else if (voiceSpeedPref.contentEquals("3")) {
                            voiceSpeed = (1f / 10) * 16.5f;
                        } else if (voiceSpeedPref.contentEquals("4")) {
                            voiceSpeed = 2.1f;
                        } else if (voiceSpeedPref.contentEquals("5")) {
                            voiceSpeed = (1f / 10) * 27f;
                        } else if (voiceSpeedPref.contentEquals("6")) {
                            voiceSpeed = (1f / 10) * 30f;
                        }

                        // Voice speed
                        tts = new TextToSpeech(getBaseContext(), new TtsInitListener(this,
                                voiceSpeed, 0));
                    }

                    Toast toast = Toast.
                            makeText(this,
                                    "Youth selected. This may take a moment for the map to load. Once loaded, choose a place on the map. The map may require an internet connection to first initialize, but then can operate offline. Please note that some places may not have any resources at this time.", Toast.LENGTH_SHORT);
                    toast.show();
                }
            }

        } catch (SecurityException e) {
            // getLastLocation and setMyLocationEnabled throw SecurityException when the permission
            // is missing; it is logged and the map continues without a location.
            Log.e("Exception: %s", e.getMessage(), e);
        }
    }

    public final void updateLocationLayer() {
        // Lets onCreate and early permission results call this before the map exists; onMapReady
        // calls it again once map is set.
        if (map == null) {
            return;
        }

        try {
            if (locationPermitted) {
                map.setMyLocationEnabled(true);
                // The location button is shown only together with the layer, so both follow the
                // same permission flag.
                map.getUiSettings().setMyLocationButtonEnabled(true);
                loadLastLocation();
            } else {
                map.setMyLocationEnabled(false);
                map.getUiSettings().setMyLocationButtonEnabled(false);
                // Cleared so onSaveInstanceState does not save a location after permission is
                // denied.
                lastLocation = null;
            }
        } catch (SecurityException e) {
            Log.e("Exception: %s", e.getMessage(), e);
        }
    }
}
