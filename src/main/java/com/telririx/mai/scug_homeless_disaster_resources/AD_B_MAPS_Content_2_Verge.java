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
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.ActivityBackCallback;
import androidx.fragment.app.FragmentActivity;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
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

import app.tts.VergePromptListener;
import app.tts.VergeSpeakListener;

import location.LocationUpdateListener;

import mapui.MarkerInfoAdapter;

import com.google.android.gms.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Locale;
import java.util.Objects;

import ads.AdRequest;
import ads.AdRequestBuilder;
import prefs.PrefsNameProvider;

public class AD_B_MAPS_Content_2_Verge extends FragmentActivity implements OnInfoWindowClickListener, OnInfoWindowLongClickListener, TextToSpeech.OnInitListener, OnInfoWindowCloseListener, OnMapReadyCallback, OnMarkerClickListener {

    public static final int INITIAL_STATE = 0;
    public GoogleMap googleMap;
    public ActivityBackCallback backPressedCallback;
    public final LatLng startLatLng = new LatLng(34.047760, -118.197581);
    public TextToSpeech tts;
    public String callNumber = null;
    public SharedPreferences prefs;
    public AdView adView;
    public int savedResourceCount;
    public BitmapDescriptor markerIcon;

    public final ArrayList<String> resourceEntries = new ArrayList<>();
    public final ArrayList<String> resourceNames = new ArrayList<>();

    @Override
    public final void onCreate(final Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.ad_activity_maps);
        if (savedInstanceState != null) {
            lastLocation = savedInstanceState.getParcelable("Location");
        }
        backPressedCallback = new ActivityBackCallback(this, 12);
        //Register the back press callback for this activity.
        getOnBackPressedDispatcher().addCallback(this, backPressedCallback);

        fusedLocationClient = LocationServices.getFusedLocationProviderClient(this);

        if (ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            locationPermissionGranted = true;
            updateMyLocationEnabled();
        } else {
            ActivityCompat.requestPermissions(this,
                    new String[]{Manifest.permission.ACCESS_FINE_LOCATION},
                    1);
        }
        //Obtain the map and display it when ready.
        SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.map);
        Objects.requireNonNull(mapFragment).getMapAsync(this);

        prefs = getSharedPreferences(PrefsNameProvider.getPrefsName(this), Context.MODE_PRIVATE);
        // Boolean.parseBoolean(null) is false, so speech is off unless the preference was saved as
        // true.
        boolean talkOn = prefs.getBoolean("TalkOn_pref", Boolean.parseBoolean(null));
        boolean screenOn = prefs.getBoolean("ScreenOn_pref", Boolean.parseBoolean(null));
        savedResourceCount = prefs.getInt("alhoRes_Size", -1);
        if (screenOn) {
            getWindow().addFlags(android.view.WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
        // Any value other than 0, including the -1 default for a missing key, means this is not
        // the first launch. The first launch gives its own prompt in initLocationAndTutorial().
        if (prefs.getInt("firstTime", -1) != INITIAL_STATE) {

            //Speak the text only if talking is turned on.
            final String prefNum = prefs.getString("voiceSpeed_pref", "2");
            //Stop any previous text to speech object
            if (tts != null) {
                tts.stop();
            }
            if (talkOn) {
                // Maps voice speed setting "0" to "6" onto a speech rate, for example "2" gives
                // 1.25. An unknown value keeps 1. The same table is repeated in every method that
                // speaks, so keep the copies in step.
                float speed = 1;
                if (prefNum.contentEquals("6")) {
                    speed = 3f;
                } else if (prefNum.contentEquals("5")) {
                    speed = 2.70f;
                } else if (prefNum.contentEquals("4")) {
                    speed = 2.10f;
                } else if (prefNum.contentEquals("2")) {
                    speed = 1.25f;
                } else if (prefNum.contentEquals("3")) {
                    speed = 1.65f;
                } else if (prefNum.contentEquals("1")) {
                    speed = 1.0f;
                } else if (prefNum.contentEquals("0")) {
                    speed = 0.7f;
                }
                // Each utterance creates a new engine. The handlers stop and shut down the
                // previous one before replacing it.
                tts = new TextToSpeech(this.getBaseContext(),
                        new VergePromptListener(this, speed, 1)
                );
            }
            Toast.makeText(this,
                    "Almost Homeless Selected",
                    Toast.LENGTH_SHORT).show();
        }
        adView = findViewById(R.id.ad_view);
        AdRequestBuilder adRequestBuilder = new AdRequestBuilder(3);
        AdRequest adRequest = new AdRequest(adRequestBuilder);
        adView.loadAd(adRequest);

        // Entries are loaded by index from 0 to alhoRes_Size-1. When the count key is absent it
        // defaults to -1, so nothing loads. A missing title key adds null, which makes split throw
        // later in onMapReady().
        for (int i = 0; i < savedResourceCount; i++) {
            String name = prefs.getString("alhoRes_TitleText_" + i, null);
            resourceEntries.add(i, name);
        }
    }

    /**
     * Method to obtain the phone number of the selected place marker and open the dialer.
     */
    @Override
    public final void onInfoWindowLongClick(final Marker marker) {
        if (tts != null) {
            tts.stop();
            tts.shutdown();
        }
        String notAPhoneNumberText = "My apologies. This resource does not have a phone number.";
        String message = getString(R.string.NAV_Here_Is_The_Phone_Number_To_Call);
        boolean talkOn = prefs.getBoolean("TalkOn_pref", Boolean.parseBoolean(null));
        // Obtain package manager, then obtain telephone manager to get device phone type.
        PackageManager packageManager = getPackageManager();
        TelephonyManager telephonyManager = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
        // Devices without telephony and microphone cannot place the call, unless they are a Chromebook or a PC.
        if (telephonyManager.getPhoneType() == TelephonyManager.PHONE_TYPE_NONE
                && !packageManager.hasSystemFeature(PackageManager.FEATURE_MICROPHONE)
                && !((Build.BRAND != null && (Build.BRAND.equals("chromium") && Build.MANUFACTURER.equals("chromium")))
                        ||
                        packageManager.hasSystemFeature(PackageManager.FEATURE_PC))) {
            //Speak the text only if talking is turned on.
            final String prefNum = prefs.getString("voiceSpeed_pref", "2");
            if (talkOn) {
                float speed = 1;
                if (prefNum.contentEquals("6")) {
                    speed = 3f;
                } else if (prefNum.contentEquals("5")) {
                    speed = 2.70f;
                } else if (prefNum.contentEquals("4")) {
                    speed = 2.10f;
                } else if (prefNum.contentEquals("2")) {
                    speed = 1.25f;
                } else if (prefNum.contentEquals("3")) {
                    speed = 1.65f;
                } else if (prefNum.contentEquals("1")) {
                    speed = 1.0f;
                } else if (prefNum.contentEquals("0")) {
                    speed = 0.7f;
                }
                tts = new TextToSpeech(this.getBaseContext(),
                        new VergePromptListener(this,
                                speed,
                                2)
                );
            }
            Toast toast = Toast.makeText(this,
                    "My apologies. This device does not have a microphone. You can record the number and call it outside of this program.",
                    Toast.LENGTH_SHORT);
            toast.show();
            return;
        }
        //Find the marker title in resourceNames. Search diminishing index range by middle.
        int markerIndex = findResourceIndex(marker.getTitle(), resourceNames);
        String result = resourceEntries.get(markerIndex);
        // Fields split on "~~" plus any spaces after it. Index 1 is the name and index 3 the
        // telephone, the same layout used when the markers are built in onMapReady().
        ArrayList<String> resource = new ArrayList<>(Arrays.asList(result.split("~~[ ]*")));
        String nameOfResourceMarker = resource.get(1);
        String resourceTelephone = resource.get(3);
        // The dialer only opens when the stored name matches the tapped title exactly. Otherwise
        // the default phone-number message is still spoken and shown.
        if(marker.getTitle().contentEquals(nameOfResourceMarker)) {
            if (resourceTelephone.length() > 6) {
                callNumber = resourceTelephone;
                //Start dialer activity with telephone number.
                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.fromParts("tel", callNumber, null));
                try {
                    startActivity(intent);
                    overridePendingTransition(0, 0);
                } catch (ActivityNotFoundException e) {
                    message = "My apologies. This device has no app to dial the number. You can record the number and call it outside of this program.";
                }
            } else {
                message = notAPhoneNumberText;
            }
        }

        final String prefNum = prefs.getString("voiceSpeed_pref", "2");
        //Speak the text only if talking is turned on.
        if (talkOn) {
            float speed = 1;
            if (prefNum.contentEquals("6")) {
                speed = 3f;
            } else if (prefNum.contentEquals("5")) {
                speed = 2.70f;
            } else if (prefNum.contentEquals("4")) {
                speed = 2.10f;
            } else if (prefNum.contentEquals("2")) {
                speed = 1.25f;
            } else if (prefNum.contentEquals("3")) {
                speed = 1.65f;
            } else if (prefNum.contentEquals("1")) {
                speed = 1.0f;
            } else if (prefNum.contentEquals("0")) {
                speed = 0.7f;
            }
            tts = new TextToSpeech(this.getBaseContext(),
                    new VergeSpeakListener(this, speed, message, 2)
            );
        }
        Toast toast = Toast.makeText(this,
                message,
                Toast.LENGTH_SHORT);
        toast.show();
    }

    /**
     * Method that will load resource information from an arrayList into an array of format corresponding
     * to the description, name, resource, phone number. Then, based on the marker title selected,
     * get the set index and the corresponding resource.
     */
    @Override
    public final void onInfoWindowClick(final Marker marker) {
        boolean talkOn = prefs.getBoolean("TalkOn_pref", Boolean.parseBoolean(null));
        String id = marker.getTitle();
        //Find the marker title in resourceNames. Search diminishing index range by middle.
        int markerIndex = findResourceIndex(id, resourceNames);
        String result = resourceEntries.get(markerIndex);
        ArrayList<String> resource = new ArrayList<>(Arrays.asList(result.split("~~[ ]*")));
        // Speech reads the address, telephone and description joined with no separators.
        String resourceIdentification = resource.get(2);
        String resourceTelephone = resource.get(3);
        String resourceDescription = resource.get(4);
        resourceIdentification = resourceIdentification.replace("\\n", "");
        resourceDescription = resourceDescription.replace("\\n", "");
        String description = resourceIdentification + resourceTelephone + resourceDescription;

        if (tts != null) {
            tts.stop();
            tts.shutdown();
        }
        final String prefNum = prefs.getString("voiceSpeed_pref", "2");
        //Speak the text only if talking is turned on.
        if (talkOn) {
            float speed = 1;
            if (prefNum.contentEquals("6")) {
                speed = 3f;
            } else if (prefNum.contentEquals("5")) {
                speed = 2.70f;
            } else if (prefNum.contentEquals("4")) {
                speed = 2.10f;
            } else if (prefNum.contentEquals("2")) {
                speed = 1.25f;
            } else if (prefNum.contentEquals("3")) {
                speed = 1.65f;
            } else if (prefNum.contentEquals("1")) {
                speed = 1.0f;
            } else if (prefNum.contentEquals("0")) {
                speed = 0.7f;
            }
            tts = new TextToSpeech(this.getBaseContext(),
                    new VergeSpeakListener(this, speed, description, 0)
            );
        }
    }

    @Override
    public final void onMapReady(final GoogleMap map) {
        googleMap = map;

        //Request fine location permission if it has not been granted.
        if (ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            locationPermissionGranted = true;
            updateMyLocationEnabled();
        } else {
            ActivityCompat.requestPermissions(this,
                    new String[]{Manifest.permission.ACCESS_FINE_LOCATION},
                    1);
        }
        // Called again whether or not permission was granted. With the map now set, this applies
        // the current permission state. When permission was just found granted it runs
        // initLocationAndTutorial() a second time, before the next line runs it a third time.
        updateMyLocationEnabled();
        initLocationAndTutorial();
        // Always opens centred on startLatLng at zoom 12. The camera position saved in
        // onSaveInstanceState is not read back.
        googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(startLatLng, 12));
        //Embed user current location and dialog
        if (ContextCompat.checkSelfPermission(this,
                Manifest.permission.ACCESS_FINE_LOCATION)
                == PackageManager.PERMISSION_GRANTED) {
            googleMap.setMyLocationEnabled(true);
        }
        googleMap.setOnInfoWindowClickListener(this);
        googleMap.setOnInfoWindowLongClickListener(this);
        googleMap.setOnMarkerClickListener(this);
        googleMap.setOnInfoWindowCloseListener(this);

        googleMap.clear();
        googleMap.getProjection();
        googleMap.getMaxZoomLevel();
        googleMap.getMinZoomLevel();
        googleMap.getUiSettings().setZoomControlsEnabled(true);
        googleMap.setInfoWindowAdapter(new MarkerInfoAdapter(12, this));


        //Add constants to the arrayList for obtaining information to enter for map
        for (int i = 0; i < resourceEntries.size(); i++) {
            String result = resourceEntries.get(i);
            // Fields are separated by "~~" followed by optional spaces.
            ArrayList<String> resource = new ArrayList<>(Arrays.asList(result.split("~~[ ]*")));
            int resourceArg_Size = resource.size();
            // An entry must have 5 or 6 fields: coordinates, name, address, telephone,
            // description, and an optional color. Any other count throws below.
            if (resourceArg_Size > 4 && 7 > resourceArg_Size) {
                String resourceCoordinates = resource.get(0);
                String nameOfResourceMarker = resource.get(1);
                //Save the marker name in an array for comparison and to trigger speech when marker is clicked.
                resourceNames.add(i, nameOfResourceMarker);
                String resourceAddress = resource.get(2);
                String resourceTelephone = resource.get(3);
                String resourceDescription = resource.get(4);
                float resourceLongitude = 0;
                // The default hue is reset for every entry so that a color from the previous entry
                // does not carry over.
                markerIcon = BitmapDescriptorFactory.defaultMarker(0);

                if (resourceArg_Size == 6) {

                    String resourceColor = resource.get(5);
                    // The optional sixth field selects the hue of the marker pin.
                    if (resourceColor.contains("color0")) {
                        markerIcon = BitmapDescriptorFactory.defaultMarker(0);
                    } else if (resourceColor.contains("color1")) {
                        markerIcon = BitmapDescriptorFactory.defaultMarker(270);
                    } else if (resourceColor.contains("color2")) {
                        markerIcon = BitmapDescriptorFactory.defaultMarker(330);
                    } else if (resourceColor.contains("color3")) {
                        markerIcon = BitmapDescriptorFactory.defaultMarker(120);
                    } else if (resourceColor.contains("color4")) {
                        markerIcon = BitmapDescriptorFactory.defaultMarker(30);
                    }
                }
                //Make a new array lists with splitter,[ ]*.
                ArrayList<String> coordinates = new ArrayList<>(Arrays.asList(resourceCoordinates.split(",[ ]*")));
                float resourceLatitude = 0;
                try {
                    // An unparsable value leaves the latitude at 0. A missing second coordinate
                    // makes get(1) throw IndexOutOfBoundsException, which this catch does not
                    // handle.
                    resourceLatitude = Float.parseFloat(coordinates.get(0));
                } catch (NumberFormatException e) {
                }
                try {
                    resourceLongitude = Float.parseFloat(coordinates.get(1));
                } catch (NumberFormatException e) {
                }
                // A telephone field longer than 6 characters counts as a callable number. The same
                // threshold is used in onInfoWindowLongClick() and onMarkerClick(), so the "hold to call" hint only appears where
                // a long press dials.
                if (resourceTelephone.length() > 6) {
                    LatLng resourceLatLng = new LatLng(resourceLatitude, resourceLongitude);
                    MarkerOptions markerOptions = new MarkerOptions();
                    markerOptions.position = resourceLatLng;
                    markerOptions.title = String.valueOf(nameOfResourceMarker);
                    // Stored text uses a literal backslash-n; it is turned into a real line break
                    // for the info window. onInfoWindowClick() removes it instead for speech.
                    markerOptions.snippet = resourceAddress.replace("\\n", "\n") + resourceTelephone + resourceDescription.replace("\\n", "\n") + getString(R.string._MAIN_Click_To_Read_Hold_To_Call);
                    markerOptions.icon = markerIcon;
                    googleMap.addMarker(markerOptions);
                } else {
                    // Do not assign a phone number for this resource
                    LatLng resourceLatLng = new LatLng(resourceLatitude, resourceLongitude);
                    MarkerOptions markerOptions = new MarkerOptions();
                    markerOptions.position = resourceLatLng;
                    markerOptions.title = String.valueOf(nameOfResourceMarker);
                    markerOptions.snippet = resourceAddress.replace("\\n", "\n") + resourceTelephone + resourceDescription.replace("\\n", "\n") + getString(R.string._MAIN_Click_To_Read);
                    markerOptions.icon = markerIcon;
                    googleMap.addMarker(markerOptions);
                }
            } else {
                // resource.get(1) throws a different IndexOutOfBoundsException when the entry has
                // fewer than 2 fields, hiding this message.
                throw new IndexOutOfBoundsException("Error at Resource " + i + ": " + resource.get(1));
            }
        }
    }

    //Pause the ad view when the activity is paused.
    @Override
    public final void onPause() {
        if (adView != null) {
            adView.pause();
        }
        super.onPause();
    }

    //Resume the ad view when the activity is resumed.
    @Override
    public final void onResume() {
        super.onResume();
        // Resume Google AdView.
        if (adView != null) {
            adView.resume();
        }
    }

    //Method to be executed when the activity is destroyed.
    @Override
    public final void onDestroy() {
        if (adView != null) {
            adView.destroy();
        }
        // Shutting down frees the engine. Only the latest instance is held here.
        if (tts != null) {
            tts.stop();
            tts.shutdown();
        }
        // Releases the back-press callback registered in onCreate.
        backPressedCallback.remove();
        super.onDestroy();
    }

    /**
     * Zoom stage used to zoom in once on the first marker window clicked.
     */
    public int zoomStage = 0;

    @Override
    public final void onMarkerClick(final Marker marker) {
        boolean talkOn = prefs.getBoolean("TalkOn_pref", Boolean.parseBoolean(null));
        // Zooms to level 13 once, and only while the camera is still at the start zoom of 12.
        // zoomStage keeps this from repeating. The camera recenters on startLatLng, not on the
        // marker.
        if ((googleMap.getCameraPosition().zoom == 12) && zoomStage != 1) {
            googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(startLatLng, 13));
            zoomStage = 1;
        }
        String message;
        int markerIndex = findResourceIndex(marker.getTitle(), resourceNames);
        String result = resourceEntries.get(markerIndex);
        ArrayList<String> resource = new ArrayList<>(Arrays.asList(result.split("~~[ ]*")));
        String resourceTelephone = resource.get(3);
        String nameOfResourceMarker = resource.get(1);
        if (resourceTelephone.length() > 6) {
            message = nameOfResourceMarker
                    + getString(R.string.READ_TITLE_INSTRUCTIONS_Click_Hold_Window);
        } else {
            message = nameOfResourceMarker
                    + getString(R.string.READ_TITLE_INSTRUCTIONS_Click_Window);
        }

        //Stop any previous text to speech object
        if (tts != null) {
            tts.stop();
            tts.shutdown();
        }

        final String prefNum = prefs.getString("voiceSpeed_pref", "2");
        if (talkOn) {
            float speed = 1;
            if (prefNum.contentEquals("6")) {
                speed = 3f;
            } else if (prefNum.contentEquals("5")) {
                speed = 2.70f;
            } else if (prefNum.contentEquals("4")) {
                speed = 2.10f;
            } else if (prefNum.contentEquals("2")) {
                speed = 1.25f;
            } else if (prefNum.contentEquals("3")) {
                speed = 1.65f;
            } else if (prefNum.contentEquals("1")) {
                speed = 1.0f;
            } else if (prefNum.contentEquals("0")) {
                speed = 0.7f;
            }
            tts = new TextToSpeech(this.getBaseContext(),
                    new VergeSpeakListener(this, speed, message, 1)
            );
        }
    }

    /**
     * Sets the text to speech language once the engine has been initialized.
     */
    @Override
    public final void onInit(final int status) {
        if (status == TextToSpeech.SUCCESS) {
            // set English as language for tts
            int result = tts.setLanguage(Locale.ENGLISH);
            if (result == TextToSpeech.LANG_MISSING_DATA
                    || result == TextToSpeech.LANG_NOT_SUPPORTED) {
                Toast.makeText(this, "Language not supported or missing data. Connect to the internet or download the English language pack in your device's settings.", Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(this, "Initialization of Text To Speech failed. Connect to the internet or download the English language pack in your device's settings.", Toast.LENGTH_SHORT).show();
        }
    }

    // Requests the last location and shows the tutorial the first time the map opens.
    @SuppressLint("MissingPermission")
    public final void initLocationAndTutorial() {
        try {
            if (locationPermissionGranted) {
                fusedLocationClient.getLastLocation().addOnSuccessListener(this,
                        new LocationUpdateListener(6, this));
                boolean talkOn = prefs.getBoolean("TalkOn_pref", Boolean.parseBoolean(null));
                //Explain to user how to select a marker to find out more information. Only show this tutorial the first time user opens the map.
                if (prefs.getInt("firstTime", -1) == INITIAL_STATE) {
                    final String prefNum = prefs.getString("voiceSpeed_pref", "2");
                    SharedPreferences.Editor editor = prefs.edit();
                    editor.putInt("firstTime", 1);
                    editor.commit();
                    //Stop any previous text to speech object
                    if (tts != null) {
                        tts.stop();
                    }
                    if (talkOn) {
                        float speed = 1;
                        if (prefNum.contentEquals("6")) {
                            speed = 3f;
                        } else if (prefNum.contentEquals("5")) {
                            speed = 2.70f;
                        } else if (prefNum.contentEquals("4")) {
                            speed = 2.10f;
                        } else if (prefNum.contentEquals("2")) {
                            speed = 1.25f;
                        } else if (prefNum.contentEquals("3")) {
                            speed = 1.65f;
                        } else if (prefNum.contentEquals("1")) {
                            speed = 1.0f;
                        } else if (prefNum.contentEquals("0")) {
                            speed = 0.7f;
                        }
                        tts = new TextToSpeech(this.getBaseContext(),
                                new VergePromptListener(this, speed, 0)
                        );
                    }
                    Toast.makeText(this,
                            "Almost Homeless selected. This may take a moment for the map to load. Once loaded, choose a place on the map. The map may require an internet connection to first initialize, but then can operate offline. Please note that some places may not have any resources at this time.",
                            Toast.LENGTH_SHORT).show();
                }
            }
        } catch (SecurityException e) {
            Log.e("Exception: %s", e.getMessage(), e);
        }
    }

    //If the map is ready, store the Google map camera position and the user location.
    @Override
    public final void onSaveInstanceState(final Bundle outState) {
        // The camera and location are saved only once the map exists; the superclass state
        // (views and fragments) is always saved.
        if (googleMap != null) {
            outState.putParcelable("Camera Position", googleMap.getCameraPosition());
            outState.putParcelable("Location", lastLocation);
        }
        super.onSaveInstanceState(outState);
    }

    /**
     * Binary search, so resourceNames must be sorted by String.compareTo, matching its order.
     * Returns -1 when the title is absent; callers pass that straight to resourceEntries.get,
     * which then throws IndexOutOfBoundsException.
     */
    public static int findResourceIndex(final String findItem, final ArrayList<String> findList) {
        int left = 0;
        int right = findList.size() - 1;
        int mid;
        while (left <= right) {
            mid = left + (right - left) / 2;
            // Comparison is case sensitive and exact, so a title with extra spaces is not found.
            int compare = findItem.compareTo(findList.get(mid));
            if (compare == 0) {
                return mid;
            } else if (compare > 0) {
                left = mid + 1;
            } else {
                right = mid - 1;
            }
        }
        return -1;
    }

    @Override
    public final void onInfoWindowClose() {
        // Stops any speech in progress.
        if (tts != null) {
            tts.stop();
        }
    }

    public boolean locationPermissionGranted;
    public FusedLocationProviderClient fusedLocationClient;
    public Location lastLocation;

    /**
     * Toggle visibility of my-location layer and button, which displays a dot at the user's current location and allows
     * them to center the map on it. This will only be enabled if location permission has been granted.
     */
    public final void updateMyLocationEnabled() {
        if (googleMap == null) {
            return;
        }
        try {
            if (locationPermissionGranted) {
                googleMap.setMyLocationEnabled(true);
                googleMap.getUiSettings().setMyLocationButtonEnabled(true);
                initLocationAndTutorial();
            } else {
                googleMap.setMyLocationEnabled(false);
                googleMap.getUiSettings().setMyLocationButtonEnabled(false);
                // Without permission the last known location is dropped, so it is not saved in
                // onSaveInstanceState.
                lastLocation = null;
            }
        } catch (SecurityException e) {
            Log.e("Exception: %s", e.getMessage(), e);
        }
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, final String[] permissions, final int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The flag is reset first, so a denial or an empty, cancelled result leaves location
        // turned off.
        locationPermissionGranted = false;
        if (requestCode == 1) {
            // If request is cancelled, the result arrays are empty.
            if (grantResults.length > 0
                    && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                locationPermissionGranted = true;
            }
        }
        updateMyLocationEnabled();
    }
}
