/*
 * Shows transitional housing resources as map markers and speaks or toasts prompts about them,
 * with records read from shared preferences as strings split on "~~". onCreate loads the
 * preferences and the record strings, asks for location permission and requests the map
 * asynchronously. onMapReady turns each record into a marker and fills resourceNames in the same
 * order as resourceRecords. Marker taps speak the name, info window taps read the details, long
 * presses dial the number, and closing the window stops speech. The prefs, the current tts engine
 * and the two parallel lists are shared by all these callbacks, and every spoken prompt replaces
 * the tts engine with a new one.
 */
package com.telririx.mai.scug_homeless_disaster_resources;

import android.Manifest;
import android.annotation.SuppressLint;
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
import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.ActivityBackCallback;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.internal.measurement.StringHelpers;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;

import mapui.MarkerInfoAdapter;

import app.tts.TransitionalHousingPromptListener;
import app.tts.TransitionalHousingSpeakListener;

import com.google.android.gms.maps.GoogleMap;

import com.google.android.gms.location.LocationServices;

import location.LocationUpdateListener;

import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.GoogleMap.OnInfoWindowClickListener;
import com.google.android.gms.maps.GoogleMap.OnInfoWindowLongClickListener;
import com.google.android.gms.maps.GoogleMap.OnInfoWindowCloseListener;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.GoogleMap.OnMarkerClickListener;

import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import com.google.android.gms.maps.CameraUpdateFactory;

import text.HtmlTextFormatter;

import strings.StringFormatter;

import prefs.PrefsNameProvider;

import ads.AdRequest;
import ads.AdRequestBuilder;

import com.google.android.gms.location.FusedLocationProviderClient;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Locale;
import java.util.Objects;

/**
 * This is the Transitional Housing selection Screen.
*/
public class AD_AB3_MAPS_Content_1C_TransitionalHousing extends FragmentActivity implements
OnInfoWindowClickListener, OnInfoWindowLongClickListener, TextToSpeech.OnInitListener, OnInfoWindowCloseListener, OnMapReadyCallback, OnMarkerClickListener {
    /**
     * Null until onMapReady runs, so code that can run earlier, such as updateMyLocationLayer,
     * checks it first.
     */
    public GoogleMap map;

    /**
     * Restored from the saved state in onCreate and cleared when location permission is off.
     */
    public Location lastLocation;
    /**
     * Both the first camera position at zoom 12 and the one-time zoom to 13 in onMarkerClick
     * center on this point.
     */
    public final LatLng initialPosition = new LatLng(34.04776, -118.197581);
    /**
     * Replaced by a new engine for each spoken prompt, and the old one is stopped or shut down
     * before that.
     */
    public TextToSpeech tts;
    public String selectedPhoneNumber = null;
    /**
     * Holds one raw record per resource, at the same index as its name in resourceNames.
     */
    public final ArrayList<String> resourceRecords = new ArrayList<>();
    /**
     * Filled by onMapReady with field 1 of each record at index i, so an index found by
     * indexOfName also selects the matching raw record.
     */
    public final ArrayList<String> resourceNames = new ArrayList<>();
    /**
     * Reassigned for every record in onMapReady: red by default, or the hue picked by the record's
     * colour field.
     */
    public BitmapDescriptor markerIcon;
    public ActivityBackCallback backPressedCallback;
    /**
     * Request code for the location permission.
     */
    private static final int REQUEST_PERMISSION_REQUEST_CODE = 1;

    /**
     * Whether the location permission has been granted.
     */
    public boolean locationPermitted;

    /**
     * Provides access to the Location Services API.
     */
    public FusedLocationProviderClient locationClient;
    public SharedPreferences prefs;
    /**
     * Becomes 1 after the first marker tap at zoom 12, and no shown code sets it back.
     */
    public int zoomStage = 0;
    /**
     * Number of records stored in prefs; the default of -1 makes the loading loop in onCreate run
     * zero times.
     */
    public int resourceCount;

    /**
     * Used as the fallback latitude or longitude, 0, when a coordinate fails to parse.
     */
    public static final int DEFAULT_INDEX = 0;

    /*
    Binary search for a name in the sorted list of resource names; returns -1 if it is not found.
  */
    public static int indexOfName(String h, @NonNull ArrayList<String> names) {
        // The midpoint is computed as low + (high - low)/2 so that the sum of the two bounds
        // cannot overflow int.
        int median;
        String n;
        int low = 0;
        // For an empty list, high starts at -1, the loop never runs, and the method returns -1.
        int high = names.size() - 1;
        while( low <= high ) {
            median = low + (high - low)/2;
            n = names.get(median);
            int comp = h.compareTo(n);
            if( comp == 0 ) { return median; }
            else if( comp > 0 ) { low = median + 1; }
            else { high = median - 1; }
        }
        return -1;
    }

    @Override
    public final void onInfoWindowLongClick(@NonNull Marker marker) {
        // Speech from an earlier tap is silenced before anything else, because this method may
        // build a new engine later.
        if( tts != null ) {tts.stop(); tts.shutdown();}
        String ttsf = getString(R.string.NAV_Here_Is_The_Phone_Number_To_Call);

        // Boolean.parseBoolean(null) is false, so speech is off unless the preference is set.
        boolean TTS_ON = prefs.getBoolean("TalkOn_pref", Boolean.parseBoolean(null));
        // Below is a check for if you are running on a tablet. If so, it will inform you it is unavailable, and
        // will return before finding and setting the phone number associated with this map marker
        PackageManager manager = this.getPackageManager();
        TelephonyManager tm = (TelephonyManager) getSystemService(TELEPHONY_SERVICE);
        // Treats the device as unable to call only when all of these hold: no phone radio, no
        // microphone feature, not a device whose brand and manufacturer are both "chromium", and
        // no PC feature. A null brand also passes the brand test.
        if ( ( tm.getPhoneType() == TelephonyManager.PHONE_TYPE_NONE) && !manager.hasSystemFeature(PackageManager.FEATURE_MICROPHONE) ) {
            if( (Build.BRAND == null) || (!(Build.BRAND.equals("chromium") && Build.MANUFACTURER.equals("chromium"))) ) {
                if (!manager.hasSystemFeature(PackageManager.FEATURE_PC)) {
                    String voiceSpeed = prefs.getString("voiceSpeed_pref", "2");
                    if (TTS_ON) {
                        float speed;
                        // Maps the stored speed choice to a speech rate. For example, "3" gives
                        // 1.65f, the default "2" gives 1.25f, and any value outside "0" to "6"
                        // gives 1.00f.
                        if( voiceSpeed.contentEquals("0") ) { speed = 0.70f; }
                        else if( voiceSpeed.contentEquals("1") ) { speed = 1.00f; }
                        else if( voiceSpeed.contentEquals("2") ) { speed = 1.25f; }
                        else if( voiceSpeed.contentEquals("3") ) { speed = 1.65f; }
                        else if( voiceSpeed.contentEquals("4") ) { speed = 2.10f; }
                        else if( voiceSpeed.contentEquals("5") ) { speed = 2.70f; }
                        else if( voiceSpeed.contentEquals("6") ) { speed = 3.00f; }
                        else { speed = 1.00f; }
                        // Each spoken prompt builds a new TextToSpeech engine and the listener
                        // speaks once it is initialized; the engine it replaces was stopped and
                        // shut down at the top of this method.
                        tts = new TextToSpeech(getBaseContext(), new TransitionalHousingPromptListener(this, speed, 0));
                    }
                    Toast.makeText(AD_AB3_MAPS_Content_1C_TransitionalHousing.this, "My apologies. This device does not have a microphone. You can record the number and call it outside of this program.", Toast.LENGTH_SHORT).show();
                    // Returns before the record lookup, so no dial intent is started on such
                    // devices.
                    return;
                }
            }
        }

        // Finds the record by the marker title. This works because onMapReady uses the record's
        // name as each marker's title.
        int index = indexOfName(marker.getTitle(), resourceNames);
        String item = resourceRecords.get(index);
        // Splits on "~~" plus any following spaces. For example, "34.1, -118.2~~ Shelter~~ 1 Main
        // St~~ 5551234~~ Beds" gives five fields: coordinates, name, address, phone and
        // description.
        ArrayList<String> resourceRecordList = new ArrayList<>(Arrays.asList(item.split("~~[ ]*")));
        String Name = resourceRecordList.get(1);
        String PhoneNumber = resourceRecordList.get(3);
        if (marker.getTitle().contentEquals(Name)) { // Only dial when the record matches the selected marker
            // Only numbers longer than six characters are dialed. "555-1234" (8 characters) opens
            // the dialer, while an empty field leads to the apology text.
            if (PhoneNumber.length() > 6) {
                selectedPhoneNumber = PhoneNumber;
                // ACTION_DIAL only opens the dialer with the number filled in; the user still has
                // to place the call.
                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.fromParts("tel", selectedPhoneNumber, null));
                try {
                    startActivity(intent);
                    // Passing 0, 0 turns off the transition animation into the dialer.
                    overridePendingTransition(0, 0);
                } catch (ActivityNotFoundException e) {
                    ttsf = "My apologies. This device has no app to dial the number. You can record the number and call it outside of this program.";
                }
            } else {
                ttsf = "My apologies. This resource does not have a phone number.";
            }
        }
        // The spoken text is the default phone prompt, or an apology if dialing could not go
        // ahead.
        String voiceSpeed = prefs.getString("voiceSpeed_pref", "2");
        @SuppressWarnings("unused") int location = prefs.getInt("voiceIntro", -1);
        if (TTS_ON) {
            float speed;
            if( voiceSpeed.contentEquals("0") ) { speed = 0.70f; }
            else if( voiceSpeed.contentEquals("1") ) { speed = 1.00f; }
            else if( voiceSpeed.contentEquals("2") ) { speed = 1.25f; }
            else if( voiceSpeed.contentEquals("3") ) { speed = 1.65f; }
            else if( voiceSpeed.contentEquals("4") ) { speed = 2.10f; }
            else if( voiceSpeed.contentEquals("5") ) { speed = 2.70f; }
            else if( voiceSpeed.contentEquals("6") ) { speed = 3.00f; }
            else { speed = 1.00f; }
            // The listener is given the text to speak; the engine speaks once it is ready.
            tts = new TextToSpeech(getBaseContext(),new TransitionalHousingSpeakListener(this, speed, ttsf,2) );
        }
        // The toast repeats the spoken text, so it shows even when speech is off.
        Toast.makeText(this, ttsf, Toast.LENGTH_SHORT).show();
    }

    @Override
    public final void onInfoWindowClick(@NonNull Marker marker) {
        boolean TTS_ON = prefs.getBoolean("TalkOn_pref", Boolean.parseBoolean(null));
        // Looks up the record through the shared name index, just as the long-press handler does.
        int index = indexOfName(marker.getTitle(), resourceNames);
        String item = resourceRecords.get(index);
        ArrayList<String> resourceRecordList = new ArrayList<>(Arrays.asList(item.split("~~[ ]*")));

        StringBuilder builder = new StringBuilder();
        // Builds the spoken details from the address with literal "\n" sequences dropped, the
        // phone field, and then the description.
        StringHelpers.appendReplaced(resourceRecordList.get(2), "\\n", "", builder, resourceRecordList.get(3));
        // The description also has its literal "\n" sequences removed, so the engine does not read
        // them out.
        String VoiceInformation = builder.append(resourceRecordList.get(4).replace("\\n","")).toString();
        String voiceSpeed = prefs.getString("voiceSpeed_pref", "2");
        if( TTS_ON ) {
            float speed;
            if( voiceSpeed.contentEquals("0") ) { speed = 0.70f; }
            else if( voiceSpeed.contentEquals("1") ) { speed = 1.00f; }
            else if( voiceSpeed.contentEquals("2") ) { speed = 1.25f; }
            else if( voiceSpeed.contentEquals("3") ) { speed = 1.65f; }
            else if( voiceSpeed.contentEquals("4") ) { speed = 2.10f; }
            else if( voiceSpeed.contentEquals("5") ) { speed = 2.70f; }
            else if( voiceSpeed.contentEquals("6") ) { speed = 3.00f; }
            else { speed = 1.00f; }
            // The old engine is shut down before it is replaced so that two engines don't talk
            // over each other.
            if( tts != null ) {tts.shutdown();}
            // The engine is built only when speech is on; otherwise an info window tap does
            // nothing more.
            tts = new TextToSpeech(getBaseContext(), new TransitionalHousingSpeakListener(this, speed, VoiceInformation, 1));
        }
    }
    /**
     * Manipulates the map when it's available.
     * This callback is triggered when the map is ready to be used.
     */
    @Override
    public final void onMapReady(@NonNull GoogleMap googleMap) {
        // Stored before anything else, because updateMyLocationLayer and the later steps do
        // nothing or fail while map is null.
        map = googleMap;
        // Get the current location of the device and set the position of the map.
        if (ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            locationPermitted = true;
            // With permission already granted, this call, the call below and initLocation each
            // request the last location. The intro plays only once, because initLocation sets
            // firstTime to 1 before speaking.
            updateMyLocationLayer();
        } else {
            // If permission is granted later, onRequestPermissionsResult turns the location layer
            // on.
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, REQUEST_PERMISSION_REQUEST_CODE);
        }

        updateMyLocationLayer();
        initLocation();

        // The camera starts at the fixed initial position at zoom 12, the zoom level that
        // onMarkerClick checks for its one-time zoom-in.
        map.moveCamera(CameraUpdateFactory.newLatLngZoom(initialPosition, 12));
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            map.setMyLocationEnabled(true);
        }

        map.setOnInfoWindowClickListener(this); // For hearing the long_description
        map.setOnInfoWindowLongClickListener(this); // For dialing the resource's phone number
        map.setOnMarkerClickListener(this);
        map.setOnInfoWindowCloseListener(this); // For stopping TTS when the info window closes

        // Clearing first removes any markers from an earlier call, so the loop below starts from
        // an empty map.
        map.clear();
        map.getProjection();
        map.getMaxZoomLevel();
        map.getMinZoomLevel();
        map.getUiSettings().setZoomControlsEnabled(true);

        // Every marker's info window is drawn by this adapter, which receives this activity.
        map.setInfoWindowAdapter(new MarkerInfoAdapter(11,this));

        // The records were loaded in onCreate; onMapReady is called back on the main thread after
        // onCreate has returned, so the list is filled by now.
        for( int i = 0; i < resourceRecords.size(); i++ ) {
            String item = resourceRecords.get(i);
            ArrayList<String> resourceRecordList = new ArrayList<>(Arrays.asList(item.split("~~[ ]*")));
            int resourceRecordSize = resourceRecordList.size();
            // Only 5 fields, or 6 with a colour, are accepted. Any other count stops the loop with
            // an exception that names the record index and field 1.
            if( (resourceRecordSize <= 4) || (7 <= resourceRecordSize)) {
                throw new IndexOutOfBoundsException (StringFormatter.withNumber(i, "Error at Resource ", ": ").append(resourceRecordList.get(1)).toString());
            } else {
                String LatLng = resourceRecordList.get(0);
                String Name = resourceRecordList.get(1);
                // Inserting at i keeps each name at the same index as its record.
                resourceNames.add(i,Name);
                String Address = resourceRecordList.get(2);
                String PhoneNumber = resourceRecordList.get(3);
                String Description = resourceRecordList.get(4);
                float hueColor = 0.0f;
                markerIcon = BitmapDescriptorFactory.defaultMarker(hueColor);
                // The colour is matched by substring: a field containing "color3" gives hue 120.
                // An unknown colour keeps the red default.
                if( resourceRecordSize == 6 ) { // In case a color was saved
                    String colorSelected = resourceRecordList.get(5);
                    if( colorSelected.contains("color0") ) { hueColor = 0.0f; markerIcon = BitmapDescriptorFactory.defaultMarker(hueColor); } // red
                    else if( colorSelected.contains("color1") ) { hueColor = 270.0f; markerIcon = BitmapDescriptorFactory.defaultMarker(hueColor); } // Violet
                    else if( colorSelected.contains("color2") ) { hueColor = 330.0f; markerIcon = BitmapDescriptorFactory.defaultMarker(hueColor); } // Rose
                    else if( colorSelected.contains("color3") ) { hueColor = 120.0f; markerIcon = BitmapDescriptorFactory.defaultMarker(hueColor); } //green
                    else if( colorSelected.contains("color4") ) { hueColor = 30.0f; markerIcon = BitmapDescriptorFactory.defaultMarker(hueColor); } // Orange
                }

                // The coordinate field is split on a comma plus any spaces, so "34.1, -118.2"
                // gives "34.1" and "-118.2".
                ArrayList<String> latlngResourceString = new ArrayList<>(Arrays.asList(LatLng.split(",[ ]*")));

                float latitude = DEFAULT_INDEX;
                try {
                    // A value that fails to parse falls back to 0, which places the marker at
                    // latitude or longitude 0 and does not skip it.
                    latitude = Float.parseFloat( latlngResourceString.get(0) );
                } catch (NumberFormatException ne) { latitude = DEFAULT_INDEX; }
                float longitude = DEFAULT_INDEX;
                try {
                    longitude = Float.parseFloat( latlngResourceString.get(1) );
                } catch (NumberFormatException ne) { longitude = DEFAULT_INDEX; }

                // Both branches build the same marker; the hint line differs, with the
                // hold-to-call hint only when the phone number is longer than six characters.
                if( PhoneNumber.length() > 6 ) {
                    LatLng locationLatLng = new LatLng(latitude, longitude);
                    MarkerOptions markerOptions = new MarkerOptions();
                    markerOptions.position = locationLatLng;
                    markerOptions.title = String.valueOf(Name);
                    StringBuilder builder = new StringBuilder();
                    // Stored text holds a literal backslash n, turned into real line breaks for
                    // the info window; the spoken version on an info window tap removes them instead.
                    StringHelpers.appendReplaced(Address, "\\n", "\n", builder, PhoneNumber);
                    // The snippet is the address and phone, then the description with real line
                    // breaks, then the hint line.
                    markerOptions.snippet = builder.append(Description.replace("\\n","\n")).append(getString(R.string._MAIN_Click_To_Read_Hold_To_Call)).toString();
                    markerOptions.icon = markerIcon;
                    map.addMarker(markerOptions);
                } else {
                    LatLng locationLatLng = new LatLng(latitude, longitude);
                    MarkerOptions markerOptions = new MarkerOptions();
                    markerOptions.position = locationLatLng;
                    markerOptions.title = String.valueOf(Name);
                    StringBuilder builder = new StringBuilder();
                    StringHelpers.appendReplaced(Address, "\\n", "\n", builder, PhoneNumber);
                    // Without a dialable number, the hint line only mentions tapping to read.
                    markerOptions.snippet = builder.append(Description.replace("\\n","\n")).append(getString(R.string._MAIN_Click_To_Read)).toString();
                    markerOptions.icon = markerIcon;
                    map.addMarker(markerOptions);
                }
            }
        }

    }
    @Override
    public final void onInfoWindowClose() {
        // Speech is only stopped, not shut down; the next prompt shuts this engine down before it
        // builds a new one.
        if( tts != null ) {tts.stop();}
    }

    @Override
    public final void onMarkerClick(@NonNull Marker marker) {
        // On the first tap at the initial zoom, zoom in one step around the initial position
        float setZoom = 13.00f;
        // The camera zoom must be exactly 12.0, so after any manual zoom change this step is
        // skipped. Because zoomStage stays 1, this happens at most once per activity instance.
        if( (map.getCameraPosition().zoom == 12.0f) && (zoomStage != 1) ) {
            map.moveCamera(CameraUpdateFactory.newLatLngZoom(initialPosition, setZoom));
            zoomStage = 1;
        }

        boolean TTS_ON = prefs.getBoolean("TalkOn_pref", Boolean.parseBoolean(null));
        // Uses the same name-to-record lookup as the info window handlers.
        int index = indexOfName(marker.getTitle(), resourceNames);
        String item = resourceRecords.get(index);
        ArrayList<String> resourceRecordList = new ArrayList<>(Arrays.asList(item.split("~~[ ]*")));
        String Name = resourceRecordList.get(1);
        String PhoneNumber = resourceRecordList.get(3);

        String ttsf;
        // The spoken name is followed by an instruction: for a dialable number, tap or hold the
        // window; otherwise, only tap.
        if( PhoneNumber.length()>6 ) {
            ttsf = HtmlTextFormatter.builderOf(Name).append(getString(R.string.READ_TITLE_INSTRUCTIONS_Click_Hold_Window)).toString();
        } else {
            ttsf = HtmlTextFormatter.builderOf(Name).append(getString(R.string.READ_TITLE_INSTRUCTIONS_Click_Window)).toString();
        }

        String voiceSpeed = prefs.getString("voiceSpeed_pref", "2");
        if( TTS_ON ) {
            float speed;
            if( voiceSpeed.contentEquals("0") ) { speed = 0.70f; }
            else if( voiceSpeed.contentEquals("1") ) { speed = 1.00f; }
            else if( voiceSpeed.contentEquals("2") ) { speed = 1.25f; }
            else if( voiceSpeed.contentEquals("3") ) { speed = 1.65f; }
            else if( voiceSpeed.contentEquals("4") ) { speed = 2.10f; }
            else if( voiceSpeed.contentEquals("5") ) { speed = 2.70f; }
            else if( voiceSpeed.contentEquals("6") ) { speed = 3.00f; }
            else { speed = 1.00f; }
            // Shuts down the previous engine so the new prompt is the only speech.
            if( tts != null ) {tts.shutdown();}
            tts = new TextToSpeech(getBaseContext(), new TransitionalHousingSpeakListener(this, speed, ttsf, 0));
        }
    }

/*
Maps activity lifecycle events.
*/

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before the map fragment and ad view are looked up below.
        setContentView(R.layout.ad_activity_maps);

        if (savedInstanceState != null) {
            // Restore value of members from saved state
            lastLocation = savedInstanceState.getParcelable("Location");
        }

        backPressedCallback = new ActivityBackCallback(this,11);
        // Registering with this activity as owner ties the callback to the activity's lifecycle;
        // onDestroy also removes it.
        this.getOnBackPressedDispatcher().addCallback(this, backPressedCallback);

        // Get the fused location provider for location updates.
        locationClient = LocationServices.getFusedLocationProviderClient(this);

        // Check for location permissions.
        if (ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            locationPermitted = true;
            // The map is still null at this point, so this call returns at once; onMapReady later
            // enables the layer.
            updateMyLocationLayer();
        } else {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, REQUEST_PERMISSION_REQUEST_CODE);
        }

        // Obtain the SupportMapFragment and get notified when the map is ready to be used.
        SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.map);
        // Fails at once with a NullPointerException if the layout has no fragment with this id.
        Objects.requireNonNull(mapFragment);
        mapFragment.getMapAsync(this);

        String PREFS_NAME = PrefsNameProvider.getPrefsName(this);
        // The file name comes from PrefsNameProvider, so every read of prefs in this activity uses
        // that same file.
        prefs = getSharedPreferences(PREFS_NAME, MODE_PRIVATE);
        boolean TTS_ON = prefs.getBoolean("TalkOn_pref", Boolean.parseBoolean(null));
        boolean Screen_On = prefs.getBoolean("ScreenOn_pref", Boolean.parseBoolean(null));
        // Defaults to -1 when the size was never stored, which leaves resourceRecords empty.
        resourceCount = prefs.getInt("hotrhoRes_Size", -1);
        // Wake Lock
        if( Screen_On ) {this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);}
        int scDefault = -1;
        int firstTime = prefs.getInt("firstTime",scDefault);
        // Any stored value other than 0, including the missing-key default of -1, plays the short
        // "selected" prompt. A value of 0 is left to initLocation, which plays the longer intro.
        if( firstTime != 0 ) {
            String ttsf = "Transitional Housing Selected";
            String voiceSpeed = prefs.getString("voiceSpeed_pref", "2");
            if( tts != null ) {tts.stop();}
            if (TTS_ON) {
                float speed;
                if( voiceSpeed.contentEquals("0") ) { speed = 0.70f; }
                else if( voiceSpeed.contentEquals("1") ) { speed = 1.00f; }
                else if( voiceSpeed.contentEquals("2") ) { speed = 1.25f; }
                else if( voiceSpeed.contentEquals("3") ) { speed = 1.65f; }
                else if( voiceSpeed.contentEquals("4") ) { speed = 2.10f; }
                else if( voiceSpeed.contentEquals("5") ) { speed = 2.70f; }
                else if( voiceSpeed.contentEquals("6") ) { speed = 3.00f; }
                else { speed = 1.00f; }
                tts = new TextToSpeech(getBaseContext(), new TransitionalHousingPromptListener(this, speed, 1) );
            }
            Toast.makeText(this, ttsf, Toast.LENGTH_SHORT).show();
        }
        adView = findViewById(R.id.ad_view);
        // The ad is loaded once here; onPause, onResume and onDestroy forward the lifecycle to the
        // same view.
        AdRequestBuilder adRequestBuilder = new AdRequestBuilder(3);
        AdRequest adRequest = new AdRequest(adRequestBuilder);
        adView.loadAd(adRequest);
        //Load resources into RegEx splitting list:
        for( int i = 0; i < resourceCount; i++) {
            // Records are stored one per key with the index appended; a missing key adds null at
            // that index.
            String key = "hotrhoRes_TitleText_" + i;
            String  titleText = prefs.getString(key, null);
            resourceRecords.add(i, titleText);
        }
    }

    @Override
    public final void onInit(int status) {
        // Sets the language to English only after a successful start; otherwise it shows the
        // failure toast.
        if (status == TextToSpeech.SUCCESS) {
            // Reads the engine held in the tts field at the time of the callback.
            int result = tts.setLanguage(Locale.ENGLISH);
            if (result == TextToSpeech.LANG_MISSING_DATA
                    || result == TextToSpeech.LANG_NOT_SUPPORTED) {
                Toast.makeText(this, "Language not supported or missing data. Connect to the internet or download the English language pack in your device's settings.", Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(this, "Initialization of Text To Speech failed. Connect to the internet or download the English language pack in your device's settings.", Toast.LENGTH_SHORT).show();
        }
    }

    /** Called before the activity is destroyed. */
    public AdView adView;
    @Override
    public final void onDestroy() {
        if( adView != null ) {
            // The ad is destroyed before the activity itself is torn down.
            adView.destroy();
        }
        // Stops and releases the speech engine so it does not keep speaking or hold resources
        // after the activity is gone.
        if( tts != null ) {tts.stop(); tts.shutdown();}
        // Removing the back callback here drops the dispatcher's reference to it before the base
        // class finishes destroying.
        backPressedCallback.remove();
        super.onDestroy();
    }

    @Override
    public final void onPause() {
        if( adView != null ) {
            adView.pause();
        }
        super.onPause();
    }

    /**
     * Callback for the result from requesting permissions. This method is invoked for every call on {@link #requestPermissions(String[], int)}.
     */
    @Override
    public final void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Reset first so that a denial, an empty result array or another request code all leave
        // location off.
        locationPermitted = false;
        // Only the first result counts, because only one permission is requested under this code.
        if (requestCode == REQUEST_PERMISSION_REQUEST_CODE && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            locationPermitted = true;
        }
        // Applies the result to the map, or does nothing if the map isn't ready yet; it calls
        // initLocation when location is granted.
        updateMyLocationLayer();
    }

    @Override
    public final void onResume() {
        super.onResume();
        if( adView != null ) {
            adView.resume();
        }
    }

    /**
     * Saves the state of the map when the activity is paused.
     */
    @Override
    public final void onSaveInstanceState(@NonNull Bundle outState) {
        // With no map yet only the base class saves its state (views and fragments).
        if (map != null) {
            // Both values are saved only when the map exists.
            outState.putParcelable("Camera Position", map.getCameraPosition());
            outState.putParcelable("Location", lastLocation);
        }
        super.onSaveInstanceState(outState);
    }

    /**
     * Requests the last known location of the device and, on the first run, plays the introduction.
     */
    @SuppressLint("RestrictedApi")
    public final void initLocation() {
        /*
         * The last known location may be null in rare cases when a location is not available.
         */
        try {
            if (locationPermitted) {
                // The last location is handed to a LocationUpdateListener built with this
                // activity. The result arrives asynchronously and may be null.
                locationClient.getLastLocation().addOnSuccessListener(this, new LocationUpdateListener(5,this));
                boolean TTS_ON = prefs.getBoolean("TalkOn_pref", Boolean.parseBoolean(null));
                // 0 marks the long intro as still pending; any other value means it has already
                // played or is not wanted.
                int firstTime = prefs.getInt("firstTime",-1);
                if( firstTime == 0 ) {
                    String voiceSpeed = prefs.getString("voiceSpeed_pref", "2");
                    SharedPreferences.Editor editor = prefs.edit();
                    editor.putInt("firstTime",1);
                    // commit writes synchronously, so later calls to initLocation in the same
                    // onMapReady already read 1 and do not repeat the intro.
                    editor.commit();
                    if( tts != null ) {tts.stop();}
                    if (TTS_ON) {
                        float speed;
                        if( voiceSpeed.contentEquals("0") ) { speed = 0.70f; }
                        else if( voiceSpeed.contentEquals("1") ) { speed = 1.00f; }
                        else if( voiceSpeed.contentEquals("2") ) { speed = 1.25f; }
                        else if( voiceSpeed.contentEquals("3") ) { speed = 1.65f; }
                        else if( voiceSpeed.contentEquals("4") ) { speed = 2.10f; }
                        else if( voiceSpeed.contentEquals("5") ) { speed = 2.70f; }
                        else if( voiceSpeed.contentEquals("6") ) { speed = 3.00f; }
                        else { speed = 1.00f; }
                        tts = new TextToSpeech(getBaseContext(), new TransitionalHousingPromptListener(this, speed, 2) );
                    }
                    Toast.makeText(this, "Transitional Housing selected. This may take a moment for the map to load. Once loaded, choose a place on the map. " +
                            "The map may require an internet connection to first initialize, but then can operate offline. Please note that some places may not have any resources at this time.", Toast.LENGTH_SHORT).show();
                }
            }
        } catch(SecurityException e)  {
            // A SecurityException here, for example after permission is revoked, is logged and not
            // rethrown, and the map keeps running.
            Log.e("Exception: %s", e.getMessage(), e);
        }
    }

    /*
     * Updates the map's UI settings based on whether the user has granted location permission.
     */
     public final void updateMyLocationLayer() {
         // Returns early while the map isn't ready; onMapReady calls this again once it is.
         if (map == null) {
             return;
         }
         try {
             if (locationPermitted) {
                 map.setMyLocationEnabled(true);
                 map.getUiSettings().setMyLocationButtonEnabled(true);
                 // Enabling the layer also starts a fresh last-location request through
                 // initLocation.
                 initLocation();
             } else {
                 map.setMyLocationEnabled(false);
                 map.getUiSettings().setMyLocationButtonEnabled(false);
                 // Clearing the saved location means a later save stores null for it.
                 lastLocation = null;
             }
         } catch (SecurityException e) {
             // Enabling the location layer without permission throws SecurityException; it is
             // logged here instead of crashing the screen.
             Log.e("Exception: %s", e.getMessage(), e);
         }
     }
}
