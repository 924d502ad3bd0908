/*
 * Main menu screen with a navigation drawer, a banner ad and an optional spoken message. onCreate
 * runs in a fixed order: Firebase and consent setup, the EXIT check, preferences, the back
 * callback, mobile-ads SDK setup, the ad load, toolbar and drawer wiring, and last a message
 * chosen by the stored voiceIntro code, shown as a toast and, when talk is on, spoken by a new
 * TextToSpeech engine. The ad view follows the activity lifecycle through pause and resume, speech
 * stops in onStop, and both are released in onDestroy.
 */
package com.telririx.mai.scug_homeless_disaster_resources;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.RemoteException;
import android.speech.tts.TextToSpeech;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.ActivityBackCallback;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.internal.ads.ia0;
import com.google.android.gms.internal.ads.kh;
import com.google.android.gms.internal.ads.oh;
import com.google.android.gms.internal.ads.pi;
import com.google.android.gms.internal.ads.sn;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.navigation.NavigationView;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import androidx.appcompat.app.ActionBar;

import ads.AdRequest;
import ads.AdRequestBuilder;

import adsclient.AdsConfig;
import adsclient.AdsContextWrapper;
import adsclient.AdsInitTask;
import adsclient.AdsSettingManager;

import adsutil.AdsExecutors;
import adsutil.AdsLog;

import appcompat.BaseSpeechActivity;
import androidx.appcompat.app.WindowDecorActionBar;
import androidx.appcompat.app.AppCompatDelegateImpl;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.ToolbarActionBar;

import common.Preconditions;

import consent.ConsentState;

import androidx.appcompat.graphics.drawable.DrawerArrowDrawable;

import firebase.AppInstance;

import app.listeners.ActionClickListener;

import navigation.DrawerStateListener;

import prefs.PrefsNameProvider;

import settings.SettingsComponent;

import speech.AdsInitCompleteListener;
import app.tts.ScreenSpeechInitListener;

public class AB_A2_MainActivityFirstScreen extends BaseSpeechActivity
        implements NavigationView.OnNavigationItemSelectedListener, TextToSpeech.OnInitListener {

    public static final int CAT_INDEX = 0;

    //for admob
    public AdView adView;

    public Toolbar toolbar = null;

    public boolean sideBarOpened = false;

    public boolean speechRunning = false;

    //global shared instance for data write and view buttons
    public SharedPreferences prefs;

    //Text-to-Speech engine
    public TextToSpeech tts;

    //global variable to check last entry for user
    public int tier1LastEntry = -1; // (-1): default/No entry

    public ActivityBackCallback backPressCallback;
    public FloatingActionButton fab;
    /**
     * Default speed code; onCreate replaces it with voiceSpeed_pref, where codes "0" to "6" map to
     * speech rates from 0.7 to 3.
     */
    public String voiceSpeed = "2";

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        //firebase
        AppInstance.initialize(this);

        //Consent state
        ConsentState consentInformation = (ConsentState) AppInstance.getInstance().get(ConsentState.class);

        // The app instance's enabled flag is read once here and copied into the consent controller
        // after the settings component is fetched from the same instance.
        boolean isTaggedForUnderAgeOfConsent = consentInformation.app.isEnabled();

        consentInformation.settings = (SettingsComponent) consentInformation.app.get(SettingsComponent.class);
        consentInformation.controller.enabled = isTaggedForUnderAgeOfConsent;

        //Exit Procedure
        if(getIntent().getBooleanExtra("EXIT", false)) {
            if(tts != null) {
                tts.stop();
                tts.shutdown();
            }

            // finish does not return here, so onCreate returns itself: nothing loads or speaks
            // while the app exits.
            finish();
            return;
        }

        // The layout must be set before any findViewById below; the EXIT path returns before this
        // point, so it never inflates the layout.
        setContentView(R.layout.ab_1a_mainactivityfirstscreen_sidebar);

        //Initialize SharedPreferences
        Context appContext = getApplicationContext();
        prefs = appContext.getSharedPreferences(PrefsNameProvider.getPrefsName(appContext), Context.MODE_PRIVATE);

        //granular maintain last state
        tier1LastEntry = prefs.getInt("tier1CatLastEntry", (-1));

        //never lock the screen
        if(prefs.getBoolean("ScreenOn_pref", Boolean.parseBoolean(null))) {
            // Boolean.parseBoolean(null) is false, so the screen is kept on only when
            // ScreenOn_pref was stored as true.
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }

        //go back
        backPressCallback = new ActivityBackCallback(this, 2);
        getOnBackPressedDispatcher().addCallback(this, backPressCallback);

        //Initialize the mobile ads SDK
        AdsInitCompleteListener initListener = new AdsInitCompleteListener();
        AdsSettingManager manager = AdsSettingManager.getInstance();
        Object lock = manager.lock;
        // Inlined mobile-ads initialization with three cases under manager.lock. If setup is
        // already in progress, the listener is queued and the block ends. If setup has finished,
        // the status is fetched and the block ends. Otherwise initializing is set, the listener is
        // queued, and setup continues below under settingManagerLock; breaking out of initAds
        // skips that setup.
        initAds: {
            synchronized (lock) {
                if(manager.initializing) {
                    manager.listeners.add(initListener);
                    break initAds;
                }
                if(manager.initialized) {
                    synchronized (manager.settingManagerLock) {
                        Preconditions.require("MobileAds.initialize() must be called prior to getting initialization status.",
                                manager.client != null);
                        // A RemoteException while reading the status is only logged, and the block
                        // still ends.
                        try {
                            AdsSettingManager.toStatus(manager.client.h());
                        } catch(RemoteException e) {
                            AdsLog.error("Unable to get Initialization status.");
                        }
                    }
                    break initAds;
                }
                // Setting the flag before the lock is released makes any later caller take the
                // first branch and queue its listener rather than start a second setup.
                manager.initializing = true;
                manager.listeners.add(initListener);
            }
            synchronized (manager.settingManagerLock) {
                // Client creation and the two client calls share one try, so a RemoteException
                // from any of them is logged and the thread choice below still runs.
                try {
                    manager.ensureClient(this);
                    manager.client.G2(new ia0(1, manager));
                    manager.client.S(new sn());
                } catch(RemoteException e) {
                    AdsLog.warn("MobileAdsSettingManager initialization failed", e);
                }
                oh.a(this);
                // Chooses where initialization runs. When pi.a and the oh.rb flag are both true,
                // an AdsInitTask with code 0 goes to the background executor. Otherwise, when pi.b
                // is true, the flag either sends a code 1 task to the alternate executor or, if
                // false, has initializeNow run on this thread. With neither, initializeNow runs on
                // this thread.
                runInit: {
                    if((Boolean) pi.a.p()) {
                        kh flag = oh.rb;
                        if((Boolean) AdsConfig.instance.flags.a(flag)) {
                            AdsLog.info("Initializing on bg thread");
                            AdsExecutors.backgroundExecutor.execute(new AdsInitTask(manager, 0));
                            break runInit;
                        }
                    }
                    if((Boolean) pi.b.p()) {
                        kh flag = oh.rb;
                        if((Boolean) AdsConfig.instance.flags.a(flag)) {
                            AdsExecutors.alternateExecutor.execute(new AdsInitTask(manager, 1));
                        } else {
                            AdsLog.info("Initializing on calling thread");
                            manager.initializeNow();
                        }
                    } else {
                        AdsLog.info("Initializing on calling thread");
                        manager.initializeNow();
                    }
                }
                new AdsContextWrapper(this);
                new AdsContextWrapper(this);
                new AdsContextWrapper(this);
            }
        }

        //Load Ad
        adView = (AdView) findViewById(R.id.ad_view);
        // adView is assigned only here, so onDestroy finds it null on the EXIT path.
        adView.loadAd(new AdRequest(new AdRequestBuilder(3)));

        FirebaseAnalytics.getInstance(this);

        toolbar = (Toolbar) findViewById(R.id.toolbar);

        //use the toolbar as the action bar
        AppCompatDelegateImpl delegate = (AppCompatDelegateImpl) getDelegate();
        // Inlined setSupportActionBar for the toolbar. It runs only when the delegate's host is an
        // Activity and throws if the window decor already supplies an action bar. It then destroys
        // any previous action bar, wraps the toolbar in a ToolbarActionBar titled with the
        // activity title, and routes the window callback's menu events to it.
        if(delegate.host instanceof Activity) {
            delegate.ensureActionBar();
            ActionBar actionBar = delegate.actionBar;
            if(actionBar instanceof WindowDecorActionBar) {
                throw new IllegalStateException("This Activity already has an action bar supplied by the window decor. Do not request Window.FEATURE_SUPPORT_ACTION_BAR and set windowActionBar to false in your theme to use a Toolbar instead.");
            }
            delegate.menuInflater = null;
            if(actionBar != null) {
                actionBar.onDestroy();
            }
            delegate.actionBar = null;
            if(toolbar != null) {
                Object host;
                ToolbarActionBar toolbarActionBar = new ToolbarActionBar(toolbar,
                        (host = delegate.host) instanceof Activity ? ((Activity) host).getTitle() : delegate.title,
                        delegate.windowCallback);
                delegate.actionBar = toolbarActionBar;
                delegate.windowCallback.actionBarCallback = toolbarActionBar.menuCallback;
                toolbar.setBackInvokedCallbackEnabled(true);
            } else {
                // With no toolbar found, menu events are no longer routed to an action bar.
                delegate.windowCallback.actionBarCallback = null;
            }
            // The options menu is rebuilt so it appears on the new action bar.
            delegate.invalidateOptionsMenu();
        }

        final DrawerLayout webDrawer = (DrawerLayout) findViewById(R.id.drawer_layout);

        //move the navigation buttons at Toolbar / Actionbar
        // and add your navigation drawer opener and closer
        final ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(this, webDrawer, toolbar);
        // The toggle listens to drawer slides so its arrow icon follows the drawer position.
        webDrawer.addDrawerListener(toggle);

        //sync the toggle with the drawer state
        DrawerLayout drawer = toggle.mDrawerLayout;
        // Inlined syncState: the arrow is set to 1 when the drawer at this gravity is open and to
        // 0 when it is closed or missing, then the indicator gets the matching close or open
        // description.
        View startDrawer = drawer.findDrawerWithGravity(8388611);
        boolean drawerOpen = startDrawer != null ? DrawerLayout.isDrawerOpen(startDrawer) : false;
        if(drawerOpen) {
            toggle.setPosition(1.0f);
        } else {
            toggle.setPosition(0.0f);
        }
        DrawerArrowDrawable arrow = toggle.arrowDrawable;
        View startDrawerNow = drawer.findDrawerWithGravity(8388611);
        int description = (startDrawerNow != null ? DrawerLayout.isDrawerOpen(startDrawerNow) : false)
                ? toggle.closeDescription : toggle.openDescription;
        ActionBarDrawerToggle.Delegate toggleDelegate = toggle.delegate;
        // warnedNoIcon limits this warning to at most once per toggle when the navigation icon is
        // hidden.
        if(!toggle.warnedNoIcon && !toggleDelegate.isNavigationVisible()) {
            Log.w("ActionBarDrawerToggle",
                    "DrawerToggle may not show up because NavigationIcon is not visible. You may need to call actionbar.setDisplayHomeAsUpEnabled(true);");
            toggle.warnedNoIcon = true;
        }
        toggleDelegate.setUpIndicator(arrow, description);

        // A second drawer listener, with code 1 and this activity, runs alongside the toggle.
        webDrawer.addDrawerListener(new DrawerStateListener(this, 1));

        NavigationView navigationViewMenu = (NavigationView) findViewById(R.id.nav_view);
        // Drawer menu taps come back to this activity as the item-selected listener.
        navigationViewMenu.setNavigationItemSelectedListener(this);

        fab = (FloatingActionButton) findViewById(R.id.fab);

        fab.f(true);
        // The button's ActionClickListener gets code 3 and the drawer it acts on.
        fab.setOnClickListener(new ActionClickListener(3, webDrawer));

        // With the default -1, or any code outside 1 to 7, no branch below sets a message or shows
        // a toast.
        int vintro = prefs.getInt("voiceIntro", -1);
        boolean talkOn = prefs.getBoolean("TalkOn_pref", false);
        voiceSpeed = prefs.getString("voiceSpeed_pref", "2");

        // 1. Prepare the main context string (scoped to method)
        String combinedContexts = "";

        // 2. Run all conditional checks and set the single string
        if(vintro == 1) {
            combinedContexts = "Welcome to skug: Homeless & Natural Disaster Resources for California.";
        }

        if(vintro == 2) {
            String ts_message = "Main Menu";
            combinedContexts = ts_message; // Set the final string
            Toast toast = Toast.makeText(this, ts_message, Toast.LENGTH_SHORT);
            toast.show();
        }

        if(vintro == 3) {
            String ts_message = "Settings Applied";
            combinedContexts = ts_message; // Set the final string
            Toast toast = Toast.makeText(this, ts_message, Toast.LENGTH_SHORT);
            toast.show();
        }

        if(vintro == 4) {
            // Formatted in the device locale as weekday, month name, day and year.
            String date = new SimpleDateFormat("EEEE, MMMM d, yyyy", Locale.getDefault()).format(new Date());
            combinedContexts = "Congrats! You have the most recent update as of " + date;
            Toast toast = Toast.makeText(this, "Update as of:\n" + date, Toast.LENGTH_LONG);
            toast.show();
        }

        if(vintro == 5) {
            String ts_message = "Tap the blue circle or the top-left corner to begin.";
            combinedContexts = "Finished Updating. Welcome to skug: Homeless & Natural Disaster Resources for California. " + ts_message;
            Toast toast = Toast.makeText(this, ts_message, Toast.LENGTH_LONG);
            toast.show();
        }

        //checker
        if(vintro == 6) {

            //get check date
            String oldDateString = prefs.getString("storedPushTimeCheckerLastDateStringParse", "2024-04-15_00-00-00"); //default

            SimpleDateFormat oldSdfT = new SimpleDateFormat("yyyy-MM-dd_HH-mm-ss", Locale.getDefault());
            String addDate2 = "";
            try {
                Date oldDateSSS = oldSdfT.parse(oldDateString);

                // Add one minute to the stored date
                Calendar calendar = Calendar.getInstance();
                calendar.setTime(oldDateSSS);
                calendar.add(Calendar.MINUTE, 1);

                String fDate2 = "EEEE, MMMM dd, yyyy, hh:mm a";
                SimpleDateFormat sdf2 = new SimpleDateFormat(fDate2, Locale.getDefault());
                addDate2 = sdf2.format(calendar.getTime());

            } catch(ParseException e) {
                // On a parse failure the stack trace is printed and addDate2 keeps its initial
                // value, so no time is added to either message.
                e.printStackTrace();
            }

            // 3. Updating combinedContexts
            String ts_message = "You can check again at " + addDate2;

            combinedContexts = "Congrats! You have the most recent update. " + ts_message;

            Toast toast = Toast.makeText(this, "You can check again at:\n" + addDate2, Toast.LENGTH_LONG);
            toast.show();
        }

        if(vintro == 7) {
            String ts_message = "Main Menu";
            combinedContexts = "Update Cancelled. " + ts_message;
            Toast toast = Toast.makeText(this, ("Update Cancelled. " + ts_message), Toast.LENGTH_SHORT);
            toast.show();
        }

        // 4. --- FINAL SPEECH EXECUTION ---
        // Run the Text-to-Speech logic once if talkOn is true,
        // using the single context string.
        if(talkOn) {
            // Maps the speed code to a speech rate: "0" gives 0.7, "1" keeps 1, the default "2"
            // gives 1.25, and so on up to "6" at 3; any other string keeps 1.
            float fntspeed = 1;
            if(voiceSpeed.contentEquals("0")) {
                fntspeed = .7f;
            } else if(voiceSpeed.contentEquals("1")) {

            } else if(voiceSpeed.contentEquals("2")) {
                fntspeed = 1.25f;
            } else if(voiceSpeed.contentEquals("3")) {
                fntspeed = 1.65f;
            } else if(voiceSpeed.contentEquals("4")) {
                fntspeed = 2.1f;
            } else if(voiceSpeed.contentEquals("5")) {
                fntspeed = 2.7f;
            } else if(voiceSpeed.contentEquals("6")) {
                fntspeed = 3f;
            }
            // Execute the TTS initialization and speech using the final collected string
            tts = new TextToSpeech(AB_A2_MainActivityFirstScreen.this, new ScreenSpeechInitListener(this, fntspeed, combinedContexts, 0));
        }

    }

    /**
     * Releases what onCreate acquired: the speech engine is stopped and shut down and the ad view
     * destroyed, each only if it was created, before the superclass runs its own teardown.
     */
    @Override
    public final void onDestroy() {
        //End TTS if Does not finish
        if(tts != null) {
            tts.stop();
            tts.shutdown();
        }

        if(adView != null) {
            adView.destroy();
        }
        // backPressCallback is set in onCreate, so it is null here only after the exit procedure.
        if(backPressCallback != null) {
            backPressCallback.remove();
        }
        super.onDestroy();
    }

    /**
     * On success the engine is set to English, and a toast appears only when that language lacks
     * data or is unsupported; any other init status gives a failure toast.
     */
    @Override
    public final void onInit(int status) {

        if(status == TextToSpeech.SUCCESS) {

            int result = tts.setLanguage(Locale.ENGLISH);

            if(result == TextToSpeech.LANG_MISSING_DATA
                    || result == TextToSpeech.LANG_NOT_SUPPORTED) {

                Toast toast = Toast.makeText(AB_A2_MainActivityFirstScreen.this, "Language not supported or missing data. Connect to the internet or download the English language pack in your device's settings.",
                        Toast.LENGTH_SHORT);
                toast.show();

            }

        } else {

            Toast toast = Toast.makeText(AB_A2_MainActivityFirstScreen.this, "Initialization of Text To Speech failed. Connect to the internet or download the English language pack in your device's settings.",
                    Toast.LENGTH_SHORT);
            toast.show();

        }

    }

    /**
     * The ad is paused before the superclass pauses, and onResume resumes it before the superclass
     * resumes.
     */
    @Override
    public final void onPause() {
        if(adView != null) {
            adView.pause();
        }
        super.onPause();
    }

    @Override
    public final void onResume() {
        if(adView != null) {
            adView.resume();
        }
        super.onResume();
    }

    /**
     * Speech stops when the screen leaves view, but the engine is kept and shut down only in
     * onDestroy.
     */
    @Override
    public final void onStop() {

        if(tts != null) {

            tts.stop();
        }

        super.onStop();
    }

}
