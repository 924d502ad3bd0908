package com.telririx.mai.scug_homeless_disaster_resources;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.view.WindowManager;

import androidx.fragment.app.ActivityBackCallback;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import appcompat.BaseSpeechActivity;

import app.dispatch.MultiCallback;
import app.listeners.ActionClickListener;
import app.tts.ScreenSpeechInitListener;
import app.tts.UpdateDateText;
import app.tts.UpdateScreenListener;

import callbacks.ResultListener;

import consent.ConsentState;

import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.ValueEventListener;

import firebase.AppInstance;

import com.google.firebase.database.core.utilities.encoding.CustomClassMapper;

import prefs.PrefsNameProvider;

import com.google.firebase.database.DataSnapshot;

/**
 * Update screen: reads the last change date, downloads the resource lists when they changed, asks
 * for the integrity token, then continues through ActionClickListener 4 by choice and introMode.
 */
public class AB_A3_MainActivityUpdateScreen extends BaseSpeechActivity {

    /**
     * Private mode keeps the preferences file readable by this app alone.
     */
    public static final int defaultMode = MODE_PRIVATE;

    //global shared instance for data write and view buttons
    public SharedPreferences prefs;

    //Text-to-Speech engine
    public TextToSpeech speech;

    // 0 normal, 1 no network on the first download, 2 failed check or database read
    public int choice = 0;

    // 1 when the stored lists are already the latest
    public int introMode = 0;

    // -1 check passed, 2 failed; written from the check and database callbacks
    public volatile int updateState = 0;

    //go back
    public ActivityBackCallback backPressCallback;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ab_3_mainactivityupdatescreen);

        // The same file that PrefsNameProvider names for every screen, so settings saved elsewhere
        // are read here.
        prefs = getSharedPreferences(PrefsNameProvider.getPrefsName(this), defaultMode);

        //never lock the screen
        if(prefs.getBoolean("ScreenOn_pref", Boolean.parseBoolean(null))) {
            // Boolean.parseBoolean(null) is false, so this runs only when ScreenOn_pref was saved
            // as true.
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }

        //go back
        backPressCallback = new ActivityBackCallback(this, 3);
        getOnBackPressedDispatcher().addCallback(this, backPressCallback);

        boolean talkOn = prefs.getBoolean("TalkOn_pref", false);
        String voiceSpeed = prefs.getString("voiceSpeed_pref", "2");
        if(talkOn) {
            // Maps the stored speed key to a rate, with anything outside 0 to 6 giving 1.0. For
            // example, "5" gives 2.7f, which the engine keeps as 270.
            float fntspeed = voiceSpeed.contentEquals("0") ? 0.7f : (voiceSpeed.contentEquals("1") ? 1.0f : (voiceSpeed.contentEquals("2") ? 1.25f : (voiceSpeed.contentEquals("3") ? 1.65f : (voiceSpeed.contentEquals("4") ? 2.1f : (voiceSpeed.contentEquals("5") ? 2.7f : (voiceSpeed.contentEquals("6") ? 3.0f : 1.0f))))));
            // speech stays null when talk is off; releaseResources relies on that check.
            speech = new TextToSpeech(this, new ScreenSpeechInitListener(this, fntspeed, "Checking for updates. Please wait.", 1));
        }

        // Without a network, the Firebase reads are never started and the screen moves on with
        // choice 1.
        if(!isNetworkAvailable()) {
            choice = 1;
            new ActionClickListener(4, this).onClick(null);
            return;
        }

        // Must run before getInstance() so the database URL is available.
        AppInstance.initialize(this);
        DatabaseReference database = new DatabaseReference(AppInstance.getInstance().databaseUrl);
        database.child("update").addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot snapshot) {
                String date = CustomClassMapper.convertToCustomClass(snapshot.indexedNode.node.getValue(), UpdateDateText.class).getUpdate_Last_Change_Date();
                // A match with the date saved after the last full download skips the download.
                if(date.equals(prefs.getString("checkerLastUpdatedOnDate", ""))) {
                    // Already up to date: the check time is kept so the menu can say when to check again.
                    introMode = 1;
                    // The check time is formatted with the device's default locale.
                    prefs.edit().putString("storedPushTimeCheckerLastDateStringParse",
                            new SimpleDateFormat("yyyy-MM-dd_HH-mm-ss", Locale.getDefault()).format(new Date())).commit();
                    checkIntegrity();
                    return;
                }
                DatabaseReference resources = database.child("resources");
                // The MultiCallback saves the lists; the listener after it runs once they are saved.
                resources.addListenerForSingleValueEvent(new MultiCallback(16, AB_A3_MainActivityUpdateScreen.this));
                resources.addListenerForSingleValueEvent(new ValueEventListener() {
                    @Override
                    public void onDataChange(DataSnapshot saved) {
                        // The date is stored only after the lists have been read, so a download
                        // cut short leaves the old date and is repeated next time.
                        prefs.edit().putString("checkerLastUpdatedOnDate", date).commit();
                        checkIntegrity();
                    }

                    @Override
                    public void onCancelled(DatabaseError failure) {
                    }
                });
            }

            @Override
            public void onCancelled(DatabaseError failure) {
                // A failed read of the date goes through the same kind-16 MultiCallback failure
                // path as the list download.
                new MultiCallback(16, AB_A3_MainActivityUpdateScreen.this).onCancelled(failure);
            }
        });
    }

    // Asks App Check for a token; the outcome is recorded by UpdateScreenListener before continuing.
    public final void checkIntegrity() {
        ConsentState appCheck = (ConsentState) AppInstance.getInstance().get(ConsentState.class);
        UpdateScreenListener listener = new UpdateScreenListener(this);
        // false asks for a cached token while one is valid instead of forcing a refresh.
        appCheck.getAppCheckToken(false).addOnFailureListener(listener).addOnCompleteListener(listener)
                .addOnCompleteListener(new ResultListener() {
                    @Override
                    public void onResult(callbacks.ApiResult result) {
                        // choice can only be 0 or 2 here, since the no-network path returns before
                        // any check.
                        if(updateState == 2) {
                            choice = 2;
                        }
                        new ActionClickListener(4, AB_A3_MainActivityUpdateScreen.this).onClick(null);
                    }
                });
    }

    // A failed read counts as a failed check.
    public static void handleDatabaseError(AB_A3_MainActivityUpdateScreen screen, DatabaseError failure) {
        // Static so that callbacks holding only the screen can route a failure.
        screen.choice = 2;
        new ActionClickListener(4, screen).onClick(null);
    }

    public boolean isNetworkAvailable() {
        ConnectivityManager manager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        // null when there is no active network; isConnected excludes a network that is still
        // connecting.
        NetworkInfo info = manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    // Called just before the next screen starts.
    public void releaseResources() {
        if(speech != null) {
            speech.stop();
            speech.shutdown();
        }
    }

    @Override
    public final void onDestroy() {
        // The speech engine is shut down before the activity is torn down.
        releaseResources();
        backPressCallback.remove();
        super.onDestroy();
    }
}
