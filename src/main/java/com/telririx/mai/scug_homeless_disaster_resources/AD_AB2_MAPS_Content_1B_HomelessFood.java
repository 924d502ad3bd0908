/*
 * Shows stored food-service resources as colored markers on a Google map and reads their details
 * aloud with text-to-speech. onCreate loads each raw entry string from shared preferences into
 * entries. onMapReady splits each entry on "~~" into coordinates, name, subtitle, phone, hours and
 * an optional pin colour, adds a marker, and records the name at the same index in sortedNames.
 * The marker, info-window click and long-click handlers find an entry again by binary-searching
 * sortedNames for the marker title, so entries must be stored in ascending name order. Each spoken
 * message replaces the shared tts field using the talk and voice-speed preferences, and location
 * permission gates the my-location layer and a one-time intro.
 */
package com.telririx.mai.scug_homeless_disaster_resources;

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
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.LatLng;

import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.GoogleMap.OnInfoWindowLongClickListener;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.GoogleMap.OnInfoWindowCloseListener;
import com.google.android.gms.maps.GoogleMap.OnMarkerClickListener;
import com.google.android.gms.maps.GoogleMap.OnInfoWindowClickListener;
import app.dispatch.MultiCallback;
import com.google.android.gms.maps.model.MarkerOptions;
import ads.AdViewHandle;
import location.LocationUpdateListener;
import ads.AdRequest;
import ads.AdRequestBuilder;
import prefs.PrefsNameProvider;
import app.tts.FoodSpeechListener;
import app.tts.FoodSpeechListener2;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Locale;
import java.util.Objects;
import java.util.regex.Pattern;

/**
 * Registers itself as the map's info-window click, long-click and close listener, its marker-click
 * listener and map-ready callback, and as a TextToSpeech init listener.
 */
public class AD_AB2_MAPS_Content_1B_HomelessFood extends FragmentActivity implements OnInfoWindowClickListener, OnInfoWindowLongClickListener,
        TextToSpeech.OnInitListener, OnInfoWindowCloseListener, OnMapReadyCallback, OnMarkerClickListener {

    /**
     * Null until onMapReady runs, which is why updateLocationLayer and onSaveInstanceState check
     * it first: onCreate and permission results can arrive before the map exists.
     */
    public GoogleMap map;
    public static final int DEFAULT_FLAG = 0;
    /**
     * Only one engine is kept at a time: each new message stops or shuts down the previous one
     * before replacing it, and onDestroy releases the last one.
     */
    public TextToSpeech tts;
    /**
     * Camera target at zoom 12 when the map opens, and again at zoom 13 on the first marker click.
     */
    public final LatLng defaultCenter = new LatLng(34.04776, -118.197581);
    /**
     * Set to the last number handed to the dialer by a long click; stays null until then.
     */
    public String phoneNumber = null;
    public FusedLocationProviderClient locationClient;
    /**
     * Restored from the saved-state bundle under "Location" and set to null when location
     * permission is found missing.
     */
    public Location lastLocation;
    /**
     * Set only after a permission check or request result; it decides whether the my-location
     * layer, last-location request and first-time intro run.
     */
    public boolean locationGranted;
    /**
     * Read from "hofoseRes_Size"; the default of -1 makes the load loop in onCreate run zero
     * times, so the map then shows no markers.
     */
    public int resourceCount;
    /**
     * Raw entry strings in stored order; index i here and index i in sortedNames describe the same
     * resource.
     */
    public final ArrayList entries = new ArrayList();
    /**
     * Names written at the same index as their entry, which lets binarySearch find an entry only
     * if entries were stored sorted by name.
     */
    public final ArrayList sortedNames = new ArrayList();
    /**
     * Holds 0 until the first marker click zooms from 12 to 13, then 1, so that zoom happens at
     * most once per activity instance.
     */
    public int zoomedIn = 0;
    public SharedPreferences prefs;
    /**
     * Scratch value rebuilt for each entry in onMapReady and reset to hue 0 before the pin field
     * is read.
     */
    public BitmapDescriptor markerIcon;
    public AdView adView;
    public ActivityBackCallback backPressedCallback;

    /**
     * Runs from updateLocationLayer whenever permission is held, but the spoken and toasted intro
     * fires only while "firstTime" is 0.
     */
    public final void showFirstTimeIntro() {
        try {
            if (locationGranted) {

                // Asks the fused provider for the last known location; the result goes to a
                // LocationUpdateListener rather than to this method.
                locationClient.getLastLocation().addOnSuccessListener(this, new LocationUpdateListener(4, this));

                float talkSpeed;
                boolean talk;
                // Boolean.parseBoolean(null) is false, so speech stays off unless the preference
                // was saved as true.
                talk = prefs.getBoolean("TalkOn_pref", Boolean.parseBoolean(null));
                // A missing key reads as -1, which never matches, so the long intro only appears
                // after something stores 0.
                if (prefs.getInt("firstTime", -1) == 0) {
                    String voiceSpeed = prefs.getString("voiceSpeed_pref", "2");
                    SharedPreferences.Editor mEditor = prefs.edit();
                    // Writing 1 synchronously with commit before speaking keeps later calls from
                    // onMapReady and permission results from repeating the intro.
                    mEditor.putInt("firstTime", 1);
                    mEditor.commit();

                    if (tts != null) {
                        tts.stop();
                    }
                    if (talk) {
                        // Maps the speed preference to a TextToSpeech rate; for example the
                        // default "2" gives 1.25, "6" gives 3.0, and any unknown value falls back
                        // to 1.0.
                        if (voiceSpeed.contentEquals("0")) {
                            talkSpeed = (float) 0.7;
                        } else if (voiceSpeed.contentEquals("1")) {
                            talkSpeed = (float) 1.0;
                        } else if (voiceSpeed.contentEquals("2")) {
                            talkSpeed = (float) 1.25;
                        } else if (voiceSpeed.contentEquals("3")) {
                            talkSpeed = (float) 1.65;
                        } else if (voiceSpeed.contentEquals("4")) {
                            talkSpeed = (float) 2.10;
                        } else if (voiceSpeed.contentEquals("5")) {
                            talkSpeed = (float) 2.70;
                        } else if (voiceSpeed.contentEquals("6")) {
                            talkSpeed = (float) 3.0;
                        } else {
                            talkSpeed = (float) 1.0;
                        }

                        // The last argument selects which message the listener speaks; the intro
                        // here passes 1, while onCreate passes 0 and the no-microphone case passes
                        // 2.
                        tts = new TextToSpeech(getBaseContext(), new FoodSpeechListener2(this, talkSpeed, 1));
                    }

                    Toast.makeText(this, "Food Services selected. This may take a moment for the map to load. Once loaded, choose a place on the map. The map may require an" +
                            " internet connection to first initialize, but then can operate offline." +
                            " Please note that some places may not have any resources at this time.", Toast.LENGTH_SHORT).show();

                }
            }
        } catch (SecurityException exc) {
            // getLastLocation and the location layer can throw SecurityException if permission is
            // revoked between the check and the call; it is only logged.
            Log.e("Exception: %s", exc.getMessage(), exc);
        }
    }

    /**
     * Returns at once while the map is null, so the call from onCreate does nothing and onMapReady
     * has to repeat it.
     */
    public final void updateLocationLayer() {
        if (map == null) {
            return;
        }

        try {
            if (this.locationGranted) {
                map.setMyLocationEnabled(true);
                map.getUiSettings().setMyLocationButtonEnabled(true);
                // Granting permission also triggers the first-time intro, which keeps its own
                // once-only guard.
                showFirstTimeIntro();
            } else {
                map.setMyLocationEnabled(false);
                map.getUiSettings().setMyLocationButtonEnabled(false);
                // Without permission a saved location is dropped rather than kept across restarts.
                this.lastLocation = null;
            }
        } catch (SecurityException e) {
            Log.e("Exception: %s", e.getMessage(), e);
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.ad_activity_maps);
        // Only the location is restored; the camera position saved under "Camera Position" is not
        // read back here.
        if (savedInstanceState != null) {
            this.lastLocation = savedInstanceState.getParcelable("Location");
        }

        backPressedCallback = new ActivityBackCallback(this, 10);
        this.getOnBackPressedDispatcher().addCallback(this, backPressedCallback);

        this.locationClient = LocationServices.getFusedLocationProviderClient(this);
        // 0 is PackageManager.PERMISSION_GRANTED; request code 1 must match the check in
        // onRequestPermissionsResult.
        if (ContextCompat.checkSelfPermission(this.getApplicationContext(), "android.permission.ACCESS_FINE_LOCATION") == 0) {
            this.locationGranted = true;
            this.updateLocationLayer();
        } else {
            String[] permissions = new String[]{"android.permission.ACCESS_FINE_LOCATION"};
            ActivityCompat.requestPermissions(this, permissions, 1);
        }

        SupportMapFragment mapFragment = (SupportMapFragment) this.getSupportFragmentManager().findFragmentById(R.id.map);
        Objects.requireNonNull(mapFragment);
        // The map arrives later in onMapReady; markers cannot be added until then.
        mapFragment.getMapAsync(this);
        prefs = getSharedPreferences(PrefsNameProvider.getPrefsName(this), MODE_PRIVATE);
        boolean talk = prefs.getBoolean("TalkOn_pref", Boolean.parseBoolean(null));
        boolean screenOn = prefs.getBoolean("ScreenOn_pref", Boolean.parseBoolean(null));
        // Must be read before the load loop at the end of this method uses it as the upper bound.
        this.resourceCount = prefs.getInt("hofoseRes_Size", -1);

        if (screenOn) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }

        // Plays the short greeting in every case except when "firstTime" is 0; for example, with
        // no stored value (-1) the short greeting plays and the long intro never does.
        if (prefs.getInt("firstTime", -1) != 0) {
            float talkSpeed;
            String voiceSpeed = prefs.getString("voiceSpeed_pref", "2");
            if (tts != null) {
                tts.stop();
            }
            if (talk) {
                if (voiceSpeed.contentEquals("0")) {
                    talkSpeed = (float) 0.7;
                } else if (voiceSpeed.contentEquals("1")) {
                    talkSpeed = (float) 1.0;
                } else if (voiceSpeed.contentEquals("2")) {
                    talkSpeed = (float) 1.25;
                } else if (voiceSpeed.contentEquals("3")) {
                    talkSpeed = (float) 1.65;
                } else if (voiceSpeed.contentEquals("4")) {
                    talkSpeed = (float) 2.10;
                } else if (voiceSpeed.contentEquals("5")) {
                    talkSpeed = (float) 2.70;
                } else if (voiceSpeed.contentEquals("6")) {
                    talkSpeed = (float) 3.0;
                } else {
                    talkSpeed = (float) 1.0;
                }

                // Speaks with listener mode 0, the short greeting, at the rate chosen above.
                tts = new TextToSpeech(getBaseContext(), new FoodSpeechListener2(this, talkSpeed, 0));
            }

            Toast.makeText(this, "Food Services Selected", Toast.LENGTH_SHORT).show();
        }

        // Banner ad
        this.adView = (AdView) this.findViewById(R.id.ad_view);
        AdRequest adRequest = new AdRequest(new AdRequestBuilder(3));
        adView.loadAd(adRequest);

        // Each entry comes from "hofoseRes_TitleText_" plus its index, for example key
        // "hofoseRes_TitleText_0" for i = 0; a missing key adds null, which the split in
        // onMapReady cannot handle.
        for (int i = 0; i < resourceCount; i++) {
            String entry = prefs.getString("hofoseRes_TitleText_" + i, null);
            entries.add(i, entry);
        }
    }

    @Override
    public final void onMapReady(GoogleMap googleMap) {
        this.map = googleMap;

        // The permission check is repeated because the one in onCreate ran while the map was null.
        if (ContextCompat.checkSelfPermission(this.getApplicationContext(), "android.permission.ACCESS_FINE_LOCATION") == 0) {
            this.locationGranted = true;
            this.updateLocationLayer();
        } else {
            String[] permissions = new String[]{"android.permission.ACCESS_FINE_LOCATION"};
            ActivityCompat.requestPermissions(this, permissions, 1);
        }

        // When permission is held this runs the layer setup a second time; with no permission it
        // just keeps the layer off.
        updateLocationLayer();
        this.showFirstTimeIntro();
        float zoom = 12.0F;


        map.moveCamera(CameraUpdateFactory.newLatLngZoom(defaultCenter, zoom));
        if (ContextCompat.checkSelfPermission(this, "android.permission.ACCESS_FINE_LOCATION") == 0) {
            map.setMyLocationEnabled(true);
        }

        map.setOnInfoWindowClickListener(this);
        map.setOnInfoWindowLongClickListener(this);
        map.setOnMarkerClickListener(this);
        map.setOnInfoWindowCloseListener(this);
        // Clears any earlier markers so that a repeated onMapReady does not stack duplicates.
        map.clear();
        map.getProjection();
        map.getMaxZoomLevel();
        map.getMinZoomLevel();
        map.getUiSettings().setZoomControlsEnabled(true);
        // MultiCallback supplies the info-window views, with 13 selecting its behaviour.
        map.setInfoWindowAdapter(new MultiCallback(13, this));

        int i = 0;

        ArrayList datas = null;

        // Marker titles built here are what the click handlers later search for in sortedNames.
        for (int j = this.entries.size(); i < j; ++i) {
            String entry = (String) this.entries.get(i);
            // Splits on "~~" plus any following spaces; for example "34.1, -118.2~~Pantry~~Main
            // St~~555-1234567~~Mon 9-5" gives five fields: coordinates, name, subtitle, phone and
            // hours.
            ArrayList datas2 = new ArrayList(Arrays.asList(Pattern.compile("~~[ ]*").split(entry, 0)));
            datas = datas2;
            int length = datas2.size();
            // Accepts only five or six fields, the sixth being the pin colour.
            if (length > 4 && 7 > length) {
                String coordinates = (String) datas2.get(0);
                String name = (String) datas2.get(1);
                // Uses add(i, …), so sortedNames stays aligned with entries only while every
                // earlier entry also reached this point.
                this.sortedNames.add(i, name);
                String listPhone = (String) datas2.get(3);
                String listHours = (String) datas2.get(4);
                String listSubtitle = (String) datas2.get(2);
                this.markerIcon = BitmapDescriptorFactory.defaultMarker(0.0F);
                // contains is tested in order, so a pin field holding several tags takes the first
                // match; hues are 0 red, 270 violet, 330 rose, 120 green and 30 orange.
                if (length == 6) {
                    String listPin = (String) datas2.get(5);
                    if (listPin.contains("color0")) {
                        this.markerIcon = BitmapDescriptorFactory.defaultMarker(0.0F);
                    } else if (listPin.contains("color1")) {
                        this.markerIcon = BitmapDescriptorFactory.defaultMarker(270.0F);
                    } else if (listPin.contains("color2")) {
                        this.markerIcon = BitmapDescriptorFactory.defaultMarker(330.0F);
                    } else if (listPin.contains("color3")) {
                        this.markerIcon = BitmapDescriptorFactory.defaultMarker(120.0F);
                    } else if (listPin.contains("color4")) {
                        this.markerIcon = BitmapDescriptorFactory.defaultMarker(30.0F);
                    }
                }

                // Splits "lat, lng" on the comma and any following spaces, so "34.1, -118.2" gives
                // "34.1" and "-118.2".
                Pattern regex = Pattern.compile(",[ ]*");
                ArrayList latLong = new ArrayList(Arrays.asList(regex.split(coordinates, 0)));
                String latStr = (String) latLong.get(0);
                float latFloat = 0.0F;

                try {
                    // An unparseable latitude or longitude is left at 0.0 instead of skipping the
                    // marker.
                    latFloat = Float.parseFloat(latStr);
                } catch (NumberFormatException e) {
                    // an unreadable coordinate stays 0
                }

                latStr = (String) latLong.get(1);
                float lngFloat = 0.0F;

                try {
                    lngFloat = Float.parseFloat(latStr);
                } catch (NumberFormatException e) {
                    // an unreadable coordinate stays 0
                }

                // A phone field longer than six characters counts as a callable number; the same
                // rule governs dialling on long click and the spoken hint on marker click.
                if (listPhone.length() > 6) {
                    LatLng latLng = new LatLng(latFloat, lngFloat);
                    MarkerOptions markerOptions = new MarkerOptions();
                    markerOptions.position = latLng;
                    markerOptions.title = String.valueOf(name);
                    StringBuilder body = new StringBuilder();
                    // The snippet begins with what appendReplaced writes from the subtitle and
                    // phone into body; hours follow with literal "\n" pairs turned into real line
                    // breaks.
                    StringHelpers.appendReplaced(listSubtitle, "\\n", "\n", body, listPhone);
                    // Ends with the click-to-read and hold-to-call hint, because only numbers
                    // longer than six characters can be dialled.
                    markerOptions.snippet = body.append(listHours.replace("\\n", "\n"))
                            .append(this.getString(R.string._MAIN_Click_To_Read_Hold_To_Call))
                            .toString();
                    markerOptions.icon = markerIcon;
                    map.addMarker(markerOptions);
                } else {
                    LatLng latLng = new LatLng(latFloat, lngFloat);
                    MarkerOptions markerOptions = new MarkerOptions();
                    markerOptions.position = latLng;
                    markerOptions.title = String.valueOf(name);
                    StringBuilder body = new StringBuilder();
                    StringHelpers.appendReplaced(listSubtitle, "\\n", "\n", body, listPhone);
                    // Same snippet, but with only the click-to-read hint.
                    markerOptions.snippet = body.append(listHours.replace("\\n", "\n"))
                            .append(this.getString(R.string._MAIN_Click_To_Read))
                            .toString();
                    markerOptions.icon = markerIcon;
                    map.addMarker(markerOptions);
                }
            } else {
                // Any entry with a field count other than five or six stops marker building with
                // an exception that carries the entry index.
                throw new IndexOutOfBoundsException("Error at Resource " + i + ": " + datas.get(1));
            }
        }
    }

    @Override
    public final void onInfoWindowLongClick(Marker marker) {
        float talkSpeed;
        // Silences and frees any current speech, since a new engine may be built below.
        if (tts != null) {
            tts.stop();
            tts.shutdown();
        }
        String intro = this.getString(R.string.NAV_Here_Is_The_Phone_Number_To_Call);
        boolean talk;
        String dataRes;
        String dataPhone;

        talk = prefs.getBoolean("TalkOn_pref", Boolean.parseBoolean(null));
        PackageManager pkgManager = this.getPackageManager();
        TelephonyManager telephonyManager = (TelephonyManager) this.getSystemService(Context.TELEPHONY_SERVICE);

        // Devices that can neither dial nor record (other than Chromebooks and PCs) only get an apology
        if (telephonyManager.getPhoneType() == TelephonyManager.PHONE_TYPE_NONE && !pkgManager.hasSystemFeature(PackageManager.FEATURE_MICROPHONE)) {
            String brandCheck = Build.BRAND;
            String manufacturerCheck = Build.MANUFACTURER;
            // This branch is skipped only when brand and manufacturer both equal "chromium"; a
            // null brand still leads to the apology.
            if (brandCheck == null || !brandCheck.equals("chromium") || !manufacturerCheck.equals("chromium")) {
                if (!pkgManager.hasSystemFeature(PackageManager.FEATURE_PC)) {
                    String voiceSpeed = prefs.getString("voiceSpeed_pref", "2");
                    prefs.getInt("voiceIntro", -1);

                    if (talk) {
                        if (voiceSpeed.contentEquals("0")) {
                            talkSpeed = (float) 0.7;
                        } else if (voiceSpeed.contentEquals("1")) {
                            talkSpeed = (float) 1.0;
                        } else if (voiceSpeed.contentEquals("2")) {
                            talkSpeed = (float) 1.25;
                        } else if (voiceSpeed.contentEquals("3")) {
                            talkSpeed = (float) 1.65;
                        } else if (voiceSpeed.contentEquals("4")) {
                            talkSpeed = (float) 2.10;
                        } else if (voiceSpeed.contentEquals("5")) {
                            talkSpeed = (float) 2.70;
                        } else if (voiceSpeed.contentEquals("6")) {
                            talkSpeed = (float) 3.0;
                        } else {
                            talkSpeed = (float) 1.0;
                        }

                        // Mode 2 of FoodSpeechListener2 speaks the no-microphone message.
                        tts = new TextToSpeech(getBaseContext(), new FoodSpeechListener2(this, talkSpeed, 2));
                    }

                    Toast.makeText(this, "My apologies. This device does not have a microphone. You can record the number and call it outside" +
                            " of this program.", Toast.LENGTH_SHORT).show();
                    // Returns before the dialer path, so such devices never look up the number.
                    return;
                }
            }
        }

        String title = marker.getTitle();
        // Relies on sortedNames being in ascending order; the returned index is then used directly
        // in entries.
        int titleFound = binarySearch(title, this.sortedNames);
        String fullInfo = (String) entries.get(titleFound);
        ArrayList fields = new ArrayList(Arrays.asList(Pattern.compile("~~[ ]*").split(fullInfo, 0)));
        dataRes = (String) fields.get(1);        // "Name"
        dataPhone = (String) fields.get(3);
        // Checks that the entry found really carries this title; on a mismatch nothing is dialled
        // and the default intro text is still spoken.
        boolean nameMatch = (title.contentEquals(dataRes));
        if (nameMatch) {
            int phoneLength = dataPhone.length();
            if (phoneLength > 6) {
                phoneNumber = dataPhone;
                Intent phoneIntent;
                // ACTION_DIAL opens the dialer with the number filled in and does not place the
                // call itself.
                phoneIntent = new Intent(Intent.ACTION_DIAL, Uri.fromParts("tel",
                        phoneNumber, null));
                try {
                    this.startActivity(phoneIntent);
                    // Passing 0, 0 suppresses the transition animation into the dialer.
                    this.overridePendingTransition(0, 0);
                } catch (ActivityNotFoundException e) {
                    // Without a dialer app the spoken and toasted text becomes this apology.
                    intro = "My apologies. This device has no app to dial the number. You can record the number and call it outside of this program.";
                }
            } else {
                intro = "My apologies. This resource does not have a phone number.";
            }
        }
        String voiceSpeed = prefs.getString("voiceSpeed_pref", "2");

        if (talk) {

            if (voiceSpeed.contentEquals("0")) {
                talkSpeed = (float) 0.7;
            } else if (voiceSpeed.contentEquals("1")) {
                talkSpeed = (float) 1.0;
            } else if (voiceSpeed.contentEquals("2")) {
                talkSpeed = (float) 1.25;
            } else if (voiceSpeed.contentEquals("3")) {
                talkSpeed = (float) 1.65;
            } else if (voiceSpeed.contentEquals("4")) {
                talkSpeed = (float) 2.10;
            } else if (voiceSpeed.contentEquals("5")) {
                talkSpeed = (float) 2.70;
            } else if (voiceSpeed.contentEquals("6")) {
                talkSpeed = (float) 3.0;
            } else {
                talkSpeed = (float) 1.0;
            }

            // Speaks whichever intro text the steps above settled on, with mode 2.
            tts = new TextToSpeech(getBaseContext(), new FoodSpeechListener(this, talkSpeed,
                    intro, 2));
        }

        // The toast shows the same text, so the outcome is visible even with speech off.
        Toast.makeText(this, intro, Toast.LENGTH_SHORT).show();
    }

    @Override
    public final void onInfoWindowClick(Marker marker) {
        float talkSpeed;
        String dataRes;
        String dataPhone;
        String dataResHours;
        boolean talk;

        talk = prefs.getBoolean("TalkOn_pref", Boolean.parseBoolean(null));
        String title = marker.getTitle();
        // Same title lookup as the long click; the fields read are the subtitle, phone and hours.
        int titleFound = binarySearch(title, this.sortedNames);

        String fullInfo = (String) entries.get(titleFound);
        ArrayList fields = new ArrayList(Arrays.asList(Pattern.compile("~~[ ]*").split(fullInfo, 0)));
        dataRes = (String) fields.get(2);
        dataPhone = (String) fields.get(3);
        dataResHours = (String) fields.get(4);

        StringBuilder textAddress = new StringBuilder();
        // Unlike the snippet, literal "\n" pairs are removed here, so the spoken text has no
        // line-break markers.
        StringHelpers.appendReplaced(dataRes, "\\n", "", textAddress, dataPhone);
        String textToSpeak;
        textToSpeak = textAddress.append(dataResHours.replace("\\n", "")).toString();

        String voiceSpeed = prefs.getString("voiceSpeed_pref", "2");

        if (talk) {
            if (voiceSpeed.contentEquals("0")) {
                talkSpeed = (float) 0.7;
            } else if (voiceSpeed.contentEquals("1")) {
                talkSpeed = (float) 1.0;
            } else if (voiceSpeed.contentEquals("2")) {
                talkSpeed = (float) 1.25;
            } else if (voiceSpeed.contentEquals("3")) {
                talkSpeed = (float) 1.65;
            } else if (voiceSpeed.contentEquals("4")) {
                talkSpeed = (float) 2.10;
            } else if (voiceSpeed.contentEquals("5")) {
                talkSpeed = (float) 2.70;
            } else if (voiceSpeed.contentEquals("6")) {
                talkSpeed = (float) 3.0;
            } else {
                talkSpeed = (float) 1.0;
            }

            // Shuts down the previous engine before the new one takes the field, so overlapping
            // clicks do not leave engines running.
            if (tts != null) {
                tts.shutdown();
            }
            // Click only speaks the details; with speech off this handler has no visible effect.
            tts = new TextToSpeech(getBaseContext(), new FoodSpeechListener(this, talkSpeed,
                    textToSpeak, 0));
        }
    }

    @Override
    public final void onMarkerClick(Marker marker) {
        float talkSpeed;
        String spokenText;
        boolean talk;

        // Zooms once from exactly 12 to 13 around the default centre, not around the marker; any
        // other zoom level or a second click leaves the camera alone.
        if (this.map.getCameraPosition().zoom == 12.0F && this.zoomedIn != 1) {
            this.map.moveCamera(CameraUpdateFactory.newLatLngZoom(defaultCenter, 13.0F));
            this.zoomedIn = 1;
        }

        talk = prefs.getBoolean("TalkOn_pref", Boolean.parseBoolean(null));
        String title = marker.getTitle();
        int titleFound = binarySearch(title, this.sortedNames);
        String fullInfo = (String) entries.get(titleFound);
        ArrayList fields = new ArrayList(Arrays.asList(Pattern.compile("~~[ ]*").split(fullInfo, 0)));
        String dataRes;

        dataRes = (String) fields.get(1);
        String dataPhone = (String) fields.get(3);
        // Adds the click-and-hold hint only when the phone field is longer than six characters,
        // matching the snippet rule in onMapReady.
        spokenText = dataPhone.length() > 6 ? dataRes + this.getString(R.string.READ_TITLE_INSTRUCTIONS_Click_Hold_Window) : (dataRes + this.getString(R.string.READ_TITLE_INSTRUCTIONS_Click_Window));

        String voiceSpeed = prefs.getString("voiceSpeed_pref", "2");

        if (talk) {
            if (voiceSpeed.contentEquals("0")) {
                talkSpeed = (float) 0.7;
            } else if (voiceSpeed.contentEquals("1")) {
                talkSpeed = (float) 1.0;
            } else if (voiceSpeed.contentEquals("2")) {
                talkSpeed = (float) 1.25;
            } else if (voiceSpeed.contentEquals("3")) {
                talkSpeed = (float) 1.65;
            } else if (voiceSpeed.contentEquals("4")) {
                talkSpeed = (float) 2.10;
            } else if (voiceSpeed.contentEquals("5")) {
                talkSpeed = (float) 2.70;
            } else if (voiceSpeed.contentEquals("6")) {
                talkSpeed = (float) 3.0;
            } else {
                talkSpeed = (float) 1.0;
            }

            if (tts != null) {
                tts.shutdown();
            }
            // Mode 1 of FoodSpeechListener speaks the title plus the hint.
            tts = new TextToSpeech(getBaseContext(), new FoodSpeechListener(this, talkSpeed,
                    spokenText, 1));
        }
    }

    @Override
    public final void onPause() {
        // Pauses the banner before the activity pauses; onResume resumes it after super.onResume.
        AdViewHandle view = this.adView;
        if (view != null) {
            view.pause();
        }
        super.onPause();
    }

    @Override
    public final void onDestroy() {
        AdViewHandle view = this.adView;
        if (view != null) {
            view.destroy();
        }

        // Stops and frees the last engine so speech does not continue after the screen closes.
        if (this.tts != null) {
            this.tts.stop();
            this.tts.shutdown();
        }

        // Removes the back callback that onCreate added to the dispatcher.
        backPressedCallback.remove();

        super.onDestroy();
    }

    @Override
    public final void onResume() {
        super.onResume();
        AdViewHandle view = this.adView;
        if (view != null) {
            view.resume();
        }
    }

    @Override
    public final void onSaveInstanceState(Bundle savedInstanceState) {
        // Nothing is saved before the map is ready, so an early rotation loses lastLocation.
        if (map != null) {
            savedInstanceState.putParcelable("Camera Position", map.getCameraPosition());
            savedInstanceState.putParcelable("Location", this.lastLocation);
        }
        super.onSaveInstanceState(savedInstanceState);
    }

    @Override
    public final void onInfoWindowClose() {
        // Closing an info window cuts off the speech that its click started.
        if (tts != null) {
            tts.stop();
        }
    }

    @Override
    public final void onInit(int status) {
        // Reports failure of the engine's setup; on success English is chosen for the engine held
        // in tts.
        if (status != TextToSpeech.SUCCESS) {
            Toast.makeText(this, "Initialization of Text To Speech failed." +
                    " Connect to the internet or download the English language pack in your device's settings.", Toast.LENGTH_SHORT).show();
        } else {
            int result = -1;
            result = tts.setLanguage(Locale.ENGLISH);

            // Either result means the English voice cannot be used, so the user is pointed to the
            // language pack.
            if (result == TextToSpeech.LANG_MISSING_DATA || result == TextToSpeech.LANG_NOT_SUPPORTED) {
                Toast.makeText(this, "Language not supported or missing data." +
                        " Connect to the internet or download the English language pack in your device's settings.", Toast.LENGTH_SHORT ).show();
            }
        }
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Starts from false, so a cancelled request (empty results) or a denial clears the flag.
        this.locationGranted = false;
        if (requestCode == 1 && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            this.locationGranted = true;
        }

        // Does nothing if the map is not ready yet; onMapReady checks permission again.
        this.updateLocationLayer();
    }

    /**
     * Standard binary search over a list sorted in ascending String.compareTo order, which is
     * case-sensitive; it returns the matching index or -1, and -1 for an empty list.
     */
    public static int binarySearch(String target, ArrayList<String> theArray) {
        int first = 0;
        int last = theArray.size() - 1;
        while (first <= last) {
            // Computing the midpoint as an offset from first avoids int overflow; for example
            // ["Alpha","Bravo","Delta"] searching "Delta" tries index 1, moves first to 2, then
            // finds index 2.
            int guess = ((last - first) / 2) + first;
            int compare = target.compareTo(theArray.get(guess));
            if (compare == 0) {
                return guess;
            } else if (compare > 0) {
                first = guess + 1;
            } else {
                last = guess - 1;
            }
        }
        // With duplicate names, any one of the equal positions may be returned.
        return -1;
    }
}
