/*
 * Shows a Google Map of single-parent and domestic-violence resources read from shared
 * preferences, and speaks or shows details when the user taps markers. onCreate loads settings,
 * asks for location permission and copies each stored entry string into rawEntries. onMapReady
 * later splits each entry on "~~" into coordinates, name, address, phone, description and an
 * optional colour tag, then adds one marker per entry and records its name in titles. The marker
 * and info-window handlers look a marker's title up in titles and use that position to re-read the
 * matching entry; they then toast text, speak it through a new TextToSpeech engine when talk is
 * on, or open the dialer on a long click. Permission state is kept in locationPermissionGranted
 * and applied to the map by updateMyLocationEnabled, which does nothing until onMapReady has set
 * map.
 */
package com.telririx.mai.scug_homeless_disaster_resources;

import android.Manifest;
import android.annotation.SuppressLint;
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
import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.ActivityBackCallback;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.LatLng;

import location.LocationUpdateListener;

import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.GoogleMap.OnInfoWindowLongClickListener;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.GoogleMap.OnInfoWindowCloseListener;
import com.google.android.gms.maps.GoogleMap.OnMarkerClickListener;
import com.google.android.gms.maps.GoogleMap.OnInfoWindowClickListener;

import app.tts.SingleMotherPromptListener;
import app.tts.SingleMotherSpeakListener;

import com.google.android.gms.maps.model.MarkerOptions;

import app.dispatch.MultiCallback;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

import ads.AdRequest;
import ads.AdRequestBuilder;
import prefs.PrefsNameProvider;

/**
 * Acts as its own listener for map readiness, marker clicks, info-window clicks, long clicks and
 * closes, and text-to-speech start-up. All of these handlers depend on prefs and rawEntries, which
 * onCreate fills.
 */
public class AD_C_MAPS_Content_3_SingleMother extends FragmentActivity implements
        OnInfoWindowClickListener, OnInfoWindowLongClickListener, TextToSpeech.OnInitListener, OnInfoWindowCloseListener, OnMapReadyCallback, OnMarkerClickListener
{
    // Fused location client.
    public FusedLocationProviderClient locationClient;

    /**
     * Paused, resumed and destroyed along with the activity lifecycle.
     */
    public AdView adView;
    /**
     * Null until onMapReady runs. While it is null, updateMyLocationEnabled returns early and
     * onSaveInstanceState skips saving the camera and location.
     */
    public GoogleMap map;
    /**
     * Restored from saved state under the key "Location", the same key onSaveInstanceState writes.
     * It is cleared when permission is refused.
     */
    public Location lastLocation;
    /**
     * Opened in onCreate from a file name given by PrefsNameProvider. Every handler reads the
     * talk, speed and first-visit settings from it at the moment of the event.
     */
    public SharedPreferences prefs;
    /**
     * Replaced on each spoken event. The click handlers stop and shut down the old engine before
     * building a new one.
     */
    public TextToSpeech tts;


    /**
     * Number of stored entries, read from "sipaRes_Size". The default -1 makes the load loop run
     * zero times, so no markers appear.
     */
    public int resourceCount;

    // Default zoom level.
    private static final int DEFAULT_ZOOM = 12;
    // Read by the speech listeners when their engine fails to start.
    public static final int ZERO_INDEX = 0;


    // Default location (Los Angeles).
    public final LatLng defaultCenter = new LatLng(34.04776, -118.197581);



    /**
     * Set from the permission checks in onCreate and onMapReady and from the request result.
     * updateMyLocationEnabled and enableMyLocation act on this flag rather than asking the system
     * again.
     */
    public boolean locationPermissionGranted;
    /**
     * Matched in onRequestPermissionsResult, so a result carrying any other code leaves the flag
     * false.
     */
    private static final int PERMISSION_REQUEST_ACCESS_LOCATION = 1;

    /**
     * Reset to hue 0 for every entry in onMapReady before the colour tag is checked, so an entry
     * without a recognised tag never inherits the previous entry's colour.
     */
    public BitmapDescriptor markerIcon;

    /**
     * Holds the last number handed to the dialer by a long click.
     */
    public String selectedPhone = null;

    /**
     * Becomes 1 after the first marker click that zooms in, so that zoom step in onMarkerClick
     * happens at most once per activity instance.
     */
    public int zoomState = 0;


    /**
     * One raw "~~"-separated string per stored resource, in key order. Its positions are what the
     * click handlers index with.
     */
    public final ArrayList<String> rawEntries = new ArrayList<String>();
    /**
     * Marker names, added during onMapReady in the same order as rawEntries, so position i in both
     * lists describes the same resource. The click handlers search this list by marker title.
     */
    public final ArrayList<String> titles = new ArrayList<String>();

    /**
     * Registered with the back dispatcher in onCreate and removed in onDestroy.
     */
    public ActivityBackCallback backPressedCallback;

    /**
     * The location-layer calls reached from here run only after the permission check just below.
     */
    @SuppressLint("MissingPermission")
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {

        super.onCreate(savedInstanceState);

        setContentView(R.layout.ad_activity_maps);
        // Only the last location is read back here.
        if (savedInstanceState != null) {lastLocation = savedInstanceState.getParcelable("Location");}

        backPressedCallback = new ActivityBackCallback(this, 13);
        // Passing the activity as lifecycle owner means the dispatcher uses the callback only
        // while the activity is at least started.
        getOnBackPressedDispatcher().addCallback(this, backPressedCallback);

        // Construct a FusedLocationProviderClient.
        locationClient = LocationServices.getFusedLocationProviderClient(this);

        // When permission is already granted, updateMyLocationEnabled returns at once because map
        // is still null. Setting the flag is what counts, since onMapReady applies it later.
        // Otherwise a request starts, and its answer arrives in onRequestPermissionsResult.
        if (ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED)
        {
            locationPermissionGranted = true;
            updateMyLocationEnabled();
        }

        else
        {
            ActivityCompat.requestPermissions(
                    this,
                    new String[]{Manifest.permission.ACCESS_FINE_LOCATION},
                    PERMISSION_REQUEST_ACCESS_LOCATION);
        }


        // Obtain the SupportMapFragment and get notified when the map is ready to be used.
        SupportMapFragment mapFragment =
                (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.map);
        // Throws NullPointerException if the layout has no fragment with id map, so getMapAsync is
        // never called on null.
        Objects.requireNonNull(mapFragment);
        mapFragment.getMapAsync(this);

        //Setup shared preference File.
        String fileName = PrefsNameProvider.getPrefsName(AD_C_MAPS_Content_3_SingleMother.this);


        // MODE_PRIVATE keeps the file readable only by this app.
        prefs =  AD_C_MAPS_Content_3_SingleMother.this.getSharedPreferences(fileName,MODE_PRIVATE);

        // Boolean.parseBoolean(null) is false, so both settings are off when their keys are
        // missing.
        boolean talkOn = prefs.getBoolean("TalkOn_pref", Boolean.parseBoolean(null));
        boolean screenOn = prefs.getBoolean("ScreenOn_pref", Boolean.parseBoolean(null));

        resourceCount = prefs.getInt("sipaRes_Size", -1);


        // Set the keep screen turned on setting.
        if(screenOn)
        {
            AD_C_MAPS_Content_3_SingleMother.this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }

        // A stored 0 marks the visit whose announcement enableMyLocation makes. Any other value,
        // including the default -1 for a missing key, gets the shorter announcement here instead.
        int firstTimeIn = prefs.getInt("firstTime", -1);
        if (firstTimeIn != 0)
        {
            String voiceSpeed;
            voiceSpeed = prefs.getString("voiceSpeed_pref", "2");

            int intro = 1;
            float setPitch = (float) 1.0;
            if (tts !=null)
            {tts.stop();}


            if (talkOn)
            {
                // Maps the speed setting to a pitch for the prompt listener. "0" gives 0.7, rising
                // to 3.0 for "6", and the default "2" gives 1.25. Any other string keeps 1.0.
                switch (voiceSpeed) {
                    case "0" -> setPitch = (float) 0.7;
                    case "1" -> setPitch = (float) 1.0;
                    case "2" -> setPitch = (float) 1.25;
                    case "3" -> setPitch = (float) 1.65;
                    case "4" -> setPitch = (float) 2.1;
                    case "5" -> setPitch = (float) 2.7;
                    case "6" -> setPitch = (float) 3.0;
                }


                // Built only when talk is on. The listener gets intro value 1, whereas
                // enableMyLocation passes 2 for its first-visit prompt.
                tts = new TextToSpeech(AD_C_MAPS_Content_3_SingleMother.this.getBaseContext(),   new SingleMotherPromptListener(
                        AD_C_MAPS_Content_3_SingleMother.this,
                        setPitch,
                        intro));
            }

            String text = "Single Parents and Domestic Violence Selected";

            Toast.makeText(AD_C_MAPS_Content_3_SingleMother.this,
                    text, Toast.LENGTH_SHORT).show();
        }

        // Set up the ad.

        adView = findViewById(R.id.ad_view);
        AdRequestBuilder adRequestBuilder = new AdRequestBuilder(3);
        AdRequest adRequest = new AdRequest(adRequestBuilder);
        adView.loadAd(adRequest);

        // Entries are read from keys numbered 0 to count-1. A missing key adds null, which later
        // makes split throw in onMapReady().
        for (int index = 0; index < resourceCount; index++)
        {
            // Keys run from "sipaRes_TitleText_0" up to count-1.
            String sipaRes_Title_text = prefs.getString("sipaRes_TitleText_"+index, null);
            rawEntries.add(index, sipaRes_Title_text);
        }

    }//END ON CREATE

    @Override
    public void onMapReady(GoogleMap googleMap)
    {
        // Stored first because updateMyLocationEnabled below returns early while map is null.
        map = googleMap;

        // Repeats the onCreate check because the user may have answered the earlier request by
        // now. If permission is still not granted, a new request starts.
        if (ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED)
        {
            locationPermissionGranted = true;
            updateMyLocationEnabled();
        }

        else
        {
            ActivityCompat.requestPermissions(
                    this,
                    new String[]{Manifest.permission.ACCESS_FINE_LOCATION},
                    PERMISSION_REQUEST_ACCESS_LOCATION);
        }

        // Applies the current flag to the map. When permission is granted, this already calls
        // enableMyLocation, so the next line asks for the last location a second time. The
        // first-visit prompt is still made only once, because enableMyLocation writes firstTime =
        // 1 before it builds the engine.
        updateMyLocationEnabled();
        enableMyLocation();

        // Move camera to the default center.
        map.moveCamera(CameraUpdateFactory.newLatLngZoom(defaultCenter, DEFAULT_ZOOM));


        // Enable MyLocation Layer of Google Map
        if (ContextCompat.checkSelfPermission(AD_C_MAPS_Content_3_SingleMother.this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED)
        {
            // Checked again because setMyLocationEnabled throws SecurityException without the
            // permission.
            map.setMyLocationEnabled(true);
        }

        // Set up the map.
        map.setOnInfoWindowClickListener(this);
        map.setOnInfoWindowLongClickListener(this);
        map.setOnMarkerClickListener(this);
        map.setOnInfoWindowCloseListener(this);


        //Buld-in google stuff
        map.clear();
        map.getProjection();
        map.getMaxZoomLevel();
        map.getMinZoomLevel();
        map.getUiSettings().setZoomControlsEnabled(true);
        // Info windows are drawn by MultiCallback, which receives this activity.
        map.setInfoWindowAdapter(new MultiCallback(14, this));

        int markerTitleIndex = 0;
        for (int index = 0; index < rawEntries.size(); index++)
        {
            String entry = rawEntries.get(index);
            // The pattern "~~[ ]*" splits on two tildes plus any spaces after them. For example,
            // "34.05, -118.2~~ Shelter~~ 1 Main St~~ 555-0100~~ Beds" gives five fields with the
            // leading spaces removed.
            ArrayList<String> resourceEntry =   new ArrayList<String>(Arrays.asList(entry.split("~~[ ]*")));

            // Only entries with five fields (no colour tag) or six (with one) become markers. Any
            // other count throws and ends the loop, so no later entry gets a marker.
            if (resourceEntry.size() > 4 && resourceEntry.size() < 7)
            {
                //extract resource markerTitleIndex text
                String locationLatLng = resourceEntry.get(0); //latitude and longitude
                String locationName = resourceEntry.get(1); // resource name
                // Adding at markerTitleIndex is the same as appending, because the counter always
                // equals the list size.
                titles.add(markerTitleIndex, locationName);
                String locationAddress = resourceEntry.get(2);   //street address
                String jobPhoneNumber = resourceEntry.get(3); //phone number
                String description = resourceEntry.get(4);


                // Hue 0 is red; a six-field entry may replace it below.
                markerIcon = BitmapDescriptorFactory.defaultMarker (0);


                if (resourceEntry.size()==6)
                {
                    String categoryInfo = resourceEntry.get(5);

                    // Tags are matched by substring in this order: color0 red (0), color1 violet
                    // (270), color2 rose (330), color3 green (120), color4 orange (30). The first
                    // match wins, and an unknown tag keeps red.
                    if(categoryInfo.contains("color0"))
                    {
                        markerIcon = BitmapDescriptorFactory.defaultMarker (0);
                    }

                    else if(categoryInfo.contains("color1"))
                    {
                        markerIcon = BitmapDescriptorFactory.defaultMarker (270);
                    }

                    else if(categoryInfo.contains("color2"))
                    {
                        markerIcon = BitmapDescriptorFactory.defaultMarker (330);
                    }

                    else if(categoryInfo.contains("color3"))
                    {
                        markerIcon = BitmapDescriptorFactory.defaultMarker (120);

                    }

                    else if(categoryInfo.contains("color4"))
                    {
                        markerIcon = BitmapDescriptorFactory.defaultMarker (30);
                    }
                }


                // Coordinates are split on a comma plus optional spaces, so "34.05, -118.2" yields
                // "34.05" and "-118.2".
                List<String> locationLatLngArray = new ArrayList<String>(Arrays.asList(locationLatLng.split(",[ ]*")));


                float latitude = 0;
                // An unparsable value leaves 0, so the marker is placed at 0 rather than skipped.
                // Only NumberFormatException is caught, so a field with no comma throws from
                // get(1).
                try {
                    latitude = Float.parseFloat(locationLatLngArray.get(0));
                } catch (NumberFormatException ignore)
                {
                }

                //Longitude from xml
                float longitude = 0;
                try {
                    longitude = Float.parseFloat(locationLatLngArray.get(1));
                } catch (NumberFormatException e)
                {
                }


                //If phone number exist replace text to say speak now else click to read
                if (jobPhoneNumber.length() > 6)
                {
                    //Make a marker and set title, information and position
                    MarkerOptions markerOptions = new MarkerOptions();
                    markerOptions.position = new LatLng(latitude, longitude);
                    markerOptions.title = String.valueOf(locationName);
                    // Stored two-character "\n" sequences become real line breaks. A number longer
                    // than six characters, such as "555-0100" with eight, gets the click-or-hold
                    // hint; a shorter one gets the click-only hint.
                    markerOptions.snippet = locationAddress.replace("\\n", "\n") + "\n\n" + jobPhoneNumber + "\n\n" + description.replace("\\n", "\n") + getString(R.string._MAIN_Click_To_Read_Hold_To_Call);
                    markerOptions.icon = markerIcon;
                    map.addMarker(markerOptions);
                }

                else
                {
                    //Make a marker and set title, information and position
                    MarkerOptions markerOptions = new MarkerOptions();
                    markerOptions.position = new LatLng(latitude, longitude);
                    markerOptions.title = String.valueOf(locationName);
                    markerOptions.snippet = locationAddress.replace("\\n", "\n") + "\n\n" + jobPhoneNumber + "\n\n" + description.replace("\\n", "\n") + getString(R.string._MAIN_Click_To_Read);
                    markerOptions.icon = markerIcon;
                    map.addMarker(markerOptions);
                }



            } else
            {
                // The message reads field 1, so an entry with fewer than two fields raises its own
                // IndexOutOfBoundsException from get(1) instead.
                throw new IndexOutOfBoundsException("Error at Resource " + index + ": " + resourceEntry.get(1));
            }

            // Advances with index on every accepted entry. A rejected entry throws, so the counter
            // always equals index.
            markerTitleIndex = markerTitleIndex+1;
        }
    }//end on map ready

    public void updateMyLocationEnabled()
    {
        // Reached from onCreate and from permission results before the map exists; onMapReady
        // applies the flag later.
        if (map == null) {
            return;
        }
        try
        {
            // [START maps_current_place_location_permission]
            if (locationPermissionGranted)
            {
                // setMyLocationEnabled throws SecurityException if the permission has been
                // withdrawn, and the catch below logs it.
                map.setMyLocationEnabled(true);
                map.getUiSettings().setMyLocationButtonEnabled(true);
                enableMyLocation();
            }

            else
            {
                map.setMyLocationEnabled(false);
                map.getUiSettings().setMyLocationButtonEnabled(false);
                // Dropping the location means onSaveInstanceState then saves null.
                lastLocation = null;
            }
            // [END maps_current_place_location_permission]
        }

        catch (SecurityException e)
        {
            // The first argument of Log.e serves as the tag here.
            Log.e("Exception: %s", e.getMessage(), e);
        }
    }


    @Override
    public void onInfoWindowLongClick(Marker marker)
    {
        // Starts as the phone-number message. It stays that way when dialing starts and is
        // replaced on each failure path.
        String jobText;
        float setPitch = (float) 1.0;
        if(tts !=null)
        {
            tts.stop();
        }
        jobText = getString(R.string.NAV_Here_Is_The_Phone_Number_To_Call);


        boolean talkOn = prefs.getBoolean("TalkOn_pref", Boolean.parseBoolean(null));
        PackageManager packageManager = this.getPackageManager();
        final TelephonyManager telephonyManager = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
        // The apology path is taken only when all four hold: no telephony radio, no microphone,
        // not a build whose brand and manufacturer are both "chromium", and no PC feature. If any
        // one fails, the dial path runs.
        if (telephonyManager.getPhoneType() == TelephonyManager.PHONE_TYPE_NONE && !packageManager.hasSystemFeature(PackageManager.FEATURE_MICROPHONE) && !(Build.BRAND != null && Objects.equals(Build.BRAND, "chromium")  && Objects.equals(Build.MANUFACTURER, "chromium")) && !packageManager.hasSystemFeature(PackageManager.FEATURE_PC))
        {
            jobText = "My apologies. This device does not have a microphone. You can record the number and call it outside of this program.";

            if(tts !=null)
            {
                tts.stop();
                tts.shutdown();
            }

            String voiceSpeed;
            voiceSpeed = prefs.getString("voiceSpeed_pref", "2");

            if (talkOn)
            {
                switch (voiceSpeed) {
                    case "0" -> setPitch = (float) 0.7;
                    case "1" -> setPitch = (float) 1.0;
                    case "2" -> setPitch = (float) 1.25;
                    case "3" -> setPitch = (float) 1.65;
                    case "4" -> setPitch = (float) 2.1;
                    case "5" -> setPitch = (float) 2.7;
                    case "6" -> setPitch = (float) 3.0;
                }




                // The apology text is not handed to this listener, which gets intro value 0; the
                // toast below shows it.
                tts = new TextToSpeech(AD_C_MAPS_Content_3_SingleMother.this.getBaseContext(),
                        new SingleMotherPromptListener(AD_C_MAPS_Content_3_SingleMother.this, setPitch, 0));
            }
            Toast.makeText(this, jobText, Toast.LENGTH_SHORT).show();


            // Skips the title lookup and the dial.
            return;
        }

        // The index found in titles is used directly as an index into rawEntries. This holds only
        // because onMapReady() adds one title per entry in the same order; a -1 from findIndex makes
        // rawEntries.get throw.
        int titleIndex = findIndex(marker.getTitle(), titles);
        int resourceIndex = titleIndex;
        //Extract resource address information.
        String entry = rawEntries.get(resourceIndex);



        // Uses the same split as onMapReady, so field 1 is the name and field 3 the phone.
        ArrayList<String> resourceEntry = new ArrayList<String>(Arrays.asList(entry.split("~~[ ]*")));

        String locationName = resourceEntry.get(1); // resource name
        String jobPhoneNumber = resourceEntry.get(3); //phone number


        // On a mismatch between marker title and entry name, nothing is dialed and the
        // phone-number message is spoken unchanged.
        if(marker.getTitle().contentEquals(locationName))
        {
            if (jobPhoneNumber.length() > 6)
            {
                selectedPhone = jobPhoneNumber;
                // ACTION_DIAL opens the dialer with the number filled in and needs no call
                // permission; the user still presses call.
                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.fromParts("tel",
                        jobPhoneNumber, null));
                try
                {
                    startActivity(intent);
                    // Zero for both animations removes the transition into the dialer.
                    overridePendingTransition(0, 0);
                }
                catch (ActivityNotFoundException e)
                {
                    jobText = "My apologies. This device has no app to dial the number. You can record the number and call it outside of this program.";
                }
            }

            else
            {
                jobText = "My apologies. This resource does not have a phone number.";
            }
        }

        // Shutting down releases the old engine's resources before the field is replaced below.
        if(tts !=null)
        {
            tts.stop();
            tts.shutdown();
        }

        String voiceSpeed;
        voiceSpeed = prefs.getString("voiceSpeed_pref", "2");

        prefs.getInt("voiceIntro",-1);

        if (talkOn)
        {
            switch (voiceSpeed) {
                case "0" -> setPitch = (float) 0.7;
                case "1" -> setPitch = (float) 1.0;
                case "2" -> setPitch = (float) 1.25;
                case "3" -> setPitch = (float) 1.65;
                case "4" -> setPitch = (float) 2.1;
                case "5" -> setPitch = (float) 2.7;
                case "6" -> setPitch = (float) 3.0;
            }






            // The speak listener receives the final text with a last argument of 0. Marker clicks
            // pass 1 and info-window clicks pass 2.
            tts = new TextToSpeech(AD_C_MAPS_Content_3_SingleMother.this.getBaseContext(),
                    new SingleMotherSpeakListener(AD_C_MAPS_Content_3_SingleMother.this, setPitch, jobText, 0));
        }
        // The toast shows the same text whether or not talk is on.
        Toast.makeText(this, jobText, Toast.LENGTH_SHORT).show();


    }//end on info window click


    @Override
    public void onInit(int status)
    {
        // Receives the engine's start-up status; English is set only on success.
        if(status == TextToSpeech.SUCCESS)
        {
            // tts refers to the most recently created engine.
            int result = tts.setLanguage(Locale.ENGLISH);
            if(result == TextToSpeech.LANG_MISSING_DATA || result == TextToSpeech.LANG_NOT_SUPPORTED)
            {
                String text = "Language not supported or missing data. " +
                        "Connect to the internet or download " +
                        "the English language pack in your device's settings.";
                Toast.makeText(this, text, Toast.LENGTH_SHORT).show();

            }
        }
        else{
            String text = "Initialization of Text To Speech failed. " +
                    "Connect to the internet or download " +
                    "the English language pack in your device's settings.";
            Toast.makeText(this, text, Toast.LENGTH_SHORT).show();
        }
    }

    // use a simple iterative binary search
    public static int findIndex(String target, ArrayList<String> list)
    {
        // Bounds are inclusive. An empty list gives R = -1, so -1 is returned at once.
        int L = 0, R = list.size() - 1;
        while (L <= R)
        {
            // Writing the midpoint as L + (R - L) / 2 cannot overflow int the way (L + R) / 2
            // could for very large bounds.
            int pos = L + (R - L) / 2;
            // Halving finds the target only when the list is in ascending compareTo order. For
            // example, with ["A","B","C","D","E"] and "D", pos 2 ("C") is smaller, so L = 3; then
            // pos 3 matches and 3 is returned. A null target throws NullPointerException.
            int cmp = target.compareTo(list.get(pos));
            if (cmp == 0)
            {
                return pos;
            }
            else if (cmp > 0)
            {
                L = pos + 1;
            }
            else
            {
                R = pos - 1;
            }
        }
        return -1;
    }

    @Override
    public void onInfoWindowClose()
    {
        // Only stops speech; the engine is shut down on the next spoken click or in onDestroy.
        if (tts != null) { tts.stop(); }
    }


    /**
     * Requests the last known location and, on the first visit, announces the selected category.
     */
    public void enableMyLocation()
    {
        try
        {
            // Without permission nothing happens here, including the first-visit announcement.
            if (locationPermissionGranted)
            {
                // The task can succeed with a null location when the device has none cached.
                locationClient.getLastLocation().addOnSuccessListener(this, new LocationUpdateListener(7, this));
                boolean talkOn = prefs.getBoolean("TalkOn_pref", Boolean.parseBoolean(null));

                int firstTimeIn = prefs.getInt("firstTime", -1);

                // Writes firstTime = 1 with a synchronous commit before speaking. The repeated
                // calls from onMapReady and updateMyLocationEnabled then read 1 and skip this
                // block.
                if (firstTimeIn == 0)
                {
                    String voiceSpeed;
                    voiceSpeed = prefs.getString("voiceSpeed_pref", "2");
                    int intro=2;
                    SharedPreferences.Editor  ed;
                    ed = prefs.edit();
                    ed.putInt("firstTime", 1);
                    ed.commit();
                    float setPitch = (float) 1.0;

                    if(tts != null)
                    {tts.stop();}



                    if (talkOn)
                    {
                        switch (voiceSpeed) {
                            case "0" -> setPitch = (float) 0.7;
                            case "1" -> setPitch = (float) 1.0;
                            case "2" -> setPitch = (float) 1.25;
                            case "3" -> setPitch = (float) 1.65;
                            case "4" -> setPitch = (float) 2.1;
                            case "5" -> setPitch = (float) 2.7;
                            case "6" -> setPitch = (float) 3.0;
                        }






                        // Passes intro value 2, with the same speed-to-pitch mapping as onCreate.
                        tts = new TextToSpeech(AD_C_MAPS_Content_3_SingleMother.this.getBaseContext(),   new SingleMotherPromptListener(
                                AD_C_MAPS_Content_3_SingleMother.this,
                                setPitch,
                                intro));
                    }
                    // LENGTH_SHORT shows this long text only briefly.
                    Toast.makeText(this, "Single Parents and Domestic Violence selected. This may take a moment for the map to load. Once loaded, choose a place on the map. The map may require an internet connection to " +
                            "first initialize, but then can operate offline. Please note that some places " +
                            "may not have any resources at this time.", Toast.LENGTH_SHORT).show();
                }
            }
        } catch (SecurityException e)
        {
            Log.e("Exception: %s", e.getMessage(), e);
        }
    }


    @Override
    public void onMarkerClick(Marker marker)
    {
        // Retrieve the data from the marker.

        if(map.getCameraPosition().zoom == DEFAULT_ZOOM && zoomState != 1)
        {
            // The float camera zoom is compared with 12 exactly, so this fires only while the
            // camera is still at the starting zoom. It recentres on defaultCenter at zoom 13, not
            // on the marker.
            map.moveCamera(CameraUpdateFactory.newLatLngZoom(defaultCenter, 13));
            // Blocks further automatic zooms for the life of this activity.
            zoomState = 1;
        }
        boolean talkOn = prefs.getBoolean("TalkOn_pref", Boolean.parseBoolean(null));


        String jobText;

        // Same title-to-entry lookup as the long-click handler.
        int titleIndex = findIndex(marker.getTitle(), titles);
        int resourceIndex = titleIndex;
        //Extract Resource info.
        String entry = rawEntries.get(resourceIndex);


        ArrayList<String> resourceEntry = new ArrayList<String>(Arrays.asList(entry.split("~~[ ]*")));


        String locationName = resourceEntry.get(1); // resource name
        String jobPhoneNumber = resourceEntry.get(3); //phone number

        //If phone number exist replace text to say speak now else click to read
        if (jobPhoneNumber.length() > 6)
        {
            // Phones longer than six characters get the hold-to-call instruction; shorter ones get
            // the click-only instruction.
            jobText = locationName + getString(R.string.READ_TITLE_INSTRUCTIONS_Click_Hold_Window);
        }

        else
        {
            jobText = locationName + getString(R.string.READ_TITLE_INSTRUCTIONS_Click_Window);
        }



        String voiceSpeed;
        voiceSpeed = prefs.getString("voiceSpeed_pref", "2");
        float setPitch = (float) 1.0;
        if(tts !=null)
        {
            tts.stop();
            tts.shutdown();
        }





        // When talk is off, a marker click only zooms and speaks nothing; no toast is shown
        // either.
        if (talkOn)
        {
            switch (voiceSpeed) {
                case "0" -> setPitch = (float) 0.7;
                case "1" -> setPitch = (float) 1.0;
                case "2" -> setPitch = (float) 1.25;
                case "3" -> setPitch = (float) 1.65;
                case "4" -> setPitch = (float) 2.1;
                case "5" -> setPitch = (float) 2.7;
                case "6" -> setPitch = (float) 3.0;
            }




            //talk in background and let user be able to touch other windows.
            tts = new TextToSpeech(AD_C_MAPS_Content_3_SingleMother.this.getBaseContext(),   new SingleMotherSpeakListener(
                    AD_C_MAPS_Content_3_SingleMother.this,
                    setPitch,
                    jobText, 1));
        }
    }


    @Override
    public void onInfoWindowClick(Marker marker)
    {
        boolean talkOn = prefs.getBoolean("TalkOn_pref", Boolean.parseBoolean(null));
        String jobText;

        int titleIndex = findIndex(marker.getTitle(), titles);
        int resourceIndex = titleIndex;
        //Extract resource address information.
        String entry = rawEntries.get(resourceIndex);
        ArrayList<String> resourceEntry = new ArrayList<String>(Arrays.asList(entry.split("~~[ ]*")));

        String locationAddress = resourceEntry.get(2);   //street address
        String jobPhoneNumber = resourceEntry.get(3); //phone number
        String description = resourceEntry.get(4);

        // Unlike the marker snippets, "\n" sequences are removed rather than turned into breaks,
        // so the spoken text joins those lines.
        jobText = locationAddress.replace("\\n", "") + "\n\n" + jobPhoneNumber + "\n\n" + description.replace("\\n", "");

        if(tts !=null)
        {
            tts.stop();
            tts.shutdown();
        }

        String voiceSpeed;
        voiceSpeed = prefs.getString("voiceSpeed_pref", "2");
        float setPitch = (float) 1.0;








        if (talkOn)
        {
            switch (voiceSpeed) {
                case "0" -> setPitch = (float) 0.7;
                case "1" -> setPitch = (float) 1.0;
                case "2" -> setPitch = (float) 1.25;
                case "3" -> setPitch = (float) 1.65;
                case "4" -> setPitch = (float) 2.1;
                case "5" -> setPitch = (float) 2.7;
                case "6" -> setPitch = (float) 3.0;
            }





            // Passes 2 as the last argument, against 1 for marker clicks and 0 for long clicks.
            tts = new TextToSpeech(AD_C_MAPS_Content_3_SingleMother.this.getBaseContext(),   new SingleMotherSpeakListener(
                    AD_C_MAPS_Content_3_SingleMother.this,
                    setPitch,
                    jobText,
                    2));
        }
    }


    @Override
    protected void onDestroy()
    {

        // The ad view and speech engine are released before super.onDestroy. backPressedCallback
        // is always set in onCreate, so it is non-null here.
        if (adView != null)
        {
            adView.destroy();
        }
        if (tts != null)
        {
            tts.stop();
            tts.shutdown();
        }

        backPressedCallback.remove();
        super.onDestroy();

    }

    @Override
    protected void onSaveInstanceState(Bundle outState)
    {
        // The camera position and location are saved only when the map exists; the fragment and
        // view state is always saved.
        if (map != null)
        {
            outState.putParcelable("Camera Position", map.getCameraPosition());
            outState.putParcelable("Location", lastLocation);
        }
        super.onSaveInstanceState(outState);
    }
    @Override
    public void onRequestPermissionsResult(
            int requestCode,
            @NonNull String[] permissions,
            @NonNull int[] grantResults)
    {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Reset first, so another request code, a cancelled dialog with empty arrays, or a denial
        // all leave it false. Only the first result is checked, matching the single permission
        // requested.
        locationPermissionGranted = false;
        if (requestCode == PERMISSION_REQUEST_ACCESS_LOCATION)
        {
            // If request is cancelled, the result arrays are empty.
            if (grantResults.length > 0
                    && grantResults[0] == PackageManager.PERMISSION_GRANTED)
            {
                locationPermissionGranted = true;
            }
        }
        // Applied even on denial, which turns the location layer and button off and clears
        // lastLocation once map exists.
        updateMyLocationEnabled();
    }


    @Override
    protected void onPause()
    {
        if (adView != null)
        {
            // Paused before super.onPause and resumed after super.onResume, so the ad runs only
            // while the activity is in the foreground.
            adView.pause();
        }
        super.onPause();
    }


    @Override
    protected void onResume()
    {
        super.onResume();
        if (adView != null)
        {
            adView.resume();
        }
    }


}//end class
