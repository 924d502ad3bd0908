/*
 * Shows a map of volunteer resources loaded from shared preferences, one marker per resource, and
 * speaks or toasts a resource's details when the user taps its marker or info window. onCreate
 * reads the settings and the stored resource lines into resourceLines, then asks for the map
 * asynchronously. onMapReady splits each line on "~~" into position, title, description, phone,
 * note and an optional color, fills resourceTitles at the same index and adds the markers. The
 * click handlers search resourceTitles for the marker title and use that index into resourceLines,
 * so the two lists must stay parallel. Location permission is tracked in locationPermissionGranted
 * and applied by updateLocationUi once a map exists.
 */
package com.telririx.mai.scug_homeless_disaster_resources;

import android.Manifest;
import android.content.ActivityNotFoundException;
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
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.LatLng;

import ads.AdRequestBuilder;

import app.dispatch.MultiCallback;

import speech.SpeechModeListener;
import speech.SpeechTextListener;

import com.google.android.gms.location.LocationServices;

import location.LocationUpdateListener;

import com.google.android.gms.maps.model.BitmapDescriptor;

import com.google.android.gms.maps.GoogleMap.OnInfoWindowLongClickListener;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.GoogleMap.OnInfoWindowCloseListener;
import com.google.android.gms.maps.GoogleMap.OnMarkerClickListener;
import com.google.android.gms.maps.GoogleMap.OnInfoWindowClickListener;

import com.google.android.gms.maps.model.MarkerOptions;

import com.google.android.gms.location.FusedLocationProviderClient;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Locale;
import java.util.Objects;

import ads.AdRequest;
import prefs.PrefsNameProvider;

public class AD_F_MAPS_Content_6_Volunteer extends FragmentActivity
        implements
        OnInfoWindowClickListener,
        OnInfoWindowLongClickListener,
        TextToSpeech.OnInitListener,
        OnInfoWindowCloseListener,
        OnMapReadyCallback,
        OnMarkerClickListener {
    /**
     * Assigned in onMapReady and null before then, which updateLocationUi and onSaveInstanceState
     * check before using it.
     */
    public GoogleMap map;
    /**
     * Reused for each resource in the onMapReady loop and reset to red (hue 0) before each
     * resource's color field is read.
     */
    public BitmapDescriptor markerIcon;
    /**
     * Camera target at zoom 12 when the map is ready, and at zoom 13 on the first qualifying
     * marker click.
     */
    public final LatLng defaultCenter = new LatLng(34.04776, -118.197581);
    /**
     * Holds the number last handed to the dial intent in onInfoWindowLongClick.
     */
    public String phoneNumber = null;
    /**
     * Restored in onCreate from the bundle key "Location", the same key onSaveInstanceState
     * writes; set to null when location permission is missing.
     */
    public Location lastLocation;
    /**
     * Set in onCreate, onMapReady and onRequestPermissionsResult; it gates the last-location
     * request and the my-location layer.
     */
    public boolean locationPermissionGranted;
    public FusedLocationProviderClient locationClient;
    /**
     * Each handler stops the current instance, and usually shuts it down, before creating a new
     * one. The constructors here pass a SpeechTextListener or SpeechModeListener as the init
     * listener, not this activity.
     */
    public TextToSpeech tts;
    public AdView adView;
    public SharedPreferences prefs;
    /**
     * Raw stored line for each resource, in the order of the "voluRes_TitleText_" + i keys;
     * entries can be null.
     */
    public final ArrayList<String> resourceLines = new ArrayList<>();
    /**
     * Title field of each parsed line, stored at the same index as its line, so an index found
     * here can be used in resourceLines.
     */
    public final ArrayList<String> resourceTitles = new ArrayList<>();
    public static final int ZERO = 0;
    /**
     * 0 until onMarkerClick zooms in once; it then becomes 1 so that zoom step never repeats.
     */
    public int zoomStage = 0;
    public ActivityBackCallback backCallback;
    /**
     * Read from "voluRes_Size". It is -1 when absent, so the load loop at the end of onCreate runs
     * zero times.
     */
    public int volunteerResourceCount;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ad_activity_maps);

        // Only on recreation; a fresh start leaves lastLocation null until a location arrives.
        if (savedInstanceState != null)
            lastLocation = savedInstanceState.getParcelable("Location");

        // The callback is registered with this activity as lifecycle owner and removed again in
        // onDestroy.
        backCallback = new ActivityBackCallback(this, 16);
        getOnBackPressedDispatcher().addCallback(
                this, backCallback);

        locationClient = LocationServices.getFusedLocationProviderClient(this);

        // The map is still null here, so updateLocationUi returns at once; onMapReady repeats this
        // check once the map exists.
        if (ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            locationPermissionGranted = true;
            updateLocationUi();     // need google map object created to work
        } else {
            // Request code 1 is the only code onRequestPermissionsResult treats as a possible
            // grant.
            ActivityCompat.requestPermissions(this,
                    new String[]{Manifest.permission.ACCESS_FINE_LOCATION},
                    1);
        }

        SupportMapFragment mapFragment =
                (SupportMapFragment) getSupportFragmentManager()
                        .findFragmentById(R.id.map);
        // Throws NullPointerException if the layout has no fragment with id map, so the map is
        // never requested.
        Objects.requireNonNull(mapFragment);
        mapFragment.getMapAsync(this);

        prefs = getSharedPreferences(
                PrefsNameProvider.getPrefsName(this),
                MODE_PRIVATE);

        // Both flags default to false when unset, so speech and keep-screen-on are opt-in.
        boolean textToSpeech = prefs.getBoolean("TalkOn_pref", false);
        boolean screenOn = prefs.getBoolean("ScreenOn_pref", false);
        volunteerResourceCount = prefs.getInt("voluRes_Size", -1);

        if (screenOn) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
        // firstTime is -1 when absent. Any value but 0 shows the short loading message here. The
        // value 0 is left to requestLastLocation, which shows the long instructions and writes 1.
        int firstTime = prefs.getInt("firstTime", -1);
        // The default speed setting "2" maps to 1.25f below.
        String voiceSpeedStored = "" + 2;
        String voiceSpeedStored2 = prefs.getString("voiceSpeed_pref", voiceSpeedStored);
        String message;
        if (firstTime != 0) {
            message = getString(R.string.NAV_Volunteer_Selected_Loading);
            if (tts != null) {
                tts.stop();
            }
            // Maps the stored setting to a speech rate: "0" gives 0.70f, up to "6", which gives
            // 3.00f. Any other string keeps 1.0f. For example, a stored "4" gives 2.10f.
            float voiceSpeed = 1.0f;
            if (voiceSpeedStored2.contentEquals("0")) {
                voiceSpeed = .70f;
            } else if (voiceSpeedStored2.contentEquals("1")) {
                voiceSpeed = 1.00f;
            } else if (voiceSpeedStored2.contentEquals("2")) {
                voiceSpeed = 1.25f;
            } else if (voiceSpeedStored2.contentEquals("3")) {
                voiceSpeed = 1.65f;
            } else if (voiceSpeedStored2.contentEquals("4")) {
                voiceSpeed = 2.10f;
            } else if (voiceSpeedStored2.contentEquals("5")) {
                voiceSpeed = 2.70f;
            } else if (voiceSpeedStored2.contentEquals("6")) {
                voiceSpeed = 3.00f;
            }
            // Speech is created only when TalkOn_pref is set, but the toast below is shown in
            // either case.
            if (textToSpeech) {
                tts = new TextToSpeech(getBaseContext(),
                        new SpeechTextListener(this,
                                voiceSpeed,
                                message,
                                2
                        ));
            }
            Toast toast = Toast.makeText(this, message, Toast.LENGTH_SHORT);
            toast.show();
        }

        // The ad view is loaded here, then paused, resumed and destroyed along with the activity
        // in the lifecycle methods below.
        adView = findViewById(R.id.ad_view);
        AdRequestBuilder adRequestBuilder = new AdRequestBuilder(3);
        AdRequest adRequest = new AdRequest(adRequestBuilder);   // Build the ad request
        adView.loadAd(adRequest);

        // Fills resourceLines by index, so the later marker loop and the click lookups see the
        // same order as the stored keys.
        for (int i = 0; i < volunteerResourceCount; i++) {
            String key = "voluRes_TitleText_" + i;
            String titleText = prefs.getString(key, null);     // default does not exist
            resourceLines.add(i, titleText);                    // can be null
        }
    }

    /**
     * Requests the last known location and, on the first run, announces how to use the map.
     */
    public final void
    requestLastLocation() {
        try {
            if (locationPermissionGranted) {
                // The location arrives asynchronously through the listener, so this method returns
                // before lastLocation can change.
                locationClient.getLastLocation().addOnSuccessListener(this, new LocationUpdateListener(10, this));
                boolean talkFlag = prefs.getBoolean("TalkOn_pref", false);
                // A first run is only a stored value of exactly 0. Committing 1 before speaking
                // matters because onMapReady can reach this method up to three times. With
                // permission granted: updateLocationUi twice, then the direct call. Only the first
                // of those calls still sees 0.
                if (prefs.getInt("firstTime", -1) == 0) {
                    String voiceSpeedStored;
                    String voiceSpeedStored2;
                    float voiceSpeed = 1.0f;
                    voiceSpeedStored = "" + 2;
                    voiceSpeedStored2 = prefs.getString("voiceSpeed_pref", voiceSpeedStored);
                    // commit writes synchronously, so the next call in the same onMapReady already
                    // reads 1.
                    SharedPreferences.Editor prefsE = prefs.edit();
                    prefsE.putInt("firstTime", 1);
                    prefsE.commit();
                    if (tts != null) {
                        tts.stop();
                    }
                    if (voiceSpeedStored2.contentEquals("0")) {
                        voiceSpeed = .70f;
                    } else if (voiceSpeedStored2.contentEquals("1")) {
                        voiceSpeed = 1.00f;
                    } else if (voiceSpeedStored2.contentEquals("2")) {
                        voiceSpeed = 1.25f;
                    } else if (voiceSpeedStored2.contentEquals("3")) {
                        voiceSpeed = 1.65f;
                    } else if (voiceSpeedStored2.contentEquals("4")) {
                        voiceSpeed = 2.10f;
                    } else if (voiceSpeedStored2.contentEquals("5")) {
                        voiceSpeed = 2.70f;
                    } else if (voiceSpeedStored2.contentEquals("6")) {
                        voiceSpeed = 3.00f;
                    }
                    if (talkFlag) {
                        tts = new TextToSpeech(getBaseContext(),
                                new SpeechModeListener(this,
                                        voiceSpeed,
                                        1
                                ));
                    }
                    Toast toast = Toast.makeText(this,
                            "Volunteer selected. This may take a moment for the map to load. " +
                                    "Once loaded, choose a place on the map. The map may require an " +
                                    "internet connection to first initialize, but then can operate " +
                                    "offline. Please note that some places may not have any " +
                                    "resources at this time.",
                            Toast.LENGTH_SHORT);
                    toast.show();
                }
            }
        } catch( SecurityException e) {
            Log.e("Exception: %s", e.getMessage(), e);
        }
    }

    @Override
    public final void onMapReady(GoogleMap map) {
        ((AD_F_MAPS_Content_6_Volunteer) this).map = map;
        if (ContextCompat.checkSelfPermission(getApplicationContext(),
                Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            locationPermissionGranted = true;
            updateLocationUi();
        } else {
            ActivityCompat.requestPermissions(this,
                    new String[]{Manifest.permission.ACCESS_FINE_LOCATION},
                    1);
        }
        // Runs whatever the permission state is, so the location layer is enabled or disabled to
        // match the flag.
        updateLocationUi();
        requestLastLocation();
        // Zoom 12 is the exact value onMarkerClick compares against before its one-time zoom-in.
        map.moveCamera(CameraUpdateFactory.newLatLngZoom(defaultCenter, 12.0f));

        if (ContextCompat.checkSelfPermission(this,
                Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED)
            map.setMyLocationEnabled(true);
        // These listeners are set before the marker loop, so they stay in place even if that loop
        // throws.
        map.setOnInfoWindowClickListener(this);
        map.setOnInfoWindowLongClickListener(this);
        map.setOnMarkerClickListener(this);
        map.setOnInfoWindowCloseListener(this);
        // Removes any existing markers before the loop adds one per resource, so a repeated call
        // does not stack duplicates.
        map.clear();
        map.getProjection();
        map.getMaxZoomLevel();
        map.getMinZoomLevel();
        // The built-in zoom buttons are shown in addition to gestures.
        map.getUiSettings().setZoomControlsEnabled(true);
        map.setInfoWindowAdapter(new MultiCallback(15,this));

        // Parallel global ArrayLists titles and resourceList:
        for (int i = 0; i < resourceLines.size(); i++) {
            String resourceLine = resourceLines.get(i);  // one resource, multiple lines
            // Splits on two tildes followed by any number of spaces. For example, "34.05,
            // -118.24~~Food Bank~~Meals~~555-0100~~Open daily~~color3" gives six fields: position,
            // title, description, phone, note and color (here green).
            ArrayList<String> resourceArray = new ArrayList<>(Arrays.asList(resourceLine.split("~~[ ]*")));

            // a resource has five or six fields
            if (resourceArray.size() > 4 && resourceArray.size() < 7) {
                String position = resourceArray.get(0);
                String title = resourceArray.get(1);
                // Titles are added only for lines that pass the size check, and a failing line
                // throws. This keeps each title at the same index as its line.
                resourceTitles.add(i, title);  // Parallel ArrayList
                String description = resourceArray.get(2);
                String phone = resourceArray.get(3);
                String note = resourceArray.get(4);
                // The sixth field is matched by substring, so "color3" anywhere in it counts. A
                // field that matches no case keeps the red default.
                markerIcon = BitmapDescriptorFactory.defaultMarker(0f);  // Default color red
                if (resourceArray.size() == 6) {
                    String color = resourceArray.get( 5 );
                    if ( color.contains( "color0" ) )
                        markerIcon = BitmapDescriptorFactory.defaultMarker( 0f );  // Red
                    else if ( color.contains( "color1" ) )
                        markerIcon = BitmapDescriptorFactory.defaultMarker( 270f ); // Purple
                    else if ( color.contains( "color2" ) )
                        markerIcon = BitmapDescriptorFactory.defaultMarker( 330f ); // Pink
                    else if ( color.contains( "color3" ) )
                        markerIcon = BitmapDescriptorFactory.defaultMarker( 120f ); // Green
                    else if ( color.contains( "color4" ) )
                        markerIcon = BitmapDescriptorFactory.defaultMarker( 30f );  // Orange
                }

                // Splits on a comma followed by optional spaces: "34.05, -118.24" gives "34.05"
                // and "-118.24".
                ArrayList<String> coordinates = new ArrayList<>(Arrays.asList(
                        position.split(",[ ]*")));
                // A part that fails to parse leaves its coordinate at 0f, which puts the marker on
                // that axis line rather than dropping it.
                float latitude = 0f;
                float longitude = 0f;
                try {
                    latitude = Float.parseFloat(
                            coordinates.get(
                                    0));                // lat
                } catch (NumberFormatException e) {
                    // not a valid numeric format; ignore error if lat/lng truncated
                }
                try {
                    longitude = Float.parseFloat(
                            coordinates.get(
                                    1));                // lan
                } catch (NumberFormatException ignored) {
                    // not a valid numeric format; ignore error if lat/lng truncated
                }
                // a phone number longer than six characters allows calling
                if ( phone.length() > 6 ) {
                    // Stored text uses the literal two-character sequence backslash-n for line
                    // breaks; it is turned into real newlines for the info window. This branch
                    // differs from the next only in the appended hint, which says holding the
                    // window calls the number.
                    LatLng latLng = new LatLng(latitude, longitude);
                    MarkerOptions markerOptions = new MarkerOptions();
                    markerOptions.position = latLng;
                    markerOptions.title = String.valueOf(title);
                    markerOptions.snippet = description.replace("\\n", "\n") + "\n" + phone.replace("\\n","\n") + "\n" +
                            note.replace("\\n", "\n") +
                            getString(R.string._MAIN_Click_To_Read_Hold_To_Call);
                    markerOptions.icon = markerIcon;
                    map.addMarker(markerOptions);
                } else {
                    // Short or empty phone fields get the read-only hint, matching the length test
                    // in onMarkerClick and onInfoWindowLongClick.
                    LatLng latLng = new LatLng(latitude, longitude);
                    MarkerOptions markerOptions = new MarkerOptions();
                    markerOptions.position = latLng;
                    markerOptions.title = String.valueOf(title);
                    markerOptions.snippet = description.replace("\\n","\n") + "\n" + phone.replace("\\n","\n") + "\n" +
                            note.replace("\\n", "\n") +
                            getString(R.string._MAIN_Click_To_Read);
                    markerOptions.icon = markerIcon;
                    map.addMarker(markerOptions);
                }
            } else throw new IndexOutOfBoundsException("Error at Resource " + i + ": " + resourceArray.get(1));
        }
    }


    public final void
    updateLocationUi() {
        try {
            // Calls made before onMapReady, such as the one in onCreate, end here without any
            // effect.
            if (map == null) {
                return;
            }
            if (locationPermissionGranted) {
                map.setMyLocationEnabled(true);
                map.getUiSettings().setMyLocationButtonEnabled(true);
               // With permission, every call also requests the last location, which can trigger
               // the first-run announcement.
               requestLastLocation();
            } else {
                map.setMyLocationEnabled(false);
                map.getUiSettings().setMyLocationButtonEnabled(false);
                // Clearing this means onSaveInstanceState saves a null location while permission
                // is missing.
                lastLocation = null;
            }
        } catch (SecurityException e) {
            Log.e("Exception: %s", e.getMessage(), e);
        }
    }

    @Override
    public final void onMarkerClick(Marker marker) {
        final float DEFAULT_ZOOM_PHYSICAL = 12.0f;
        // The float comparison holds only while the camera is still at the zoom onMapReady set.
        // The camera then moves to the default center, not the marker, at zoom 13. The stage flag
        // keeps this from happening again.
        if (map.getCameraPosition().zoom == DEFAULT_ZOOM_PHYSICAL && zoomStage != 1) {
            map.moveCamera(CameraUpdateFactory.newLatLngZoom(defaultCenter, 13.0f));
            zoomStage = 1;  // Second zoom
        }
        boolean talkFlag = prefs.getBoolean("TalkOn_pref", false);
        // binarySearchTitle compares titles with String.compareTo, so it expects resourceTitles in
        // ascending order. The index it returns is then used in resourceLines.
        int index = binarySearchTitle(marker.getTitle(), resourceTitles);
        String resourceLine = resourceLines.get(index);  // one resource, multiple lines
        ArrayList<String> resourceArray = new ArrayList<>(Arrays.asList(resourceLine.split("~~[ ]*")));
        String message;
        // The same phone-length threshold of more than six characters as onMapReady decides
        // whether the spoken hint mentions holding to call.
        message = resourceArray.get(3).length () > 6 ?
                resourceArray.get(1) +
                        getString(R.string.READ_TITLE_INSTRUCTIONS_Click_Hold_Window) :
                resourceArray.get(1) +
                        getString(R.string.READ_TITLE_INSTRUCTIONS_Click_Window);
        // The old engine is stopped and released before a new one is created with the new message.
        if (tts != null) {
            tts.stop();
            tts.shutdown();
        }
        float voiceSpeed = 1.0f;
        String voiceSpeedStored;
        String voiceSpeedStored2;
        voiceSpeedStored = "" + 2;
        voiceSpeedStored2 = prefs.getString("voiceSpeed_pref", voiceSpeedStored);
        if (voiceSpeedStored2.contentEquals("0")) {
            voiceSpeed = .70f;
        } else if (voiceSpeedStored2.contentEquals("1")) {
            voiceSpeed = 1.00f;
        } else if (voiceSpeedStored2.contentEquals("2")) {
            voiceSpeed = 1.25f;
        } else if (voiceSpeedStored2.contentEquals("3")) {
            voiceSpeed = 1.65f;
        } else if (voiceSpeedStored2.contentEquals("4")) {
            voiceSpeed = 2.10f;
        } else if (voiceSpeedStored2.contentEquals("5")) {
            voiceSpeed = 2.70f;
        } else if (voiceSpeedStored2.contentEquals("6")) {
            voiceSpeed = 3.00f;
        }
        if (talkFlag) {
            tts = new TextToSpeech(getBaseContext(),
                    new SpeechTextListener(this,
                            voiceSpeed,
                            message,
                            3
                    ));
        }
        return;
    }

    @Override
    public final void onInfoWindowClick(final Marker marker) {
        boolean talkFlag = prefs.getBoolean("TalkOn_pref", false);
        // The same title lookup as onMarkerClick, so the same ordering and parallel-list rules
        // apply.
        int index = binarySearchTitle(marker.getTitle(), resourceTitles);

        String resourceLine = resourceLines.get(index);  // one resource, multiple lines
        ArrayList<String> resourceArray = new ArrayList<>(Arrays.asList(resourceLine.split("~~[ ]*")));
        String message;
        String description;
        String phone;
        String note;
        description = resourceArray.get(2);                               // description
        phone = resourceArray.get(3);                               // telephone
        note = resourceArray.get(4);                               // description note
        // Here the backslash-n sequences are removed rather than turned into newlines, so speech
        // never reads them aloud. Fields are joined by real newlines.
        message = description.replace("\\n","") + "\n" + phone.replace("\\n","") + "\n" + note.replace("\\n","");
        if (tts != null) {
            tts.stop();
            tts.shutdown();
        }
        float voiceSpeed = 1.0f;
        String voiceSpeedStored;
        String voiceSpeedStored2;
        voiceSpeedStored = "" + 2;
        voiceSpeedStored2 = prefs.getString("voiceSpeed_pref", voiceSpeedStored);
        if (voiceSpeedStored2.contentEquals("0")) {
            voiceSpeed = .70f;
        } else if (voiceSpeedStored2.contentEquals("1")) {
            voiceSpeed = 1.00f;
        } else if (voiceSpeedStored2.contentEquals("2")) {
            voiceSpeed = 1.25f;
        } else if (voiceSpeedStored2.contentEquals("3")) {
            voiceSpeed = 1.65f;
        } else if (voiceSpeedStored2.contentEquals("4")) {
            voiceSpeed = 2.10f;
        } else if (voiceSpeedStored2.contentEquals("5")) {
            voiceSpeed = 2.70f;
        } else if (voiceSpeedStored2.contentEquals("6")) {
            voiceSpeed = 3.00f;
        }
        if (talkFlag) {
            tts = new TextToSpeech(getBaseContext(),
                    new SpeechTextListener(this,
                            voiceSpeed,
                            message,
                            0
                    ));
        }
        return;
    }

    /**
     * Long click on an info window dials the resource's phone number when the device can call.
     */
    @Override
    public final void onInfoWindowLongClick(final Marker marker) {
        // Any speech still running is cut off before the device check.
        if ( tts != null ) {
            tts.stop();
        }
        // This stays the message unless the lookup finds no number or no dialer app.
        final String outputNoServiceLong = getString(R.string.NAV_Here_Is_The_Phone_Number_To_Call);
        String message = outputNoServiceLong;
        boolean TalkFlag = prefs.getBoolean("TalkOn_pref", false);
        PackageManager pkgManager = getPackageManager();
        TelephonyManager telephonyManager = (TelephonyManager) this.getSystemService(TELEPHONY_SERVICE);
        // Dialing is refused only when the device reports no phone type and no microphone. Inside,
        // the brand test passes unless BRAND and MANUFACTURER are both "chromium". For example, a
        // device whose brand and maker are both "chromium" skips to the lookup, as does any device
        // reporting FEATURE_PC.
        if ( telephonyManager.getPhoneType() == TelephonyManager.PHONE_TYPE_NONE
                && !pkgManager.hasSystemFeature(
                PackageManager.FEATURE_MICROPHONE )) {
            // Chromium devices and PCs are still allowed to dial
            if ( Build.BRAND == null || !Build.BRAND.equals("chromium") || !Build.MANUFACTURER.equals( "chromium" )) {
                if ( !pkgManager.hasSystemFeature(
                        PackageManager.FEATURE_PC
                )) {
                    final String outputNoPhone =
                            "My apologies. This device does not have a microphone. You can " +
                                    "record the number and call it outside of this program.";

                    if (tts != null) {
                        tts.stop();
                        tts.shutdown();
                    }
                    // voice speed from the stored preference:
                    float voiceSpeed = 1.0f;
                    String voiceSpeedStored;
                    String voiceSpeedStored2;
                    voiceSpeedStored = "" + 2;
                    voiceSpeedStored2 = prefs.getString("voiceSpeed_pref", voiceSpeedStored);
                    if (voiceSpeedStored2.contentEquals("0")) {
                        voiceSpeed = .70f;
                    } else if (voiceSpeedStored2.contentEquals("1")) {
                        voiceSpeed = 1.00f;
                    } else if (voiceSpeedStored2.contentEquals("2")) {
                        voiceSpeed = 1.25f;
                    } else if (voiceSpeedStored2.contentEquals("3")) {
                        voiceSpeed = 1.65f;
                    } else if (voiceSpeedStored2.contentEquals("4")) {
                        voiceSpeed = 2.10f;
                    } else if (voiceSpeedStored2.contentEquals("5")) {
                        voiceSpeed = 2.70f;
                    } else if (voiceSpeedStored2.contentEquals("6")) {
                        voiceSpeed = 3.00f;
                    }
                    if (TalkFlag) {
                        tts =
                                new TextToSpeech(
                                        getBaseContext(),
                                        new SpeechModeListener(this,
                                                voiceSpeed,
                                                0
                                        ));
                    }
                    Toast toast = Toast.makeText(this, outputNoPhone, Toast.LENGTH_SHORT);
                    toast.show();
                    // Returns before the lookup, so no dial intent is started on such devices.
                    return;
                }
            }
        }
        int index = binarySearchTitle(marker.getTitle(), resourceTitles);
        String resourceLine = resourceLines.get(index);  // one resource, multiple lines
        ArrayList<String> resourceArray = new ArrayList<>(Arrays.asList(
                resourceLine.split("~~[ ]*")));
        String title = resourceArray.get(1);
        String phone = resourceArray.get(3);
        // If the found line's title differs from the marker title, nothing is dialed and the
        // default message is still spoken and shown.
        if ( marker.getTitle().contentEquals( title ) ) {
            if (phone.length() > 6) {
                phoneNumber = phone;
                try {
                    // ACTION_DIAL opens the dialer with the number filled in but does not place
                    // the call. The zero transition below turns off the switch animation.
                    startActivity(new Intent( Intent.ACTION_DIAL,
                            Uri.fromParts("tel", phoneNumber, null)));
                    overridePendingTransition(0,0);
                } catch (ActivityNotFoundException e) {
                    message = "My apologies. This device has no app to dial the number. You can record the number and call it outside of this program.";
                }
            } else {
                message = "My apologies. This resource does not have a phone number.";

            }
        }


        // Speech and the toast run on every path past the early return, including after the dialer
        // opens.
        if (tts != null) {
            tts.stop();
            tts.shutdown();
        }
        float voiceSpeed = 1.0f;
        String voiceSpeedStored;
        String voiceSpeedStored2;
        voiceSpeedStored = "" + 2;
        voiceSpeedStored2 = prefs.getString("voiceSpeed_pref", voiceSpeedStored);
        if (voiceSpeedStored2.contentEquals("0")) {
            voiceSpeed = .70f;
        } else if (voiceSpeedStored2.contentEquals("1")) {
            voiceSpeed = 1.00f;
        } else if (voiceSpeedStored2.contentEquals("2")) {
            voiceSpeed = 1.25f;
        } else if (voiceSpeedStored2.contentEquals("3")) {
            voiceSpeed = 1.65f;
        } else if (voiceSpeedStored2.contentEquals("4")) {
            voiceSpeed = 2.10f;
        } else if (voiceSpeedStored2.contentEquals("5")) {
            voiceSpeed = 2.70f;
        } else if (voiceSpeedStored2.contentEquals("6")) {
            voiceSpeed = 3.00f;
        }
        if (TalkFlag) {
            tts =
                    new TextToSpeech(
                            getBaseContext(),
                            new SpeechTextListener(this,
                                    voiceSpeed,
                                    message,
                                    1
                            ));
        }
        Toast toast = Toast.makeText(this,
                message, Toast.LENGTH_SHORT);
        toast.show();
    }

    @Override
    public final void onInfoWindowClose() {
        // Stops speech but keeps the instance; the next handler that speaks shuts it down.
        if ( tts != null ) {
            tts.stop();
        }
    }

    public static int binarySearchTitle(
            final String KEY,
            final ArrayList<String> KEY_ARRAY) {
        // An empty list gives high = -1, so the loop never runs and -1 is returned.
        int low = 0;
        int high = KEY_ARRAY.size() - 1;
        while (low <= high ) {
            // Written as (high - low) / 2 + low so the sum of two large indices cannot overflow an
            // int. Example: size 5 with the key at index 3. mid 2 compares lower, so low becomes
            // 3; mid 3 matches and is returned.
            final int MID = ((high - low) / 2 ) + low;
            final int OFFSET = KEY.compareTo(KEY_ARRAY.get( MID ));
            if (OFFSET == 0)
                return MID;  // found
            if (OFFSET > 0)
                low = MID + 1;
            else
                high = MID - 1;
        }
        return -1; // not found.
    }


    ///////////////////// Activity Lifecycle Methods ///////////////////////////

    @Override
    public final void onInit(int status) {
        // Runs only when an engine is created with this activity as its listener. It sets English
        // and warns when the language data is missing or the engine failed.
        if (status==TextToSpeech.SUCCESS) {
            int result = tts.setLanguage( Locale.ENGLISH);
            if (result == TextToSpeech.LANG_MISSING_DATA || result == TextToSpeech.LANG_NOT_SUPPORTED) {
                Toast toast = Toast.makeText(this,
                        "Language not supported or missing data. Connect to the internet or " +
                                "download the English language pack in your device's settings.",
                        Toast.LENGTH_SHORT);
                toast.show();

            }
        } else {
            Toast toast = Toast.makeText(this,
                    "Initialization of Text To Speech failed. Connect to the internet or " +
                            "download the English language pack in your device's settings.",
                    Toast.LENGTH_SHORT);
            toast.show();
        }
    }




    /**
     * Saves the camera position and the last location while a map is present.
     */
    @Override
    public final void onSaveInstanceState( Bundle outState) {
        // The map's entries are written to the bundle only once a map exists.
        if ( map != null ) {
            // Written only once a map exists; before that the bundle gets neither entry.
            outState.putParcelable("Camera Position", map.getCameraPosition());
            // "Location" is the key onCreate reads back on recreation.
            outState.putParcelable("Location", lastLocation);
        }
        super.onSaveInstanceState(outState);
    }

    /**
     * Records whether location permission was granted and refreshes the location layer.
     */
    @Override
    public final void onRequestPermissionsResult(int requestCode,
                                           String[] permissions,
                                           int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Reset first, so any request code other than 1, or an empty or denied result, leaves
        // location off.
        locationPermissionGranted = false;
        switch (requestCode) {
            case 1: {
                // If request is cancelled, the result arrays are empty.
                if ( grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    locationPermissionGranted = true;
                }
            }
        }
        // Applies the new flag to the map layer; if the map is not ready yet, this returns without
        // effect.
        updateLocationUi();
    }

    @Override
    public final void onDestroy() {
        if ( adView != null ) {
            // Releases the ad view loaded in onCreate.
            adView.destroy();
        }
        // Stop the speaker from speaking
        if (tts != null) {
            tts.stop();
            // The engine is shut down, not just stopped, because the activity will not create
            // another one.
            tts.shutdown();
        }
        // Unregisters the back callback added in onCreate before the activity goes away.
        backCallback.remove();
        super.onDestroy();
    }

    @Override
    public final void onResume() {
        super.onResume();
        if ( adView != null ) {
            // Resumes after super.onResume, mirroring onPause, which pauses before super.onPause.
            adView.resume();
        }
    }

    @Override
    public final void onPause() {
        if ( adView != null ) {
            // Pauses the ad view before the activity itself pauses.
            adView.pause();
        }
        super.onPause();
    }
}
