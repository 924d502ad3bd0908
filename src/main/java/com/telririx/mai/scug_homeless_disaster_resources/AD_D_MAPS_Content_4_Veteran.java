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

import location.LocationUpdateListener;

import mapui.MarkerInfoAdapter;

import ads.AdRequest;
import ads.AdRequestBuilder;
import text.HtmlTextFormatter;
import prefs.PrefsNameProvider;

import app.tts.VeteranPromptListener;
import app.tts.VeteranSpeakListener;

public class AD_D_MAPS_Content_4_Veteran extends FragmentActivity
        implements
        OnInfoWindowClickListener,
        OnInfoWindowLongClickListener,
        TextToSpeech.OnInitListener,
        OnInfoWindowCloseListener,
        OnMapReadyCallback,
        OnMarkerClickListener {

    public static final int DEFAULT_INDEX = 0;

    /**
     * Camera target used at startup and for the one-time zoom on the first marker click.
     */
    public final LatLng defaultCenter = new LatLng(34.04776, -118.197581);
    public AdView adView;
    public GoogleMap map;
    public BitmapDescriptor markerIcon;
    public Location lastLocation;
    public FusedLocationProviderClient locationClient;
    public TextToSpeech textToSpeech;
    public ActivityBackCallback backCallback;
    public SharedPreferences preferences;
    public String phoneNumber = null;
    public int veteranCount;
    public boolean locationPermissionGranted;
    /**
     * Set to 1 after the first marker click zooms in, so that automatic zoom happens only once per
     * activity instance.
     */
    public int zoomedIn = 0;

    public final ArrayList<String> resourceLines = new ArrayList<>();
    public final ArrayList<String> resourceTitles = new ArrayList<>();

    // - public static int findResourceIndex(String inputString, ArrayList<String> resourceTitles)
    // Searches a sorted set of resource titles using an input string and returns the index of the
    // String if it is found in the list. If not, it returns -1. Uses a binary search algorithm.
    public static int findResourceIndex(String inputString, ArrayList<String> resourceTitles) {
        // - Start with the whole list, the upper index being the last index of the list.
        int lower = 0;
        int index;
        // An empty list gives upper = -1, so the loop never runs and the method returns -1.
        int upper = (resourceTitles.size()) - 1;
        // - While lower index is less than or equal to upper index...
        while (lower <= upper) {
            // - Store the value of lower plus half of the distance between the two indexes.
            index = lower + (upper - lower) / 2;
            // - Get the compareTo value to determine if it is greater than, less than, or found.
            int result = inputString.compareTo(resourceTitles.get(index));
            // - If two names are found to be the same...
            if (result == 0)
                // ...return our value.
                return index;
                // - If the input string's compareTo value is greater than...
            else if (result > 0)
                // ...shift lower up above the index.
                lower = index + 1;
                // - If the input string's compareTo value is less than...
            else
                // ...shift upper down below the index.
                upper = index - 1;
        }
        // - Return Not Found.
        return -1;
    }

    // %%% ;;1;!!> MOVE TO LOCATION <!!;1;;
    @SuppressLint("MissingPermission")
    public final void moveToLastLocation() {
        try {
            // - When permission to provide location data is granted...
            if (locationPermissionGranted) {
                // - Request the last known location and handle it in a listener.
                locationClient.getLastLocation().addOnSuccessListener(this, new LocationUpdateListener(8, this));

                // Boolean.parseBoolean(null) is false, so talk is off when the preference was
                // never saved.
                boolean talkOn = preferences.getBoolean("TalkOn_pref", Boolean.parseBoolean(null));
                // - On first run give the user the instructions.
                int firstTime = preferences.getInt("firstTime", -1);
                // A missing "firstTime" key reads as -1, so the instructions are given only when
                // the stored value is exactly 0.
                if (firstTime == 0) {

                    // - Get the speed of the voice.
                    String voiceSpeed = this.preferences.getString("voiceSpeed_pref", "2");

                    // - Change this value and commit it in order to ensure we do not
                    // re-speak this method's text after re-creating the activity.
                    SharedPreferences.Editor newEditor = preferences.edit();
                    // Writing 1 here means the instructions are not repeated when the activity is
                    // re-created.
                    newEditor.putInt("firstTime", 1);
                    // commit() writes synchronously, so the flag is already stored if the activity
                    // is re-created right afterwards.
                    newEditor.commit();

                    // - Check to see if a tts is currently playing, if so, stop it.
                    if (textToSpeech != null) {
                        textToSpeech.stop();
                    }

                    // - If talk is turned on, set up a new TextToSpeech item to read the instructions.
                    if (talkOn) {
                        // Keys "0" to "6" map to rates from 0.70 to 3.00. Any other value keeps
                        // 1.00, while a missing preference defaults to "2", which gives 1.25.
                        float ttsSpeed = 1.00f;
                        if (voiceSpeed.contentEquals("0")) {
                            ttsSpeed = 0.70f;
                        } else if (voiceSpeed.contentEquals("1")) {
                            ttsSpeed = 1.00f;
                        } else if (voiceSpeed.contentEquals("2")) {
                            ttsSpeed = 1.25f;
                        } else if (voiceSpeed.contentEquals("3")) {
                            ttsSpeed = 1.65f;
                        } else if (voiceSpeed.contentEquals("4")) {
                            ttsSpeed = 2.10f;
                        } else if (voiceSpeed.contentEquals("5")) {
                            ttsSpeed = 2.70f;
                        } else if (voiceSpeed.contentEquals("6")) {
                            ttsSpeed = 3.00f;
                        }

                        // A new engine is created for each announcement. The listener receives
                        // this activity, the rate and a prompt selector (1 here).
                        textToSpeech = new TextToSpeech(getBaseContext(), new VeteranPromptListener(AD_D_MAPS_Content_4_Veteran.this, ttsSpeed, 1));
                    }

                    // - Builds the instructions string for the message.
                    StringBuilder buildInstructions = new StringBuilder();

                    buildInstructions.append("Veterans selected. This may take a moment for the map to load. ").
                            append("Once loaded, choose a place on the map. The map may require an internet connection to first initialize, but then can operate offline. ").
                            append("Please note that some places may not have any resources at this time.");
                    // - Gets the instructions string to use as the message.
                    String message = buildInstructions.toString();

                    // The Toast is shown whether or not talk is on, so users without speech still
                    // see the instructions.
                    Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
                }
            }
        } catch (SecurityException e) {
            // - Prints security exception if it gets thrown.
            Log.e("Exception: %s", e.getMessage(), e);
        }
    }

    // %%% ;;2;!!> ON MAP READY <!!;2;;
    @Override
    public final void onMapReady(GoogleMap googleMap) {

        // - Initialize the map object.
        this.map = googleMap;
        // - If permission has previously been granted for this use....
        if (ContextCompat.checkSelfPermission(getApplicationContext(),
                "android.permission.ACCESS_FINE_LOCATION")
                == PackageManager.PERMISSION_GRANTED) {
            // -... return that permission has been granted.
            locationPermissionGranted = true;
            // Permission was already granted, so the location layer can be turned on straight
            // away.
            updateLocationUi();
        }
        // - Otherwise...
        else {
            // ...request permission to get the device's location and set up logic to
            // handle the user's response.
            ActivityCompat.requestPermissions(this,
                    new String[]{Manifest.permission.ACCESS_FINE_LOCATION},
                    1);
        }

        // - Update the user's location on the map UI.
        updateLocationUi();

        // - Set the map's last known location.
        moveToLastLocation();

        // - Set the position and level of the map.
        map.moveCamera(CameraUpdateFactory.newLatLngZoom(defaultCenter, 12f));

        // - Check to see if the location permission is granted.
        if (ContextCompat.checkSelfPermission(this,
                "android.permission.ACCESS_FINE_LOCATION")
                == PackageManager.PERMISSION_GRANTED) {
            // - Activates the google map's current location button so the user can
            // get to their current location easier.
            map.setMyLocationEnabled(true);
        }

        // - Let this activity listen to the map's events.
        map.setOnInfoWindowClickListener(this);
        // This activity receives the map's marker, info window and related events through the
        // interfaces it implements.
        map.setOnInfoWindowLongClickListener(this);
        map.setOnMarkerClickListener(this);
        map.setOnInfoWindowCloseListener(this);

        // - Configure the map's settings.
        map.clear();
        map.getProjection();
        map.getMaxZoomLevel();
        map.getMinZoomLevel();

        // - Adjust the map's UI settings.
        map.getUiSettings().setZoomControlsEnabled(true);

        // - Set a further map listener.
        map.setInfoWindowAdapter(new MarkerInfoAdapter(12, this));

        // - Add a marker for each stored resource line.
        for (int i = 0; i < resourceLines.size(); i++) {
            // - Get the line of data from the local array resourceLines.
            String resourceLine = resourceLines.get(i);
            // - Create a new ArrayList of strings from the line of resource data using the
            // "~~" token which will split it out into an array.
            ArrayList<String> newLineList = new ArrayList<>(Arrays.asList(resourceLine.split("~~[ ]*")));
            // - Get the size of that list to ensure we can use the integers we expect within it.
            int lineListSize = newLineList.size();

            // - If the list contains the correct number of entries (6 if color specified, 5 otherwise)...
            if (4 < lineListSize && lineListSize < 7) {

                // - Store the latlng string.
                String latlng = newLineList.get(0);
                // - Store the title of the marker.
                String title = newLineList.get(1);
                // - Assign the title an index in resourceTitles to allow binary search by name.
                resourceTitles.add(i, title);
                // - Store the description.
                String descriptionA = newLineList.get(2);
                // - Store the phone number.
                String phone = newLineList.get(3);
                // - Store any further information to show in a description.
                String descriptionB = newLineList.get(4);

                // - Set the marker to red for the case where no color is specified.
                markerIcon
                        = BitmapDescriptorFactory.defaultMarker(
                        0.0f);
                // - If there is 6 lines of information for this entry...
                if (lineListSize == 6) {
                    // - Get the last entry.
                    String markerColor = newLineList.get(5);
                    // - Compare the ending against the possible conditions and set the hue accordingly.
                    if (markerColor.contains("color0")) {
                        markerIcon
                                = BitmapDescriptorFactory.defaultMarker(
                                0.0f);
                    } else if (markerColor.contains("color1")) {
                        markerIcon
                                = BitmapDescriptorFactory.defaultMarker(
                                270.0f);
                    } else if (markerColor.contains("color2")) {
                        markerIcon
                                = BitmapDescriptorFactory.defaultMarker(
                                330.0f);
                    } else if (markerColor.contains("color3")) {
                        markerIcon
                                = BitmapDescriptorFactory.defaultMarker(
                                120.0f);
                    } else if (markerColor.contains("color4")) {
                        markerIcon
                                = BitmapDescriptorFactory.defaultMarker(
                                30.0f);
                    }
                }
                // - Create another list using the comma as the deliminating character in order to
                // split the coordinates into their own individual strings.
                ArrayList<String> newCoordinateList = new ArrayList<>(Arrays.asList(latlng.split(",[ ]*")));
                // - Latitude, 0 unless it can be parsed.
                float lat = 0f;
                // - Longitude, 0 unless it can be parsed.
                float lng = 0f;
                // - Attempt to parse the strings into floats.
                try {
                    // A coordinate that cannot be parsed stays 0, so the marker is still placed,
                    // at 0 for that axis.
                    lat = Float.parseFloat(newCoordinateList.get(0));
                } catch (NumberFormatException e) {
                    // - Keep the default latitude.
                }
                try {
                    lng = Float.parseFloat(newCoordinateList.get(1));
                } catch (NumberFormatException e) {
                    // - Keep the default longitude.
                }

                // - If the provided phone number is long enough to be dialed...
                if (phone.length() > 6) {

                    // - Create a Marker whose snippet tells the user it can be held to call.
                    MarkerOptions markerOptions = new MarkerOptions();
                    markerOptions.position = new LatLng(lat, lng);
                    markerOptions.title = String.valueOf(title);
                    StringBuilder snippet = new StringBuilder();
                    // Literal backslash-n sequences in the data are turned into real line breaks
                    // for the info window snippet.
                    StringHelpers.appendReplaced(descriptionA, "\\n", "\n", snippet, phone);
                    markerOptions.snippet = snippet.append(descriptionB
                                    .replace("\\n",
                                            "\n"))
                            .append(getString(R.string._MAIN_Click_To_Read_Hold_To_Call))
                            .toString();
                    markerOptions.icon = markerIcon;
                    // This branch and the one below differ only in the instruction text appended
                    // to the snippet.
                    map.addMarker(markerOptions);

                }
                // - Otherwise...
                else {
                    // - Create a Marker that can only be read.
                    MarkerOptions markerOptions = new MarkerOptions();
                    markerOptions.position = new LatLng(lat, lng);
                    markerOptions.title = String.valueOf(title);
                    StringBuilder snippet = new StringBuilder();
                    StringHelpers.appendReplaced(descriptionA, "\\n", "\n", snippet, phone);
                    markerOptions.snippet = snippet.append(descriptionB
                                    .replace("\\n",
                                            "\n"))
                            .append(getString(R.string._MAIN_Click_To_Read))
                            .toString();
                    markerOptions.icon = markerIcon;
                    map.addMarker(markerOptions);
                }

                // - Otherwise...
            } else {

                // - Print a comprehensive error.
                throw new IndexOutOfBoundsException(new StringBuilder().append("Error at Resource ").append(i).append(": ").append(newLineList.get(1)).toString());
            }
        }
    }

    @Override
    public final void onInfoWindowClose() {
        // - Turn off talking.
        if (textToSpeech != null) {
            textToSpeech.stop();
        }
    }

    @Override
    public final void onMarkerClick(Marker marker) {
        // - Zoom in once if the map is still at its starting zoom level.
        float zoomCurrent = map.getCameraPosition().zoom;
        // Zooms only when the camera is exactly at the starting zoom of 12 and no earlier click
        // has zoomed in.
        if (zoomCurrent == 12f && this.zoomedIn != 1) {
            map.moveCamera(CameraUpdateFactory.newLatLngZoom(defaultCenter, 13f));
            this.zoomedIn = 1;
        }

        // - Get whether talk is on or not.
        boolean talkOn = preferences.getBoolean("TalkOn_pref", Boolean.parseBoolean(null));

        // - Try to find the source of the marker click.
        int index = findResourceIndex(marker.getTitle(), resourceTitles);

        // - When index found store the source of the line resource.
        String resourceLine = resourceLines.get(index);

        // - Split the resource line into single value containing ArrayList.
        ArrayList<String> newLineList = new ArrayList<>(Arrays.asList(resourceLine.split("~~[ ]*")));
        // - Get this from the title.
        String title = newLineList.get(1);

        // - Get the phone number of the resource.
        String phone = newLineList.get(3);

        // - Then let the user know whether they can hold the marker.
        String message;
        // Uses the same "longer than 6 characters" rule as marker creation, so the spoken
        // instructions match the snippet.
        boolean check = phone.length() > 6;

        if (check) {

            // Speaks or builds the title followed by the instruction that fits whether the
            // resource can be called.
            message = HtmlTextFormatter.builderOf(title).append(getString(R.string.READ_TITLE_INSTRUCTIONS_Click_Hold_Window)).toString();
        }
        // - Otherwise say only the title and tell the user they can click the marker to hear
        // about what services are available.
        else {

            message = HtmlTextFormatter.builderOf(title).append(getString(R.string.READ_TITLE_INSTRUCTIONS_Click_Window)).toString();

        }
        // - Check to see if a tts is currently playing, if so, stop it.
        if (textToSpeech != null) {

            textToSpeech.stop();
            textToSpeech.shutdown();
        }

        // - Get the speed of the voice.
        String voiceSpeed = this.preferences.getString("voiceSpeed_pref", "2");

        // - If accessibility is set to talk...
        if (talkOn) {
            // - Declare text to speech with a listener designed to tell the title of
            // marker and its instructions.
            float ttsSpeed = 1.00f;
            if (voiceSpeed.contentEquals("0")) {
                ttsSpeed = 0.70f;
            } else if (voiceSpeed.contentEquals("1")) {
                ttsSpeed = 1.00f;
            } else if (voiceSpeed.contentEquals("2")) {
                ttsSpeed = 1.25f;
            } else if (voiceSpeed.contentEquals("3")) {
                ttsSpeed = 1.65f;
            } else if (voiceSpeed.contentEquals("4")) {
                ttsSpeed = 2.10f;
            } else if (voiceSpeed.contentEquals("5")) {
                ttsSpeed = 2.70f;
            } else if (voiceSpeed.contentEquals("6")) {
                ttsSpeed = 3.00f;
            }

            // The last argument selects the listener's mode. Here it is 0 for a title
            // announcement, 2 for a description and 1 for a call prompt.
            textToSpeech = new TextToSpeech(getBaseContext(), new VeteranSpeakListener(AD_D_MAPS_Content_4_Veteran.this, ttsSpeed, message, 0));

        }
    }

    @Override
    public final void onInfoWindowClick(Marker marker) {
        // - Get whether talk is on or not.
        boolean talkOn = preferences.getBoolean("TalkOn_pref", Boolean.parseBoolean(null));

        // - Find the resource belonging to the marker.
        int index = findResourceIndex(marker.getTitle(), resourceTitles);

        // - When index found store the source of the line resource.
        String resourceLine = resourceLines.get(index);

        // - Split the resource line into single value containing ArrayList.
        ArrayList<String> newLineList = new ArrayList<>(Arrays.asList(resourceLine.split("~~[ ]*")));
        String descriptionA = newLineList.get(2);
        String phone = newLineList.get(3);
        String descriptionB = newLineList.get(4);

        // - Build the text to read without the line break markers.
        StringBuilder builder = new StringBuilder();
        // Backslash-n markers are removed rather than turned into line breaks, so the speech
        // engine does not read them aloud.
        StringHelpers.appendReplaced(descriptionA, "\\n", "", builder, phone);
        String message = builder.append(descriptionB.replace("\\n", "")).toString();

        // - Check to see if a tts is currently playing, if so, stop it.
        if (textToSpeech != null) {
            textToSpeech.stop();
            textToSpeech.shutdown();
        }

        // - Get the speed of the voice.
        String voiceSpeed = this.preferences.getString("voiceSpeed_pref", "2");

        if (talkOn) {
            float ttsSpeed = 1.00f;
            if (voiceSpeed.contentEquals("0")) {
                ttsSpeed = 0.70f;
            } else if (voiceSpeed.contentEquals("1")) {
                ttsSpeed = 1.00f;
            } else if (voiceSpeed.contentEquals("2")) {
                ttsSpeed = 1.25f;
            } else if (voiceSpeed.contentEquals("3")) {
                ttsSpeed = 1.65f;
            } else if (voiceSpeed.contentEquals("4")) {
                ttsSpeed = 2.10f;
            } else if (voiceSpeed.contentEquals("5")) {
                ttsSpeed = 2.70f;
            } else if (voiceSpeed.contentEquals("6")) {
                ttsSpeed = 3.00f;
            }

            // - Read the resource's description.
            textToSpeech = new TextToSpeech(getBaseContext(), new VeteranSpeakListener(AD_D_MAPS_Content_4_Veteran.this, ttsSpeed, message, 2));
        }
    }

    @Override
    public final void onInfoWindowLongClick(Marker marker) {
        // - Stop previous text to speech from finishing.
        if (textToSpeech != null) {
            textToSpeech.stop();
        }
        // - Prepare the message in case a valid phone number is found.
        String message = getString(R.string.NAV_Here_Is_The_Phone_Number_To_Call);

        // - Get whether talk is on or not.
        boolean talkOn = preferences.getBoolean("TalkOn_pref", Boolean.parseBoolean(null));
        // - Get the package manager.
        PackageManager packageManager = this.getPackageManager();

        // - If the device has no telephone and no microphone...
        if (((TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE)).getPhoneType() == TelephonyManager.PHONE_TYPE_NONE
                && !packageManager.hasSystemFeature(PackageManager.FEATURE_MICROPHONE)) {
            // The device has no phone radio and no microphone.
            String brand = Build.BRAND;
            // - ...and it is neither the android version of chromeOS nor a pc, the number can't be called.
            if ((brand == null || !brand.equals("chromium") || !Build.MANUFACTURER.equals("chromium"))
                    && !packageManager.hasSystemFeature(PackageManager.FEATURE_PC)) {
                if (textToSpeech != null) {
                    textToSpeech.stop();
                    textToSpeech.shutdown();
                }
                // - Get the voice speed for the text to speech data.
                String voiceSpeed = this.preferences.getString("voiceSpeed_pref", "2");
                if (talkOn) {
                    float ttsSpeed = 1.00f;
                    if (voiceSpeed.contentEquals("0")) {
                        ttsSpeed = 0.70f;
                    } else if (voiceSpeed.contentEquals("1")) {
                        ttsSpeed = 1.00f;
                    } else if (voiceSpeed.contentEquals("2")) {
                        ttsSpeed = 1.25f;
                    } else if (voiceSpeed.contentEquals("3")) {
                        ttsSpeed = 1.65f;
                    } else if (voiceSpeed.contentEquals("4")) {
                        ttsSpeed = 2.10f;
                    } else if (voiceSpeed.contentEquals("5")) {
                        ttsSpeed = 2.70f;
                    } else if (voiceSpeed.contentEquals("6")) {
                        ttsSpeed = 3.00f;
                    }

                    textToSpeech = new TextToSpeech(getBaseContext(), new VeteranPromptListener(AD_D_MAPS_Content_4_Veteran.this, ttsSpeed, 0));
                }

                // - Alert the user.
                Toast.makeText(this, "My apologies. This device does not have a microphone. You can record the number and call it outside of this program.", Toast.LENGTH_SHORT).show();
                // Returns before the lookup, so no dialer is opened on devices that cannot place
                // calls.
                return;
            }
        }

        // - Search for the property in the stored data.
        int index = findResourceIndex(marker.getTitle(), resourceTitles);

        // - When index found store the source of the line resource.
        String resourceLine = resourceLines.get(index);

        // - Split the resource line into single value containing ArrayList.
        ArrayList<String> newLineList = new ArrayList<>(Arrays.asList(resourceLine.split("~~[ ]*")));
        // - Get this from the title.
        String title = newLineList.get(1);
        // - Get the phone data.
        String phone = newLineList.get(3);

        // - If the property has the right name...
        if (marker.getTitle().contentEquals(title)) {
            // - If the map content contains a number, then dial it.
            if (phone.length() > 6) {
                // - Set the field phoneNumber to the one found within the newLineList.
                phoneNumber = phone;
                // - Open the dialer with the phone number.
                try {
                    this.startActivity(new Intent(Intent.ACTION_DIAL, Uri.fromParts("tel", phoneNumber, null)));
                    // Passing 0 for both animations makes the switch to the dialer instant.
                    overridePendingTransition(0, 0);
                } catch (ActivityNotFoundException e) {
                    message = "My apologies. This device has no app to dial the number. You can record the number and call it outside of this program.";
                }
            } else {
                // This replaces the default message, so both the speech and the Toast report that
                // there is no number.
                message = "My apologies. This resource does not have a phone number.";
            }
        }
        // Stops any speech started earlier in this method before the new message is spoken.
        if (textToSpeech != null) {
            textToSpeech.stop();
            textToSpeech.shutdown();
        }
        // - Get the voice speed for the text to speech data.
        String voiceSpeed = this.preferences.getString("voiceSpeed_pref", "2");
        if (talkOn) {
            // - Set the speed of tts based off of preference.
            float ttsSpeed = 1.00f;
            if (voiceSpeed.contentEquals("0")) {
                ttsSpeed = 0.70f;
            } else if (voiceSpeed.contentEquals("1")) {
                ttsSpeed = 1.00f;
            } else if (voiceSpeed.contentEquals("2")) {
                ttsSpeed = 1.25f;
            } else if (voiceSpeed.contentEquals("3")) {
                ttsSpeed = 1.65f;
            } else if (voiceSpeed.contentEquals("4")) {
                ttsSpeed = 2.10f;
            } else if (voiceSpeed.contentEquals("5")) {
                ttsSpeed = 2.70f;
            } else if (voiceSpeed.contentEquals("6")) {
                ttsSpeed = 3.00f;
            }

            // - Tell the marker information before it is called with (TTS).
            textToSpeech = new TextToSpeech(getBaseContext(), new VeteranSpeakListener(AD_D_MAPS_Content_4_Veteran.this, ttsSpeed, message, 1));

        }

        // - Alert the user.
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    // %%% ;;0; ON CREATE
    @Override
    public final void onCreate(
            Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // - Set the map activity's layout to the correct file with the added map fragment.
        setContentView(R.layout.ad_activity_maps);

        // - If an existing state exists, then keep using it.
        if (savedInstanceState != null) {
            // - Get the last known location.
            lastLocation = savedInstanceState.getParcelable("Location");
        }

        // The back-press callback is created here and removed in onDestroy.
        backCallback = new ActivityBackCallback(this,
                14);

        getOnBackPressedDispatcher().addCallback(this,
                backCallback);

        // - Set up client to get location.
        locationClient
                = LocationServices.getFusedLocationProviderClient(this);

        // - If permission has previously been granted for this use....
        if (ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            // -... return that permission has been granted.
            locationPermissionGranted = true;
            // The map is still null at this point, so updateLocationUi returns at once. The
            // map-ready callback repeats the call.
            updateLocationUi();
        }
        // - Otherwise...
        else {
            // ...request permission to get the device's location and set up logic to
            // handle the user's response.
            ActivityCompat.requestPermissions(this,
                    new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, 1);

        }

        // - Get the map fragment.
        SupportMapFragment supportMapFragment
                = (SupportMapFragment) getSupportFragmentManager()
                .findFragmentById(R.id.map);

        // - Wait for the map to be ready before using its functions.
        Objects.requireNonNull(supportMapFragment).getMapAsync(this);
        // - Get the preferences file.
        preferences = getSharedPreferences(PrefsNameProvider.getPrefsName(this), MODE_PRIVATE);
        // - Preload the saved TalkOn_pref for users who need accessibility plus use its value later.
        boolean talkOn = preferences.getBoolean("TalkOn_pref", Boolean.parseBoolean(null));
        // The key is spelled "ScreenOn_pref". It has to match the spelling used where the
        // preference is written.
        boolean screenOn = preferences.getBoolean("ScreenOn_pref", Boolean.parseBoolean(null));

        // -1 when the key is missing, so the loop below adds no lines.
        veteranCount = preferences.getInt("veteRes_Size", -1);

        if (screenOn) {
            this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
        // - If it is not the first run, announce the selection.
        int firstTime = preferences.getInt("firstTime", -1);
        // Runs when firstTime is anything but 0, including -1 when the key is missing. This makes
        // it the opposite of the first-run branch in moveToLastLocation.
        if (firstTime != 0) {
            // - Get the speed of the voice.
            String voiceSpeed = this.preferences.getString("voiceSpeed_pref", "2");

            // - Check to see if a tts is currently playing, if so, stop it.
            if (textToSpeech != null) {
                textToSpeech.stop();
            }
            // - If talk is turned on, set up a new TextToSpeech item to announce the selection.
            if (talkOn) {
                float ttsSpeed = 1.00f;
                if (voiceSpeed.contentEquals("0")) {
                    ttsSpeed = 0.70f;
                } else if (voiceSpeed.contentEquals("1")) {
                    ttsSpeed = 1.00f;
                } else if (voiceSpeed.contentEquals("2")) {
                    ttsSpeed = 1.25f;
                } else if (voiceSpeed.contentEquals("3")) {
                    ttsSpeed = 1.65f;
                } else if (voiceSpeed.contentEquals("4")) {
                    ttsSpeed = 2.10f;
                } else if (voiceSpeed.contentEquals("5")) {
                    ttsSpeed = 2.70f;
                } else if (voiceSpeed.contentEquals("6")) {
                    ttsSpeed = 3.00f;
                }
                textToSpeech = new TextToSpeech(getBaseContext(), new VeteranPromptListener(AD_D_MAPS_Content_4_Veteran.this, ttsSpeed, 2));
            }

            Toast.makeText(this, "Veterans Selected", Toast.LENGTH_SHORT).show();

        }

        adView = findViewById(R.id.ad_view);
        AdRequestBuilder adRequestBuilder = new AdRequestBuilder(3);
        AdRequest adRequest = new AdRequest(adRequestBuilder);
        adView.loadAd(adRequest);

        // The lines must be loaded before the map-ready callback builds the markers from
        // resourceLines.
        for (int i = 0; i < veteranCount; i++) {
            // - Get the saved lines of data.
            String resourceLine = preferences.getString("veteRes_TitleText_" + i, null);
            // - Add the resource line to the local array used to create the markers.
            resourceLines.add(i, resourceLine);
        }
    }

    @Override
    public final void onDestroy() {

        if (adView != null) {
            adView.destroy();
        }

        if (textToSpeech != null) {
            textToSpeech.stop();
            // stop() ends any current speech, and shutdown() releases the engine.
            textToSpeech.shutdown();
        }

        // Removes the back callback registered in onCreate.
        backCallback.remove();
        super.onDestroy();
    }

    // ;; on init
    @Override
    public final void onInit(int status) {
        if (status == TextToSpeech.SUCCESS) {
            int result = textToSpeech.setLanguage(Locale.ENGLISH);
            // A successful engine start can still lack English, so that case is reported
            // separately.
            if (result == TextToSpeech.LANG_MISSING_DATA || result == TextToSpeech.LANG_NOT_SUPPORTED) {
                String initialization_failed_alert = "Language not supported or missing data. Connect to the internet or download the English language pack in your device's settings.";
                Toast.makeText(this, initialization_failed_alert, Toast.LENGTH_SHORT).show();
            }
        } else {
            String initialization_failed_alert = "Initialization of Text To Speech failed. Connect to the internet or download the English language pack in your device's settings.";
            Toast.makeText(this, initialization_failed_alert, Toast.LENGTH_SHORT).show();
        }
    }

    // +++ ;; on pause
    @Override
    public final void onPause() {
        if (adView != null) {
            adView.pause();
        }

        super.onPause();
    }

    // %%% ;;3;!!> REQUEST PERMISSION RESULT <!!;3;;
    @Override
    public final void onRequestPermissionsResult(int requestCode,
                                                 @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Reset first, so that a denial or a cancelled request turns the location UI off.
        locationPermissionGranted = false;
        if (requestCode == 1) {
            // - If request is cancelled, the result arrays are empty.
            if (grantResults.length > 0
                    && grantResults[0]
                    == PackageManager.PERMISSION_GRANTED) {
                locationPermissionGranted = true;
            }
        }

        updateLocationUi();
    }

    // +++ ;; on resume
    @Override
    public final void onResume() {
        super.onResume();

        if (adView != null) {
            adView.resume();
        }
    }

    // %%% ;;4;!!> SAVE INSTANCE STATE <!!;4;;
    @Override
    public final void onSaveInstanceState(@NonNull Bundle outState) {
        if (map != null) {

            // - Save the state of the map
            outState.putParcelable("Camera Position", map.getCameraPosition());
            // The key "Location" is the one onCreate reads back from savedInstanceState.
            outState.putParcelable("Location", lastLocation);
        }
        super.onSaveInstanceState(outState);
    }

    // %%% ;;5;!!> UPDATE LOCATION UI <!!;5;;
    @SuppressLint("MissingPermission")
    public final void updateLocationUi() {
        // The map is not ready yet, for example when this is called from onCreate or from the
        // permission result.
        if (map == null) {
            return;
        }
        try {
            // - If permission granted to use location...
            if (locationPermissionGranted) {
                // ...enable the location buttons and user location point.
                map.setMyLocationEnabled(true);
                map.getUiSettings().setMyLocationButtonEnabled(true);
                // Moving to the last location also gives the one-time instructions when firstTime
                // is 0.
                moveToLastLocation();
            }
            // - Otherwise...
            else {

                // ...disable the location buttons and user location point and forget the location.
                map.setMyLocationEnabled(false);
                map.getUiSettings()
                        .setMyLocationButtonEnabled(false);
                // The stored location is cleared when permission is missing.
                lastLocation = null;
            }
        } catch (SecurityException e) {
            // - Prints security exception if it gets thrown.
            Log.e("Exception: %s", e.getMessage(), e);
        }
    }
}
