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

import app.tts.MapSpeechInitListener;
import app.tts.SpeechInitListener;

import location.LocationUpdateListener;

import mapui.MarkerInfoAdapter;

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

import com.google.android.gms.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Locale;
import java.util.Objects;

import ads.AdRequest;
import ads.AdRequestBuilder;
import prefs.PrefsNameProvider;

/**
 * Shows the natural disaster resources and city halls as markers on a map
 * and reads their details aloud when spoken instructions are turned on.
 */
public class AD_G_MAPS_Content_7_Emergency extends FragmentActivity implements
		OnInfoWindowClickListener, OnInfoWindowLongClickListener, TextToSpeech.OnInitListener, OnInfoWindowCloseListener, OnMapReadyCallback, OnMarkerClickListener {
	
	// An AdView is a view object that displays ads.
	public AdView adView;
	public ActivityBackCallback backCallback;

    // Request code for location permission request.
    private static final int REQUEST_CODE = 1;

    // The map the markers are added to.
    public GoogleMap map;
	
	// Initial camera target.
	public final LatLng defaultLocation = new LatLng(34.047760, -118.197581);

    // Keys for storing activity state in the Bundle.
    private final static String KEY_CAMERA_POSITION = "Camera Position";
    private final static String KEY_LOCATION = "Location";

    // Fused location provider client.
    public FusedLocationProviderClient locationClient;

    // The geographical location where the device is currently located. That is, the last-known
    // location retrieved by the Fused Location Provider.
    public Location lastLocation;
	
	/**
	 * Set only when a long click leads to a dial attempt.
	 */
	public String selectedPhone = null;

    // Flag keeping track of whether current location of the user can be shown on the map.
    public boolean locationPermitted;
	
	/**
	 * Raw "~~" records in stored order.
	 */
	public final ArrayList titles = new ArrayList<String>();
	/**
	 * Marker titles, index for index with titles.
	 */
	public final ArrayList names = new ArrayList<String>();
	
	/**
	 * 1 once the one-time zoom step has run, otherwise 0.
	 */
	public int zoomedIn = 0;
	
	public TextToSpeech tts;
	
	public SharedPreferences prefs;
	
	public BitmapDescriptor markerIcon;
	
	public static final int ZERO_FLAG = 0;
	/**
	 * Stored record count, -1 when none is saved.
	 */
	public int resourceCount;

    @Override
    public final void onCreate(Bundle savedInstanceState) {

		// Retrieve location from saved instance state.
		if (savedInstanceState != null) {
			lastLocation = savedInstanceState.getParcelable(KEY_LOCATION);
		}

        super.onCreate(savedInstanceState);
        setContentView(R.layout.ad_activity_maps);
		
		// Back handling callback, removed again in onDestroy.
		backCallback = new ActivityBackCallback(this, 17);
		getOnBackPressedDispatcher().addCallback(this, backCallback);
		
        // Construct a location object representing a user's current geographical location.
        locationClient = LocationServices.getFusedLocationProviderClient(this);

        if (ContextCompat.checkSelfPermission(this.getApplicationContext(),
                Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            // Permission to access the device location is granted
            locationPermitted = true;
			// The map is still null here, so this returns early. onMapReady calls it again once
			// the map exists.
			updateLocationEnabled();
        } else {
            // Request ACCESS_FINE_LOCATION permission from the OS.
            ActivityCompat.requestPermissions(this,
                    new String[] {Manifest.permission.ACCESS_FINE_LOCATION}, REQUEST_CODE);
        }
		
        // Retrieve the SupportMapFragment
        SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager()
                .findFragmentById(R.id.map);
        // Throws NullPointerException if the layout has no fragment with id map.
        Objects.requireNonNull(mapFragment);
        // Set the map ready callback.
        mapFragment.getMapAsync(this);
		
		String name = PrefsNameProvider.getPrefsName(this);
         prefs = this.getSharedPreferences(name, Context.MODE_PRIVATE);
         
        //Boolean.parseBoolean(null) gives false as the default value
        boolean spokenInstructions = prefs.getBoolean("TalkOn_pref", Boolean.parseBoolean(null));
        //if no talking then never speak
         
        boolean keepScreenOn = prefs.getBoolean("ScreenOn_pref", Boolean.parseBoolean(null));
        
         //Returns an integer representing the emerRes_size or -1 if preference not found.
         resourceCount = prefs.getInt("emerRes_Size", -1);
		
        // The flag lasts only while this window is shown.
        if (keepScreenOn) {
			this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
        
		 //Returns an integer representing the firstTime or -1 if preference not found.
		 int fTime = prefs.getInt("firstTime", -1);
        // Covers firstTime missing (-1) or already 1. The 0 case belongs to initLocation, which
        // sets firstTime to 1.
        if (fTime != 0) {
			String speed = prefs.getString("voiceSpeed_pref", "2");
			
			// Cleanup, i.e., stop the current announcement without destroying the object
			if (tts != null) {
				tts.stop();
			}
			
			   //if talk on
			if (spokenInstructions) {
				   // voiceSpeed_pref values "0" to "6" map to rates 0.7 to 3.0, and any other
				   // value keeps 1.0. The default "2" gives 1.25. The same table appears in every
				   // handler, so keep them matching.
				   float vSpeed = 1.0f;
				   switch (speed) {
    				   case "0":
    					vSpeed = 0.7f;
    					break;
    				case "1":
    				    vSpeed = 1.0f;
    				    break;
    					case "2":
    				    vSpeed = 1.25f;
    				    break;
    					case "3":
    				    vSpeed = 1.65f;
    				    break;
    					case "4":
    				    vSpeed = 2.1f;
    				    break;
    					case "5":
    				    vSpeed = 2.7f;
    				    break;
    					case "6":
    				    vSpeed = 3.0f;
		    			break;
					}
				 tts = new TextToSpeech(this.getBaseContext(), new MapSpeechInitListener(this, vSpeed, 1));
			}
			Toast.makeText(this, "Natural Disaster Resources & City Halls Map selected", Toast.LENGTH_SHORT).show();
        }
        
		// Load the banner ad.
		adView = findViewById(R.id.ad_view);
		AdRequestBuilder adRequestBuilder = new AdRequestBuilder(3);
        AdRequest adRequest = new AdRequest(adRequestBuilder);
		adView.loadAd(adRequest);
        
		//Load the saved resources.
		for (int x = 0; x < resourceCount; x++) {
		    //get saved preferences
		    String titleText = prefs.getString("emerRes_TitleText_" + x, null);
            // Keeps stored order, so index x matches key suffix x. Example: emerRes_TitleText_0
            // goes to index 0. A missing key adds null.
            titles.add(x, titleText);
		}
		
    }


    @Override
    public final void onMapReady(GoogleMap googleMap) {
        map = googleMap;
		
		if (ContextCompat.checkSelfPermission(this.getApplicationContext(),
                Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            // Permission to access the device location is granted
            locationPermitted = true;
			updateLocationEnabled();
        } else {
            // Request ACCESS_FINE_LOCATION permission from the OS.
            ActivityCompat.requestPermissions(this,
                    new String[] {Manifest.permission.ACCESS_FINE_LOCATION}, REQUEST_CODE);
        }
		updateLocationEnabled();
		
		initLocation();
		
        // Set the initial camera position.
        map.moveCamera(CameraUpdateFactory.newLatLngZoom(defaultLocation, 12f));
		
        if (ContextCompat.checkSelfPermission(this,
                Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            // Show the user's location when permitted.
            map.setMyLocationEnabled(true);
        }
		
		map.setOnInfoWindowClickListener(this);
		map.setOnInfoWindowLongClickListener(this);
		map.setOnMarkerClickListener(this);
		map.setOnInfoWindowCloseListener(this);
		
        // Clears the map before markers are added, so only records from titles are shown.
        map.clear();
        map.getProjection();
        map.getMaxZoomLevel();
        map.getMinZoomLevel();
		
		map.getUiSettings().setZoomControlsEnabled(true);
		
        map.setInfoWindowAdapter(new MarkerInfoAdapter(13, this));
		
		//put markers
		for (int x = 0; x < titles.size(); x++) {
			
			String resInfo = (String) titles.get(x);
			// A record splits on "~~" plus any spaces that follow. The fields are 0 coordinates, 1
			// name, 2 snippet, 3 phone, 4 hours and an optional 5 color. Example: "34.05,
			// -118.23~~Hall~~Info~~5551234567~~9-5~~color1" gives 6 pieces.
			final ArrayList pieces = new ArrayList<String>(Arrays.asList(resInfo.split("~~[ ]*")));
			final int cSize = pieces.size();
			//if has 5 to 6 fields
			if (cSize > 4 && cSize < 7) {
			
			String location = (String) pieces.get(0);
			
			// names.add(x, ...) needs names to hold exactly x entries. Any record that doesn't
			// reach this line throws, so names.get(i) always holds the name from titles.get(i).
			// The click handlers rely on this when they use a names index to read titles.
			final String locName = (String) pieces.get(1);
				
				//names list for binary search
				names.add(x, locName);
		
			String snippet = (String) pieces.get(2);
				
			final String phone = (String) pieces.get(3);
				
			String hours = (String) pieces.get(4);
				
				// Red is used when there is no sixth field or it contains none of color0 to
				// color4. The checks run in order, so the first match wins.
				markerIcon = BitmapDescriptorFactory.defaultMarker(0f);//hue value for red
				
				//if has 6th field for color
				if (cSize == 6)
				{
					String color = (String) pieces.get(5);

					if (color.contains("color0"))
					{
					//hue value for red
					markerIcon = BitmapDescriptorFactory.defaultMarker(0f);
					}
					else if (color.contains("color1"))
					{
					//hue value for purple
					markerIcon = BitmapDescriptorFactory.defaultMarker(270f);
					}
					else if (color.contains("color2"))
					{
					//hue value for pink
					markerIcon = BitmapDescriptorFactory.defaultMarker(330f);
					}
					else if (color.contains("color3"))
					{
					//hue value for green
					markerIcon = BitmapDescriptorFactory.defaultMarker(120f);
					}
					else if (color.contains("color4"))
					{
					//hue value for orange
					markerIcon = BitmapDescriptorFactory.defaultMarker(30f);
					}
				
				}

			//convert a String like "34.0584238, -118.2366564" into an ArrayList of strings and then convert into a coordinate
			final ArrayList numbers = new ArrayList<String>(Arrays.asList(location.split(",[ ]*")));
			// A part that isn't a number leaves 0 on that axis. Only NumberFormatException is
			// caught here.
			float latitude = 0;
			float longitude = 0;
			try
			{
				latitude = Float.parseFloat( (String) numbers.get(0) );
			}
                catch (NumberFormatException e)
			{
				
			}
			try
			{
				longitude = Float.parseFloat( (String) numbers.get(1) );
			}
                catch (NumberFormatException e)
			{
				
			}
			
				// More than 6 characters counts as a dialable number. The same test is used in
				// onMarkerClick and onInfoWindowLongClick, so all three must change together.
				if (phone.length() > 6)
				{
					MarkerOptions markerOptions = new MarkerOptions();
					markerOptions.position = new LatLng(latitude, longitude); //these are the marker's coordinates
					markerOptions.title = String.valueOf(locName); //this is the marker's title
					StringBuilder builder = new StringBuilder();
					StringHelpers.appendReplaced(snippet, "\\n", "\n", builder, phone);
					// Stored text holds two-character \n sequences, and these become real line
					// breaks in the info window.
					markerOptions.snippet = builder.append(hours.replace("\\n", "\n"))
							.append(getString(R.string._MAIN_Click_To_Read_Hold_To_Call))
							.toString(); //this is the marker information snippet text lines
					markerOptions.icon = markerIcon; //this is the marker's icon
					map.addMarker(markerOptions);
				}
				else
				{
					MarkerOptions markerOptions = new MarkerOptions();
					markerOptions.position = new LatLng(latitude, longitude); //these are the marker's coordinates
					markerOptions.title = String.valueOf(locName); //this is the marker's title
					StringBuilder builder = new StringBuilder();
					StringHelpers.appendReplaced(snippet, "\\n", "\n", builder, phone);
					markerOptions.snippet = builder.append(hours.replace("\\n", "\n"))
							.append(getString(R.string._MAIN_Click_To_Read))
							.toString(); //this is the marker information snippet text lines
					markerOptions.icon = markerIcon; //this is the marker's icon
					map.addMarker(markerOptions);
				}
								
			}
			else //error
			{
				// A record with fewer than 5 or more than 6 pieces stops marker placement at this
				// record.
				throw new IndexOutOfBoundsException("Error at Resource " + x + ": " + pieces.get(1));
			}
			
		}

    }


    /**
     * Closing a window silences any reading that is still going.
     */
    @Override
    public final void onInfoWindowClose() {
		if (tts != null) {
			tts.stop();
		}
    }
	
	@Override
	public final void onSaveInstanceState(Bundle outState) {
		// Nothing is saved until the map is ready.
		if (map != null) {
			outState.putParcelable(KEY_CAMERA_POSITION, map.getCameraPosition());
			outState.putParcelable(KEY_LOCATION, lastLocation);
		}
		super.onSaveInstanceState(outState);
	}

	
	@Override
    public final void onDestroy() {
        // Clean up the AdView
        if (adView != null) {
            adView.destroy();
        }
		
		// shutdown releases the engine, and stop alone would not.
		if (tts != null) {
			tts.stop();
			tts.shutdown();
		}
		
		// Remove the back callback.
		backCallback.remove();
		
        super.onDestroy();
    }

    /** Called when returning to the activity. */
    @Override
    public final void onResume() {
        super.onResume();
        if (adView != null) {
            adView.resume();
        }
    }

    /** Called when the activity is paused by the system. */
    @Override
    public final void onPause() {
        if (adView != null) {
            adView.pause();
        }
        super.onPause();
    }


    @Override
    public final void onRequestPermissionsResult(int requestCode,
                                           String permissions[], int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Check if request code matches for location permission request.
        locationPermitted = false;

        if (requestCode == REQUEST_CODE) {
            // Received permission result for the ACCESS_FINE_LOCATION permission.
            // Checks if the permission has been granted
            if (grantResults.length > 0
                    && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // Permission has been granted.
                locationPermitted = true;
            }
        }
		// Runs for any request code, so the map always matches locationPermitted.
		updateLocationEnabled();
    }


	public final void initLocation()
	{
  // Check whether location permission has been granted.
  try
  {
  // SecurityException is caught in case permission is revoked after the check.
  if (locationPermitted) {
            // Get the device's current location.
                locationClient.getLastLocation()
                     .addOnSuccessListener(this, new LocationUpdateListener(11, this) );
			
			boolean spokenInstructions = prefs.getBoolean("TalkOn_pref", Boolean.parseBoolean(null));

				//This is at the first launch of the app.
				 int fTime = prefs.getInt("firstTime", -1);
           if (fTime == 0) {
			 
                    String speed = prefs.getString("voiceSpeed_pref", "2");
					
				   //Change preference value.
		            SharedPreferences.Editor edit = prefs.edit();
		            // commit writes at once, so the long first-launch message shows only once.
		            // This code is reached only when location is permitted.
		            edit.putInt("firstTime", 1);
		            edit.commit();
					
					// Cleanup, i.e., stop the current announcement without destroying the object
			         if (tts != null) {
				         tts.stop();
			         }
			
			   //if talk on
			         if (spokenInstructions) {
				         float vSpeed = 1.0f;
				         switch (speed) {
    				         case "0":
    					     vSpeed = 0.7f;
    					     break;
    				     case "1":
    				         vSpeed = 1.0f;
    				         break;
    					     case "2":
    				         vSpeed = 1.25f;
    				         break;
    					     case "3":
    				         vSpeed = 1.65f;
    				         break;
    					     case "4":
    				         vSpeed = 2.1f;
    				         break;
    					     case "5":
    				         vSpeed = 2.7f;
    				         break;
    					     case "6":
    				         vSpeed = 3.0f;
		    			     break;
					      }
				          tts = new TextToSpeech(this.getBaseContext(), new MapSpeechInitListener(this, vSpeed, 2));
			         }
					
					Toast.makeText(this, "Natural Disaster Resources and City Halls Map selected. This may take a moment for the map to load. Once loaded, choose a place on the map. The map may require an internet connection to first initialize, but then can operate offline. Please note that some places may not have any resources at this time.", Toast.LENGTH_SHORT).show();
			 
           } //end if firsttime
        }
		}
		catch (SecurityException e)  {
         // Insufficient permissions for getting the device location.
         Log.e("Exception: %s", e.getMessage(), e);
        }
	}

    /**
     * Shows or hides the user's location on the map according to the location permission.
     */
	public final void updateLocationEnabled() {
		
		// Before onMapReady there is no map to change.
		if (map == null) {
            return;
        }
		
        try {
             if (locationPermitted) {
                 map.setMyLocationEnabled(true);
			
                 map.getUiSettings().setMyLocationButtonEnabled(true);

                 initLocation();
             } else {
                 map.setMyLocationEnabled(false);
                 map.getUiSettings().setMyLocationButtonEnabled(false);
		
                 // Dropping the last location means saved state holds none once permission is
                 // gone.
                 lastLocation = null;
             }
        } 
        catch (SecurityException e)  {
         // Security exception thrown when getting the device location.
         Log.e("Exception: %s", e.getMessage(), e);
        }
    }

    /**
     * Handles the info window event that dials the resource's phone number, if it has one.
     *
     * @param marker The marker whose info window was used.
     */
    @Override
    public final void onInfoWindowLongClick(final Marker marker) {
		// Cleanup, i.e., stop the current announcement without destroying the object
		if (tts != null) {
			tts.stop();
		}
		
		boolean spokenInstructions = prefs.getBoolean("TalkOn_pref", Boolean.parseBoolean(null));
		
		String contactStr = getString(R.string.NAV_Here_Is_The_Phone_Number_To_Call);
		
			final PackageManager pm = getPackageManager();
			final TelephonyManager manager = (TelephonyManager)getSystemService(Context.TELEPHONY_SERVICE);
				
				// No telephony and no microphone, and neither a Chromium device nor a PC
				if (manager.getPhoneType() == TelephonyManager.PHONE_TYPE_NONE &&
					!pm.hasSystemFeature(PackageManager.FEATURE_MICROPHONE) && !(Build.BRAND != null && Build.BRAND.equals("chromium") &&
						Build.MANUFACTURER.equals("chromium")) && !pm.hasSystemFeature(PackageManager.FEATURE_PC))
				{
				
				// Cleanup, i.e., stop the current announcement without destroying the object
				if (tts != null) {
				    tts.stop();
				    tts.shutdown();
			    }
				String speed = prefs.getString("voiceSpeed_pref", "2");
			
			    //if talk on
			    if (spokenInstructions) {
				   float vSpeed = 1.0f;
				    switch (speed) {
    				    case "0":
    				    vSpeed = 0.7f;
    				    break;
    				    case "1":
    				    vSpeed = 1.0f;
    				    break;
    				    case "2":
    				    vSpeed = 1.25f;
    				    break;
    					case "3":
    				    vSpeed = 1.65f;
    				    break;
    					case "4":
    				    vSpeed = 2.1f;
    				    break;
    					case "5":
    				    vSpeed = 2.7f;
    				    break;
    					case "6":
    				    vSpeed = 3.0f;
		    			break;
					}
				    tts = new TextToSpeech(this.getBaseContext(), new MapSpeechInitListener(this, vSpeed, 0));
				} //end if talk on from prefs
					    
                Toast.makeText(this, "My apologies. This device does not have a microphone. You can record the number and call it outside of this program.", Toast.LENGTH_SHORT).show();
			    return;
				}
		
		// The index comes from names and is used in titles, which works because both lists are
		// filled in the same order.
		int index = binarySearch(marker.getTitle(), names); //here we just use the marker title
				String resInfo = (String) titles.get(index);
				final ArrayList pieces = new ArrayList<String>(Arrays.asList(resInfo.split("~~[ ]*")));

			final String locName = (String) pieces.get(1);
		
			final String phone = (String) pieces.get(3);
			
			// If the names differ, contactStr keeps the default prompt and nothing is dialed.
			if (marker.getTitle().contentEquals(locName))
			{
				if (phone.length() > 6)
				{
					selectedPhone = phone;
					
					// ACTION_DIAL opens the dialer with the number filled in and does not place
					// the call itself.
					Intent callIntent = new Intent(Intent.ACTION_DIAL, Uri.fromParts("tel", selectedPhone, null));
					try
					{
						startActivity(callIntent);
						// Opens the dialer without a transition animation.
						overridePendingTransition(0, 0);
					}
					catch (ActivityNotFoundException e)
					{
						contactStr = "My apologies. This device has no app to dial the number. You can record the number and call it outside of this program.";
					}
				}
				else
				{
					contactStr = "My apologies. This resource does not have a phone number.";
				}
			}
				
			// Cleanup, i.e., stop the current announcement without destroying the object
			if (tts != null) {
				tts.stop();
				tts.shutdown();
			}
			String speed = prefs.getString("voiceSpeed_pref", "2");
			
			   //if talk on
			if (spokenInstructions) {
				   float vSpeed = 1.0f;
				   switch (speed) {
    				   case "0":
    					vSpeed = 0.7f;
    					break;
    				case "1":
    				    vSpeed = 1.0f;
    				    break;
    					case "2":
    				    vSpeed = 1.25f;
    				    break;
    					case "3":
    				    vSpeed = 1.65f;
    				    break;
    					case "4":
    				    vSpeed = 2.1f;
    				    break;
    					case "5":
    				    vSpeed = 2.7f;
    				    break;
    					case "6":
    				    vSpeed = 3.0f;
		    			break;
					}
				tts = new TextToSpeech(this.getBaseContext(), new SpeechInitListener(this, vSpeed, contactStr, 0));
			} //end if talk on from prefs
					
			// The toast shows whether or not spoken instructions are on.
			Toast.makeText(this, contactStr, Toast.LENGTH_SHORT).show();
    }
	
    /**
     * Reads the details of the resource whose info window was used.
     *
     * @param marker The marker whose info window was used.
     */
	 @Override
	 public final void onInfoWindowClick(final Marker marker) {
		boolean spokenInstructions = prefs.getBoolean("TalkOn_pref", Boolean.parseBoolean(null));
		
		// Cleanup, i.e., stop the current announcement without destroying the object
		if (tts != null) {
			tts.stop();
			tts.shutdown();
		}
		
		int index = binarySearch(marker.getTitle(), names);
				String resInfo = (String) titles.get(index);
				final ArrayList pieces = new ArrayList<String>(Arrays.asList(resInfo.split("~~[ ]*")));
		
			String snippet = (String) pieces.get(2);
			String phone = (String) pieces.get(3);
			String hours = (String) pieces.get(4);
			
			// Details to read aloud, without the line break markers
			StringBuilder builder = new StringBuilder();
			// For speech the two-character \n markers are removed, not spaced. Example:
			// "Open\n9-5" is read as "Open9-5".
			StringHelpers.appendReplaced(snippet, "\\n", "", builder, phone);
			String details = builder.append(hours.replace("\\n", "")).toString();
			
			String speed = prefs.getString("voiceSpeed_pref", "2");
			
			   //if talk on
			if (spokenInstructions) {
				   float vSpeed = 1.0f;
				   switch (speed) {
    				   case "0":
    					vSpeed = 0.7f;
    					break;
    				case "1":
    				    vSpeed = 1.0f;
    				    break;
    					case "2":
    				    vSpeed = 1.25f;
    				    break;
    					case "3":
    				    vSpeed = 1.65f;
    				    break;
    					case "4":
    				    vSpeed = 2.1f;
    				    break;
    					case "5":
    				    vSpeed = 2.7f;
    				    break;
    					case "6":
    				    vSpeed = 3.0f;
		    			break;
					}
				tts = new TextToSpeech(this.getBaseContext(), new SpeechInitListener(this, vSpeed, details, 2));
			} //end if talk on from prefs
     }
	 
    /**
     * Reads the title of the selected marker with the instructions for its info window.
     *
     * @param marker The selected marker.
     */
	 @Override
	 public final void onMarkerClick(final Marker marker) {
		// Zoom in one level the first time a marker is selected at the initial zoom
		if (map.getCameraPosition().zoom == 12.0f && zoomedIn != 1) {
			map.moveCamera(CameraUpdateFactory.newLatLngZoom(defaultLocation, 13.0f));
			zoomedIn = 1;
		}
		
		boolean spokenInstructions = prefs.getBoolean("TalkOn_pref", Boolean.parseBoolean(null));
		
		int index = binarySearch(marker.getTitle(), names);
				String resInfo = (String) titles.get(index);
				final ArrayList pieces = new ArrayList<String>(Arrays.asList(resInfo.split("~~[ ]*")));
		
			String locName = (String) pieces.get(1);
			
			String titleText = ((String) pieces.get(3)).length() > 6
					? locName + getString(R.string.READ_TITLE_INSTRUCTIONS_Click_Hold_Window)
					: locName + getString(R.string.READ_TITLE_INSTRUCTIONS_Click_Window);
			
			// Cleanup, i.e., stop the current announcement without destroying the object
			if (tts != null) {
				tts.stop();
				tts.shutdown();
			}
			String speed = prefs.getString("voiceSpeed_pref", "2");
			
			   //if talk on
			if (spokenInstructions) {
				   float vSpeed = 1.0f;
				   switch (speed) {
    				   case "0":
    					vSpeed = 0.7f;
    					break;
    				case "1":
    				    vSpeed = 1.0f;
    				    break;
    					case "2":
    				    vSpeed = 1.25f;
    				    break;
    					case "3":
    				    vSpeed = 1.65f;
    				    break;
    					case "4":
    				    vSpeed = 2.1f;
    				    break;
    					case "5":
    				    vSpeed = 2.7f;
    				    break;
    					case "6":
    				    vSpeed = 3.0f;
		    			break;
					}
				tts = new TextToSpeech(this.getBaseContext(), new SpeechInitListener(this, vSpeed, titleText, 1));
			} //end if talk on from prefs
     }
	 
	 /**
     * Checks the TextToSpeech initialization result and the English language support.
     */
	   @Override
    public final void onInit(int status) {
		if (status == TextToSpeech.SUCCESS)
        {
            int result = tts.setLanguage(Locale.ENGLISH); //english
			
            // Missing or unsupported English only shows a toast, and no other language is tried.
            if (result == TextToSpeech.LANG_MISSING_DATA
                    || result == TextToSpeech.LANG_NOT_SUPPORTED)
            {
// Language data is missing and/or the language is not supported.
				Toast.makeText(this, "Language not supported or missing data. Connect to the internet or download the English language pack in your device's settings.", Toast.LENGTH_SHORT).show();
            }
        }
        else
        {
// Initialization failed.
			Toast.makeText(this, "Initialization of Text To Speech failed. Connect to the internet or download the English language pack in your device's settings.", Toast.LENGTH_SHORT).show();
        }
    }
	
	/**
	* Binary search for a title in the names list; returns -1 if not found.
	*/
public static int binarySearch( String thequery, ArrayList names )
    {
		// Only works when names is sorted in ascending String.compareTo order. With duplicate
		// names, any matching index may be returned.
		int low = 0;
		int high = names.size() - 1;
		int mid;
		int i;

        while( low <= high )
        {
            // Halving the gap before adding it to low keeps mid from overflowing int, which (low +
            // high) / 2 could do on very large lists. Example: low 0, high 4 gives mid 2.
            mid = (high - low) / 2 + low;
            i = thequery.compareTo( (String) names.get(mid) );
            if( i == 0 )
                return mid;
			
            if( i > 0 )
			{
                // low and high step past mid, so the range shrinks every pass and the loop ends.
                // Example: names [A, C, E] and query D give mid 1 (C, so low 2), then mid 2 (E, so
                // high 1), then -1.
                mid = mid+1;
                low = mid;
			}
			else
			{
                mid = mid-1;
                high = mid;
			}
        }
        return -1;
    } 

}
