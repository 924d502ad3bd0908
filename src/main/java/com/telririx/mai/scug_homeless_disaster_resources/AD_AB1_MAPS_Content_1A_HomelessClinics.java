/*
 * Shows stored shelter and clinic entries as markers on a Google map and reads them aloud with
 * text-to-speech. onCreate loads the raw entries from shared preferences into hoshclRes_List and
 * asks for fine location permission. onMapReady then parses each entry, adds a marker and records
 * its title in hoshclRes_TitleList at the same position. The marker and info-window callbacks find
 * an entry again by binary-searching that title list and splitting the raw entry again, then speak
 * its title, its details or the result of a dial attempt. Those callbacks stop and shut down the
 * current TextToSpeech engine before building a new one, and speak only when TalkOn_pref is true,
 * at a rate taken from voiceSpeed_pref.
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
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.ActivityBackCallback;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.internal.measurement.StringHelpers;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;

import com.google.android.gms.maps.GoogleMap;

import app.tts.ClinicsIntroSpeechListener;
import app.tts.ClinicsSpeechListener;

import com.google.android.gms.location.LocationServices;
import location.LocationUpdateListener;

import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.GoogleMap.OnInfoWindowLongClickListener;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.GoogleMap.OnInfoWindowCloseListener;
import com.google.android.gms.maps.GoogleMap.OnMarkerClickListener;
import com.google.android.gms.maps.GoogleMap.OnInfoWindowClickListener;

import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Locale;
import java.util.Objects;

import ads.AdRequest;

import ads.AdRequestBuilder;
import prefs.PrefsNameProvider;

import text.HtmlTextFormatter;
import com.google.android.gms.maps.CameraUpdateFactory;
import mapui.MarkerInfoAdapter;
import com.google.android.gms.location.FusedLocationProviderClient;

/**
 * Registers itself as the map's ready callback and as its marker and info-window listeners, so
 * every marker tap, info-window tap, hold and close reaches the methods below.
 */
public class AD_AB1_MAPS_Content_1A_HomelessClinics extends FragmentActivity implements
        OnInfoWindowClickListener,
        OnInfoWindowLongClickListener,
        TextToSpeech.OnInitListener,
        OnInfoWindowCloseListener,
        OnMapReadyCallback,
        OnMarkerClickListener {

    /**
     * Start index of the numbered preference keys hoshclRes_TitleText_0, hoshclRes_TitleText_1 and
     * so on that onCreate reads.
     */
    public static final int FIRST_INDEX = 0;
    /**
     * Camera target for the first view in onMapReady and for the one-time zoom step in
     * onMarkerClick.
     */
    public final LatLng defaultLocation = new LatLng(34.047760, -118.197581);
    public BitmapDescriptor markerIcon;
    public TextToSpeech tts;
    /**
     * Set to 1 by onMarkerClick after its zoom step and never reset in this class.
     */
    public int zoomCount = 0;
    /**
     * Holds the last number handed to the dialer by onInfoWindowLongClick; null until then.
     */
    public String phoneNumber = null;
    /**
     * Set by getLocationPermission, onMapReady and onRequestPermissionsResult; updateLocationUI
     * and getDeviceLocation turn on location features only while it is true.
     */
    public boolean locationPermissionGranted;
    public FusedLocationProviderClient fusedLocationProviderClient;

    /**
     * Restored from the saved state under the key Location and cleared by updateLocationUI when
     * permission is not held.
     */
    public Location lastKnownLocation;
    public GoogleMap map;
    public SharedPreferences prefs;
    public AdView mAdView;
    /**
     * Count of stored entries read from hoshclRes_Size; a missing key gives -1, and both -1 and 0
     * make the loading loop in onCreate run zero times.
     */
    public int hoshclRes_Size;

    /**
     * Raw stored entries, one per index, in the order of their numbered preference keys.
     */
    public final ArrayList<String> hoshclRes_List = new ArrayList<>();
    /**
     * Titles in the same order as hoshclRes_List: position i holds the title of entry i, because
     * onMapReady adds a title for every entry it accepts and throws on any entry it rejects. The
     * click handlers depend on this alignment to go from a title back to its raw entry.
     */
    public final ArrayList<String> hoshclRes_TitleList = new ArrayList<>();
    public ActivityBackCallback onBackCallback;

    // Binary search for a title in the title list; returns -1 when it is not found
    public static int binarySearch(String key, ArrayList<String> list) {
        // A present key is found only if the list is sorted ascending by String.compareTo, which
        // is case-sensitive.
        int high = list.size() - 1;
        int low = 0;
        while (low <= high) {
            // Adding half the distance to low avoids the int overflow that low + high could reach.
            // Example: list [Alpha, Beta, Clinic] with key Clinic gives middle 1; Clinic is
            // greater, so low becomes 2, then middle 2 matches and 2 is returned.
            int middle = (high - low) / 2 + low;
            int compareTo = key.compareTo(list.get(middle));
            if (compareTo == 0) {
                return middle;
            }
            if (compareTo > 0) {
                low = middle + 1;
                continue;
            }
            high = middle - 1;
        }
        return -1;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.ad_activity_maps);

        // Restore the last known Location
        if (savedInstanceState != null) {
            // Holds what onSaveInstanceState stored; it is null when the map was not ready at save
            // time, because nothing is saved then.
            lastKnownLocation = savedInstanceState.getParcelable("Location");
        }

        // Register a custom callback for the back button on the device navigation bar
        onBackCallback = new ActivityBackCallback(this, 9);
        // Adding the callback with this activity as lifecycle owner keeps it active only while the
        // activity is started; onDestroy also removes it.
        getOnBackPressedDispatcher().addCallback(this, onBackCallback);

        // Construct a FusedLocationProviderClient.
        fusedLocationProviderClient = LocationServices.getFusedLocationProviderClient(this);
        // Prompt the user for permission.
        getLocationPermission();

        // The map fragment comes from the layout set above, so setContentView must run before this
        // lookup.
        SupportMapFragment supportMapFragment = (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.map);
        // Registers this activity to receive onMapReady when the map is ready.
        Objects.requireNonNull(supportMapFragment).getMapAsync(this);

        // Get preferences from application settings
        prefs = getSharedPreferences(PrefsNameProvider.getPrefsName(this), MODE_PRIVATE);
        // Boolean.parseBoolean(null) is false, so speech stays off until the setting has been
        // stored.
        boolean talkOn = prefs.getBoolean("TalkOn_pref", Boolean.parseBoolean(null));
        // Defaults to false in the same way, leaving the screen timeout unchanged.
        boolean screenStayOn = prefs.getBoolean("ScreenOn_pref", Boolean.parseBoolean(null));
        // Number of stored resources
        hoshclRes_Size = prefs.getInt("hoshclRes_Size", -1);
        // Screen to stay on if that preference is set to on
        if (screenStayOn) {
            // The flag keeps the screen on only while this window is visible.
            this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
        // Check to see if it's first time user has selected maps activity, if not, don't play intro, then update.
        int firstTimeMap = prefs.getInt("firstTime", -1);
        // Entered on every open except when firstTime is exactly 0; a missing key gives -1 and
        // also enters here. The 0 case is left to getDeviceLocation, which then stores 1.
        if (firstTimeMap != 0) {
            // A missing speed setting defaults to "2", which the table below turns into a rate of
            // 1.25.
            String locum = prefs.getString("voiceSpeed_pref", "2");
            float speed_float;
            if (tts != null) {
                tts.stop();
            }
            if (talkOn) {
                // Setting values "0" to "6" map to rising speech rates from 0.7 to 3.0; any other
                // value, such as "9", falls back to 1. Example: "3" gives 1.65. The same table is
                // repeated in every speech path, so change them all together.
                if (locum.contentEquals("0")) {
                    speed_float = 0.7f;
                } else if (locum.contentEquals("1")) {
                    speed_float = 1f;
                } else if (locum.contentEquals("2")) {
                    speed_float = 1.25f;
                } else if (locum.contentEquals("3")) {
                    speed_float = 1.65f;
                } else if (locum.contentEquals("4")) {
                    speed_float = 2.1f;
                } else if (locum.contentEquals("5")) {
                    speed_float = 2.7f;
                } else if (locum.contentEquals("6")) {
                    speed_float = 3.0f;
                } else {
                    speed_float = 1f;
                }
                // The last argument selects the intro variant: 2 here, 1 in getDeviceLocation, 0
                // in onInfoWindowLongClick.
                tts = new TextToSpeech(getBaseContext(), new ClinicsIntroSpeechListener(this, speed_float, 2));
            }
            // Shown whether speech is on or off.
            Toast.makeText(this, "Shelters and Clinics Selected", Toast.LENGTH_SHORT).show();
        }

        // Load the banner ad
        mAdView = findViewById(R.id.ad_view);
        AdRequestBuilder builder = new AdRequestBuilder(3);
        AdRequest adRequest = new AdRequest(builder);
        // Loading starts here; onPause, onResume and onDestroy forward lifecycle changes to the
        // same view.
        mAdView.loadAd(adRequest);

        // Load the stored resource entries into hoshclRes_List
        for (int i = FIRST_INDEX; i < hoshclRes_Size; i++) {
            // Keys run from hoshclRes_TitleText_0 up to hoshclRes_TitleText_ followed by
            // hoshclRes_Size - 1; a missing key adds null at that position.
            String key = "hoshclRes_TitleText_" + i;
            String entry = prefs.getString(key, null);
            // Inserting at index i is the same as appending, because the list starts empty and i
            // rises by one on each pass.
            hoshclRes_List.add(i, entry);
        }
    }

    // Saves the state of the map when the activity is paused.
    @Override
    public void onSaveInstanceState(Bundle outState) {
        if (map != null) {
            // Stored together with the location, and only while the map exists.
            outState.putParcelable("Camera Position", map.getCameraPosition());
            outState.putParcelable("Location", lastKnownLocation);
        }
        super.onSaveInstanceState(outState);
    }

    // Called when the map is ready.
    @Override
    public void onMapReady(GoogleMap startingmap) {
        // Stored so that updateLocationUI and the click handlers, which run later, can reach the
        // map.
        map = startingmap;

        // Get the location permission. If location permission has not been granted, requestPermissions will be called.
        if (ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            // Request code 1 must match the code that onRequestPermissionsResult checks.
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, 1);
        } else {
            // With the map now set, updateLocationUI no longer returns early and can turn on the
            // location layer.
            locationPermissionGranted = true;
            updateLocationUI();
        }
        // Turn on the My Location layer and the related control on the map.
        updateLocationUI();
        // Get the current location of the device.
        getDeviceLocation();
        // The camera starts at the default location at zoom 12, which onMarkerClick compares against.
        startingmap.moveCamera(CameraUpdateFactory.newLatLngZoom(defaultLocation, 12.0f));
        // Set different map UI options
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            // Checked again because the permission request above is answered later; if it is still
            // not granted, the layer is turned on by updateLocationUI once the result arrives.
            startingmap.setMyLocationEnabled(true);
        }
        startingmap.setOnInfoWindowClickListener(this);
        startingmap.setOnInfoWindowLongClickListener(this);
        startingmap.setOnMarkerClickListener(this);
        startingmap.setOnInfoWindowCloseListener(this);
        // Removes any markers already on the map, so each run of onMapReady draws the list fresh.
        startingmap.clear();
        startingmap.getProjection();
        startingmap.getMaxZoomLevel();
        startingmap.getMinZoomLevel();
        startingmap.getUiSettings().setZoomControlsEnabled(true);
        startingmap.setInfoWindowAdapter(new MarkerInfoAdapter(11, this));

        // Markers
        int titleIndex = 0;
        // Each pass handles one raw entry; an entry that splits correctly but has unreadable
        // coordinates still adds a title but draws no marker.
        for (String entry : hoshclRes_List) {

            // Split the resource entry into its fields
            ArrayList<String> fields = new ArrayList<>(Arrays.asList(entry.split("~~[ ]*")));

            // Fields: 0 coordinates, 1 title, 2 subtitle, 3 phone number, 4 news, 5 optional marker color
            if (fields.size() >= 5 && fields.size() <= 7) {

                // The split pattern treats ~~ plus any spaces after it as one separator, and
                // String.split drops trailing empty fields. Example: "34.05,
                // -118.2~~Clinic~~Walk-in~~1234567~~Open daily~~color3" gives six fields, so the
                // color field is read and the marker is green.
                String coords = fields.get(0);
                String title = fields.get(1);
                // Added before the coordinates are parsed, so a title is recorded even when no
                // marker is drawn, which keeps positions aligned with hoshclRes_List.
                hoshclRes_TitleList.add(titleIndex, title);
                titleIndex++;
                String subtitle = fields.get(2);
                String phone = fields.get(3);
                String news = fields.get(4);
                // Hue 0 is the red default, kept for five or seven fields and for color text that
                // matches none of the names below.
                markerIcon = BitmapDescriptorFactory.defaultMarker(0.0f);
                // The color field is read only when there are exactly six fields; a seventh field
                // is accepted but leaves the marker red.
                if (fields.size() == 6) {
                    String color = fields.get(5);
                    // contains is used, so extra text around the color name still matches. Hues:
                    // color1 is 270 (violet), color2 330 (rose), color3 120 (green), color4 30
                    // (orange).
                    if (color.contains("color0")) {
                        markerIcon = BitmapDescriptorFactory.defaultMarker(0.0f);
                    } else if (color.contains("color1")) {
                        markerIcon = BitmapDescriptorFactory.defaultMarker(270.0f);
                    } else if (color.contains("color2")) {
                        markerIcon = BitmapDescriptorFactory.defaultMarker(330.0f);
                    } else if (color.contains("color3")) {
                        markerIcon = BitmapDescriptorFactory.defaultMarker(120.0f);
                    } else if (color.contains("color4")) {
                        markerIcon = BitmapDescriptorFactory.defaultMarker(30.0f);
                    }
                }
                String[] tokens_coords;
                LatLng newlatlng;
                // Latitude comes first, then longitude, separated by a comma and optional spaces.
                tokens_coords = coords.split(",[ ]*");
                try {
                    float latitude = Float.parseFloat(tokens_coords[0]);
                    float longitude = Float.parseFloat(tokens_coords[1]);
                    newlatlng = new LatLng(latitude, longitude);
                } catch (NumberFormatException e) {
                    // An unreadable number is logged and only this marker is skipped, so the
                    // remaining entries still load.
                    Log.e("parseLatLng", "Invalid LatLng format", e);
                    newlatlng = null;
                }

                if (newlatlng != null) {
                    StringBuilder builder = new StringBuilder();
                    // Stored entries hold a literal backslash followed by n. For display these
                    // become real line breaks; onInfoWindowClick removes them instead, for speech.
                    StringHelpers.appendReplaced(subtitle, "\\n", "\n", builder, phone);
                    // Subtitle, phone and news make up the info-window text; the news field's
                    // escaped line breaks become real ones here too.
                    String details = builder.append(news.replace("\\n", "\n")).toString();
                    String snippet;
                    // Seven or more characters count as a dialable number. The same threshold is
                    // used in onMarkerClick and onInfoWindowLongClick, so the snippet, the spoken hint and the dial action agree;
                    // change all three together.
                    if (phone.length() > 6) {
                        // The resource has a phone number, so the marker can also be held to call
                        snippet = HtmlTextFormatter.builderOf(details).append(getString(R.string._MAIN_Click_To_Read_Hold_To_Call)).toString();
                    } else {
                        snippet = HtmlTextFormatter.builderOf(details).append(getString(R.string._MAIN_Click_To_Read)).toString();
                    }
                    MarkerOptions markerOptions = new MarkerOptions();
                    markerOptions.position = newlatlng;
                    markerOptions.title = title;
                    markerOptions.snippet = snippet;
                    markerOptions.icon = markerIcon;
                    // The marker keeps only title, snippet, position and icon; the click handlers
                    // recover the full entry from the title.
                    map.addMarker(markerOptions);
                }
            } else {
                // Any entry with fewer than five or more than seven fields ends the whole loop
                // with this exception, so markers for entries after it are not drawn.
                throw new IndexOutOfBoundsException("Error in Resource: " + entry);
            }
        }
    }

    // Handles the result of the location permission request.
    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String[] permissions,
                                           int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Reset first so that a cancelled request, whose result arrays are empty, or a denial
        // leaves the flag false.
        locationPermissionGranted = false;
        if (requestCode
                == 1) {
            // If request is cancelled, the result arrays are empty.
            if (grantResults.length > 0
                    && grantResults[0]
                    == PackageManager.PERMISSION_GRANTED) {
                locationPermissionGranted = true;
            }
        }
        // Runs for every result, turning the location layer on or off to match the flag.
        updateLocationUI();
    }

    // Requests the location permission if it has not been granted yet.
    private void getLocationPermission() {
        // Called from onCreate before the map exists, so updateLocationUI returns early there;
        // onMapReady checks the permission again once the map is set.
        if (ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            locationPermissionGranted = true;
            updateLocationUI();
        } else {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, 1);
        }
    }

    // Updates the map's UI settings based on whether the user has granted location permission.
    public void updateLocationUI() {
        // The map is null until onMapReady, so calls made before it do nothing.
        if (map == null) {
            return;
        }
        try {
            if (locationPermissionGranted) {
                map.setMyLocationEnabled(true);
                map.getUiSettings().setMyLocationButtonEnabled(true);
                // Each update with permission held also requests the device location, so
                // getDeviceLocation can run up to three times while onMapReady runs.
                getDeviceLocation();
            } else {
                map.setMyLocationEnabled(false);
                map.getUiSettings().setMyLocationButtonEnabled(false);
                // Drops the stored fix whenever permission is not held.
                lastKnownLocation = null;
            }
        } catch (SecurityException e) {
            // setMyLocationEnabled throws SecurityException when the permission is missing at call
            // time; the error is only logged.
            Log.e("Exception: %s", e.getMessage(), e);
        }
    }

    // Requests the device location and plays the introduction on first use.
    public void getDeviceLocation() {
        try {
            if (locationPermissionGranted) {
                // The result arrives later through LocationUpdateListener; binding it to this
                // activity means it is not delivered once the activity has stopped.
                fusedLocationProviderClient.getLastLocation().addOnSuccessListener(this, new LocationUpdateListener(3, this));
                boolean talkOn = prefs.getBoolean("TalkOn_pref", Boolean.parseBoolean(null));

                int firstTimeViewing = prefs.getInt("firstTime", -1);
                // Only a stored 0 plays this first-run intro, which differs from the one onCreate
                // plays for every other value.
                if (firstTimeViewing == 0) {
                    String locus = prefs.getString("voiceSpeed_pref", "2");
                    float speed_float;
                    SharedPreferences.Editor edit = prefs.edit();
                    edit.putInt("firstTime", 1);
                    // commit writes synchronously, so the next getDeviceLocation call during the
                    // same map start already reads 1 and does not repeat the intro.
                    edit.commit();
                    if (tts != null) {
                        tts.stop();
                    }
                    if (talkOn) {
                        // Same setting-to-rate table as in onCreate; for example the default "2"
                        // gives 1.25.
                        if (locus.contentEquals("0")) {
                            speed_float = 0.7f;
                        } else if (locus.contentEquals("1")) {
                            speed_float = 1f;
                        } else if (locus.contentEquals("2")) {
                            speed_float = 1.25f;
                        } else if (locus.contentEquals("3")) {
                            speed_float = 1.65f;
                        } else if (locus.contentEquals("4")) {
                            speed_float = 2.1f;
                        } else if (locus.contentEquals("5")) {
                            speed_float = 2.7f;
                        } else if (locus.contentEquals("6")) {
                            speed_float = 3.0f;
                        } else {
                            speed_float = 1f;
                        }
                        tts = new TextToSpeech(getBaseContext(), new ClinicsIntroSpeechListener(this, speed_float, 1));
                    }
                    // Shown whether speech is on or off.
                    Toast.makeText(this, "Shelters and Clinics selected. This may take a moment for the map to load. Once " +
                                    "loaded, choose a place on the map. The map may require an internet connection to first initialize, but then can " +
                                    "operate offline. Please note that some places may not have any resources at this time.",
                            Toast.LENGTH_SHORT).show();
                }
            }
        } catch (SecurityException e) {
            Log.e("Exception: %s", e.getMessage(), e);
        }
    }

    // Stops the Maps TextToSpeech engine for destroy()
    @Override
    public void onDestroy() {
        if (mAdView != null) {
            // Releases the ad view before the activity goes away.
            mAdView.destroy();
        }
        if (tts != null) {
            tts.stop();
            // shutdown releases the engine itself; stop alone would only end the current
            // utterance.
            tts.shutdown();
        }
        // Remove the back key callback
        onBackCallback.remove();
        super.onDestroy();
    }

    // Restart the AdView for resume()
    @Override
    public void onResume() {
        super.onResume();

        if (mAdView != null) {
            // Lets the ad view continue after a pause.
            mAdView.resume();
        }
    }

    // Pause the AdView for pause()
    @Override
    public void onPause() {
        if (mAdView != null) {
            // Pauses the ad view while the activity is not in front.
            mAdView.pause();
        }

        super.onPause();
    }

    // Stops the TextToSpeech engine
    @Override
    public void onInfoWindowClose() {
        // Only stops speech; the engine is kept, and the next click shuts it down before replacing
        // it.
        if (tts != null) {
            tts.stop();
        }
    }

    // Zooms in once from the default zoom and reads the marker's title and instructions aloud
    @Override
    public void onMarkerClick(Marker marker) {
        // Zooms in only when the camera is still exactly at the starting zoom of 12 set in onMapReady, and
        // zoomCount keeps this to once per activity; after any manual zoom the check fails and the
        // camera is left alone.
        if ((map.getCameraPosition().zoom == 12f) && (zoomCount != 1)) {
            // Moves to the default center at zoom 13, not to the tapped marker.
            map.moveCamera(CameraUpdateFactory.newLatLngZoom(defaultLocation, 13f));
            zoomCount = 1;
        }
        boolean talkOn = prefs.getBoolean("TalkOn_pref", Boolean.parseBoolean(null));

        String markerTitle = marker.getTitle();
        Objects.requireNonNull(markerTitle);
        // Spoken as is for a marker titled exactly this, which skips the entry lookup below.
        String phraseToSpeak = "Your Current Location";

        if (!markerTitle.equals("Your Current Location")) {
            // Relies on the title list being aligned with hoshclRes_List, so the index found also
            // selects the raw entry.
            int index = binarySearch(markerTitle, hoshclRes_TitleList);

            String entry = hoshclRes_List.get(index);

            // Split the resource entry into its fields
            ArrayList<String> fields = new ArrayList<>(Arrays.asList(entry.split("~~[ ]*")));

            String title = fields.get(1);
            String phone = fields.get(3);

            // Phone fields of seven or more characters get the hint about holding to call; shorter
            // ones only get the hint about tapping.
            if (phone.length() > 6) {
                phraseToSpeak = HtmlTextFormatter.builderOf(title).append(getString(R.string.READ_TITLE_INSTRUCTIONS_Click_Hold_Window)).toString();
            } else {
                phraseToSpeak = HtmlTextFormatter.builderOf(title).append(getString(R.string.READ_TITLE_INSTRUCTIONS_Click_Window)).toString();
            }
        }
        String locus = prefs.getString("voiceSpeed_pref", "2");
        float speed_float;
        if (tts != null) {
            tts.stop();
            // The old engine is shut down before a new one replaces it, so tts holds one engine at
            // a time.
            tts.shutdown();
        }
        if (talkOn) {
            if (locus.contentEquals("0")) {
                speed_float = 0.7f;
            } else if (locus.contentEquals("1")) {
                speed_float = 1f;
            } else if (locus.contentEquals("2")) {
                speed_float = 1.25f;
            } else if (locus.contentEquals("3")) {
                speed_float = 1.65f;
            } else if (locus.contentEquals("4")) {
                speed_float = 2.1f;
            } else if (locus.contentEquals("5")) {
                speed_float = 2.7f;
            } else if (locus.contentEquals("6")) {
                speed_float = 3.0f;
            } else {
                speed_float = 1f;
            }
            // The last argument is 2 here, 1 in onInfoWindowClick and 0 in onInfoWindowLongClick.
            tts = new TextToSpeech(getBaseContext(), new ClinicsSpeechListener(this, speed_float, phraseToSpeak, 2));
        }
    }

    // Reads the marker's subtitle, phone number and news aloud
    @Override
    public void onInfoWindowClick(Marker marker) {
        boolean talkOn = prefs.getBoolean("TalkOn_pref", Boolean.parseBoolean(null));

        // The tapped marker's title selects the entry through the aligned title list.
        int index = binarySearch(Objects.requireNonNull(marker.getTitle()), hoshclRes_TitleList);

        String entry = hoshclRes_List.get(index);

        // Split the resource entry into its fields
        ArrayList<String> fields = new ArrayList<>(Arrays.asList(entry.split("~~[ ]*")));

        // Fields: 2 subtitle, 3 phone number, 4 news
        String subtitle = fields.get(2);
        String phone = fields.get(3);
        String news = fields.get(4);
        StringBuilder builder = new StringBuilder();
        StringHelpers.appendReplaced(subtitle, "\\n", "", builder, phone);
        // The news field's escaped line breaks are also removed, so subtitle, phone and news are
        // spoken as one continuous phrase.
        String phraseToSpeak = builder.append(news.replace("\\n", "")).toString();
        String locus = prefs.getString("voiceSpeed_pref", "2");
        float speed_float;
        if (tts != null) {
            tts.stop();
            tts.shutdown();
        }
        // Uses the same setting-to-rate table as the other speech paths.
        if (talkOn) {
            if (locus.contentEquals("0")) {
                speed_float = 0.7f;
            } else if (locus.contentEquals("1")) {
                speed_float = 1f;
            } else if (locus.contentEquals("2")) {
                speed_float = 1.25f;
            } else if (locus.contentEquals("3")) {
                speed_float = 1.65f;
            } else if (locus.contentEquals("4")) {
                speed_float = 2.1f;
            } else if (locus.contentEquals("5")) {
                speed_float = 2.7f;
            } else if (locus.contentEquals("6")) {
                speed_float = 3.0f;
            } else {
                speed_float = 1f;
            }
            tts = new TextToSpeech(getBaseContext(), new ClinicsSpeechListener(this, speed_float, phraseToSpeak, 1));
        }
    }

    // Opens the phone app with the resource's number when the device can place calls
    @Override
    public void onInfoWindowLongClick(Marker marker) {
        // Only stopped here; the engine is shut down later, just before the reply is spoken.
        if (tts != null) {
            tts.stop();
        }
        // Default reply after a dial attempt goes through; each failure below replaces it with an
        // apology.
        String phraseToSpeak = getString(R.string.NAV_Here_Is_The_Phone_Number_To_Call);
        boolean talkOn = prefs.getBoolean("TalkOn_pref", Boolean.parseBoolean(null));

        // Detect devices that can place calls (phone radio, microphone, Chromebook or PC)
        PackageManager packageManager = getPackageManager();
        TelephonyManager telephonyManager = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
        int type = telephonyManager.getPhoneType();
        // Any one of these is enough: a phone radio, a microphone, a Chromium build matched by
        // both brand and manufacturer, or a PC. Only a device with none of the four reaches the
        // else branch.
        if (type != TelephonyManager.PHONE_TYPE_NONE || packageManager.hasSystemFeature(PackageManager.FEATURE_MICROPHONE) ||
                (Build.BRAND != null && Build.BRAND.equals("chromium") && Build.MANUFACTURER.equals("chromium")) ||
                packageManager.hasSystemFeature(PackageManager.FEATURE_PC)) {

            int index = binarySearch(marker.getTitle(), hoshclRes_TitleList);

            String entry = hoshclRes_List.get(index);

            // Split the resource entry into its fields
            ArrayList<String> fields = new ArrayList<>(Arrays.asList(entry.split("~~[ ]*")));

            // Fields: 1 title, 3 phone number
            String title = fields.get(1);
            String phone = fields.get(3);
            // The entry's title is compared with the marker title once more; if they differ,
            // nothing is dialed and the default reply is still spoken.
            if (marker.getTitle().contentEquals(title)) {
                // Dial only when the resource has a phone number
                if (phone.length() > 6) {
                    phoneNumber = phone;

                    // Open the phone app with the number
                    Intent intent = new Intent(Intent.ACTION_DIAL, Uri.fromParts("tel", phoneNumber, null));
                    try {
                        startActivity(intent);
                        // Zero animations switch straight to the phone app.
                        overridePendingTransition(0, 0);
                    } catch (ActivityNotFoundException e) {
                        phraseToSpeak = "My apologies. This device has no app to dial the number. You can record the number and call it outside of this program.";
                    }
                } else {
                    phraseToSpeak = "My apologies. This resource does not have a phone number.";
                }
            }
        } else {
            // The device doesn't have the capabilities to call
            String devicePhrase = "My apologies. This device does not have a microphone. You can record the number and call it outside of this program.";
            // This branch speaks through the intro listener with variant 0 instead of the phrase
            // listener, then returns before the shared speech step below.
            String locus = prefs.getString("voiceSpeed_pref", "2");
            float speed_float;
            if (tts != null) {
                tts.stop();
                tts.shutdown();
            }
            if (talkOn) {
                if (locus.contentEquals("0")) {
                    speed_float = 0.7f;
                } else if (locus.contentEquals("1")) {
                    speed_float = 1f;
                } else if (locus.contentEquals("2")) {
                    speed_float = 1.25f;
                } else if (locus.contentEquals("3")) {
                    speed_float = 1.65f;
                } else if (locus.contentEquals("4")) {
                    speed_float = 2.1f;
                } else if (locus.contentEquals("5")) {
                    speed_float = 2.7f;
                } else if (locus.contentEquals("6")) {
                    speed_float = 3.0f;
                } else {
                    speed_float = 1f;
                }
                tts = new TextToSpeech(getBaseContext(), new ClinicsIntroSpeechListener(this, speed_float, 0));
            }
            Toast.makeText(this, devicePhrase, Toast.LENGTH_SHORT).show();
            // Return without attempting to call
            return;
        }

        // Reached after any dial attempt on a capable device; speaks whatever phraseToSpeak ended
        // up as.
        String locus = prefs.getString("voiceSpeed_pref", "2");
        float speed_float;
        if (tts != null) {
            tts.stop();
            tts.shutdown();
        }
        if (talkOn) {
            if (locus.contentEquals("0")) {
                speed_float = 0.7f;
            } else if (locus.contentEquals("1")) {
                speed_float = 1f;
            } else if (locus.contentEquals("2")) {
                speed_float = 1.25f;
            } else if (locus.contentEquals("3")) {
                speed_float = 1.65f;
            } else if (locus.contentEquals("4")) {
                speed_float = 2.1f;
            } else if (locus.contentEquals("5")) {
                speed_float = 2.7f;
            } else if (locus.contentEquals("6")) {
                speed_float = 3.0f;
            } else {
                speed_float = 1f;
            }
            tts = new TextToSpeech(getBaseContext(), new ClinicsSpeechListener(this, speed_float, phraseToSpeak, 0));
        }
        // The toast shows the phrase even when speech is off.
        Toast.makeText(this, phraseToSpeak, Toast.LENGTH_SHORT).show();
    }

    // Initialize Text To Speech for Maps
    @Override
    public void onInit(int status) {
        // Reads the tts field, so the engine must already be assigned when this runs.
        if (status == TextToSpeech.SUCCESS) {
            int result = tts.setLanguage(Locale.ENGLISH);
            // setLanguage returns one of these codes when English cannot be used; the toast tells
            // the user how to get the language data.
            if (result == TextToSpeech.LANG_MISSING_DATA || result == TextToSpeech.LANG_NOT_SUPPORTED) {
                String message = "Language not supported or missing data. Connect to the internet or download the English language pack in your device's settings.";
                Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
            }
        } else {
            String message = "Initialization of Text To Speech failed. Connect to the internet or download the English language pack in your device's settings.";
            Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
        }
    }

}
