/*
 * Routes many unrelated framework callbacks through one class, where the int type picks a role and
 * target holds the object that role acts on. The callbacks include WebView messages carrying JSON
 * session commands, Firebase Realtime Database reads cached into SharedPreferences, navigation
 * drawer and menu events, Google Maps info windows, analytics log routing and screen-view timing,
 * permission results, task futures and a sync-tree walk. Methods that serve several roles switch
 * on type, and the other methods ignore it. Each method casts target to the class it expects, so
 * an instance must only be registered for callbacks its role handles, or the cast throws
 * ClassCastException.
 */
package app.dispatch;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.speech.tts.TextToSpeech;
import android.text.TextUtils;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentManager.LaunchedFragmentInfo;
import androidx.fragment.app.u0_2;

import com.google.android.gms.internal.ads.co0;
import com.google.android.gms.internal.ads.gf0;
import com.google.android.gms.internal.ads.gy0;
import com.google.android.gms.internal.ads.io;
import com.google.android.gms.internal.ads.os;
import com.google.android.gms.internal.ads.p61;
import com.google.android.gms.internal.ads.sw0;
import com.google.android.gms.internal.ads.u40;
import com.google.android.gms.internal.ads.yh0;
import com.google.android.gms.internal.measurement.k4_2;
import com.google.android.gms.internal.measurement.SharedPrefsWriter;
import com.google.android.material.navigation.NavigationView;
import com.telririx.mai.scug_homeless_disaster_resources.AB_A1_MainActivity;
import com.telririx.mai.scug_homeless_disaster_resources.AB_A2_MainActivityFirstScreen;
import com.telririx.mai.scug_homeless_disaster_resources.AB_A3_MainActivityUpdateScreen;
import com.telririx.mai.scug_homeless_disaster_resources.AC_A_MENU_A1_MapsSelections_HomelessResources;
import com.telririx.mai.scug_homeless_disaster_resources.AC_A_MENU_A2_MapsSelections_Emergency;
import com.telririx.mai.scug_homeless_disaster_resources.AD_AB2_MAPS_Content_1B_HomelessFood;
import com.telririx.mai.scug_homeless_disaster_resources.AD_C_MAPS_Content_3_SingleMother;
import com.telririx.mai.scug_homeless_disaster_resources.AD_F_MAPS_Content_6_Volunteer;
import com.telririx.mai.scug_homeless_disaster_resources.AY_A_MENU_Phones_MainMenuSCUGGeoAreasChapters;
import com.telririx.mai.scug_homeless_disaster_resources.R;
import com.telririx.mai.scug_homeless_disaster_resources.ZZ_A1_MainMenuSCUGAboutLAWPP;
import com.telririx.mai.scug_homeless_disaster_resources.ZZ_A2_MainMenuOtherLAWPPPrograms;
import com.telririx.mai.scug_homeless_disaster_resources.ZZ_A3_LAWPPSpecialThanks;
import com.telririx.mai.scug_homeless_disaster_resources.ZZ_A4_MainMenuSCUGWhyAds;
import com.telririx.mai.scug_homeless_disaster_resources.ZZ_A5_MainMenuSCUGReportProblem;
import com.telririx.mai.scug_homeless_disaster_resources.ZZ_B1_MainMenuSCUGTOS;
import com.telririx.mai.scug_homeless_disaster_resources.ZZ_B2_MainMenuSCUGPrivacy;
import com.telririx.mai.scug_homeless_disaster_resources.ZZ_B3_MainMenuSCUGGeneralDisclaimer;
import com.telririx.mai.scug_homeless_disaster_resources.ZZ_B4_MainMenuSCUGLicenses;

import app.tts.MenuSpeechInitListener;
import app.tts.ResourceText;
import app.tts.SettingsFragment;

import analytics.AnalyticsCore;
import analytics.AnalyticsLog;
import analytics.AnalyticsStore;
import measurement.Flags;
import analytics.EventRecorder;
import analytics.LogForwarder;
import analytics.LongPreference;
import analytics.ServiceConnector;
import analytics.SettingStatus;
import analytics.SettingStatusCodes;
import analytics.TaskScheduler;
import measurement.UptimeClock;
import measurement.WallTimeClock;

import androidx.appcompat.app.ToolbarActionBar;

import backend.ContextFactory;

import boundary.BoundaryCast;

import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseException;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.ValueEventListener;

import deps.Dependency;

import holder.ValueHolder;

import inject.InstanceSource;

import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.GoogleMap.InfoWindowAdapter;

import com.google.firebase.database.core.utilities.encoding.CustomClassMapper;

import androidx.appcompat.view.menu.MenuBuilder;


import provider.InstanceHolder;
import provider.ValueProvider;

import view.QuerySpec;
import query.QueryView;

import sessions.SessionService;

import signals.CancelListener;

import com.google.firebase.database.DataSnapshot;

import sync.Dispatcher;
import sync.ListenCallback;
import sync.ListenTag;
import sync.ListenTask;
import sync.QueryListener;
import sync.SyncCoordinator;
import app.firebase.Path;
import sync.ViewSet;

import tasks.LogEventTask;
import tasks.PeerFactory;
import tasks.TaskResult;

import transport.EventDatabaseHelper;

import snapshot.IndexedNode;
import snapshot.NamedNode;

import viewaction.ViewAction;

import visit.NodeVisitor;

import webmsg.MessagePayload;

import java.lang.reflect.InvocationHandler;
import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

import org.chromium.support_lib_boundary.IsomorphicObjectBoundaryInterface;
import org.chromium.support_lib_boundary.JsReplyProxyBoundaryInterface;
import org.chromium.support_lib_boundary.WebMessageBoundaryInterface;
import org.chromium.support_lib_boundary.WebMessageListenerBoundaryInterface;
import org.chromium.support_lib_boundary.WebMessagePayloadBoundaryInterface;
import org.chromium.support_lib_boundary.WebMessagePortBoundaryInterface;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Instances carry no state beyond type and target, so any state a callback changes lives in the
 * object that target refers to.
 */
public final class MultiCallback implements
        WebMessageListenerBoundaryInterface,
        androidx.activity.result.ActivityResultCallback,
        CancelListener,
        ValueProvider,
        sw0,
        ViewAction,
        MenuBuilder.Callback,
        ValueEventListener,
        InfoWindowAdapter,
        QueryListener,
        NodeVisitor,
        InstanceSource {
    // Selects which callback role this instance plays.
    public final int type;
    /**
     * Each method casts this to its own expected class, and roles are told apart only by type and
     * by how the instance was constructed. A wrong pairing fails at the cast rather than at
     * construction.
     */
    public Object target;

    /**
     * Leaves target null, so this form only suits roles whose callbacks never read target.
     */
    public MultiCallback(int type) { this.type = type; }
    public MultiCallback(int type, Object target) { this.type = type; this.target = target; }

    /**
     * Only a string of exactly one character is decoded by SettingStatusCodes.fromChar. Null,
     * empty or longer input gives UNINITIALIZED, so "a" is decoded and "ab" is not. The status
     * becomes the target of a role-22 instance.
     */
    public static MultiCallback forSource(String value) { SettingStatus status = (TextUtils.isEmpty(value) || value.length() > 1) ? SettingStatus.UNINITIALIZED : SettingStatusCodes.fromChar(value.charAt(0)); return new MultiCallback(22, status); }

    @Override
    public void onItemDone(QuerySpec query) {}

    private final void dismissMenu(MenuBuilder menuModel) { }

    @Override
    public void onFailure(Throwable error) {
        // The target is a future that is completed here. Completing it inside its own monitor
        // keeps this write from interleaving with onSuccess or with other code that locks the same
        // object.
        u40 future = (u40)this.target;
        // Throwable.getMessage may return null, and that null is passed to gy0 unchanged.
        String message = error.getMessage();
        synchronized (future) {
            future.y1(new gy0(5, message));
        }
    }

    /**
     * Wraps the query and its completion callback in a ListenTask and hands it to the Dispatcher,
     * so the listen is carried out by the dispatcher and not on the calling thread.
     */
    @Override
    public void onRequest(QuerySpec query, ListenTag tag, ListenCallback hashCallback, ListenCallback completion) {
        ((Dispatcher)this.target).dispatch(new ListenTask(this, query, completion));
    }

    @Override
    public void onSuccess(Object result) {
        // Counterpart of onFailure on the same future. The result must be a TaskResult, or the
        // cast throws before the lock is taken.
        u40 future = (u40)this.target;
        TaskResult taskResult = (TaskResult)result;
        synchronized (future) {
            future.y1(new gf0(14, taskResult));
        }
    }

    /**
     * Closes the drawer only when the view is a drawer and it is not locked open; returning false
     * leaves the event for other handlers.
     */
    @Override
    public boolean onDrawerClick(View view) {
        DrawerLayout drawer = (DrawerLayout)this.target;
        // The close is requested with animation (true), and true is returned so the click counts
        // as consumed.
        if (DrawerLayout.isDrawerOpen(view) && drawer.getDrawerLockMode(view) != DrawerLayout.LOCK_MODE_LOCKED_OPEN) {
            drawer.closeDrawer(view, true);
            return true;
        }
        return false;
    }

    /**
     * Role 19 tears down listens while walking a sync tree, and every other role collects the
     * visited (path, value) pairs into the ArrayList held in target. Both branches return null, so
     * nothing is carried between visits through the accumulator.
     */
    @Override
    public Object onReduce(Path path, Object value, Object accumulator) {
        switch (this.type) {
            case 19: {
                ViewSet views = (ViewSet)value;
                SyncCoordinator coordinator = (SyncCoordinator)this.target;
                QueryListener listener = coordinator.listener;
                // At a non-root path that holds a complete view, only that view's query is
                // forgotten and reported, and the node's other query views are skipped. At the
                // root, or when no complete view exists, every query view is handled one by one in
                // the loop below.
                if (!path.isEmpty() && views.hasCompleteView()) {
                    QuerySpec query = views.completeView().query;
                    // The coordinator forgets the original query, while the listener receives the
                    // listen form from toListenQuery. Forgetting comes first, so the coordinator
                    // no longer tracks the query when the listener hears that it is done.
                    QuerySpec listenQuery = SyncCoordinator.toListenQuery(query);
                    coordinator.forget(query);
                    listener.onItemDone(listenQuery);
                    return null;
                }
                ArrayList list = views.queryViews();
                int size = list.size();
                for (int i = 0; i < size; i++) {
                    QuerySpec query = ((QueryView)list.get(i)).query;
                    QuerySpec listenQuery = SyncCoordinator.toListenQuery(query);
                    coordinator.forget(query);
                    listener.onItemDone(listenQuery);
                }
                return null;
            }
            default: {
                ((ArrayList)this.target).add(new AbstractMap.SimpleImmutableEntry(path, value));
                return null;
            }
        }
    }

    @Override
    public void onActivityResult(Object result) {
        // The result is a map from permission name to a granted Boolean. Names and grant flags are
        // pulled out as parallel arrays that rely on keySet and values iterating the map in the
        // same order.
        Map permissions = (Map)result;
        FragmentManager manager = (FragmentManager)this.target;
        String[] names = (String[])permissions.keySet().toArray(new String[0]);
        ArrayList grants = new ArrayList(permissions.values());
        int[] codes = new int[grants.size()];
        int i = 0;
        while (i < grants.size()) {
            // Maps granted to 0 and denied to -1, the platform's PERMISSION_GRANTED and
            // PERMISSION_DENIED values. For example, {CAMERA=true, LOCATION=false} gives [0, -1].
            codes[i] = ((Boolean)grants.get(i)).booleanValue() ? 0 : -1;
            ++i;
        }
        // Pending launches are matched in FIFO order, so each result is paired with the oldest
        // outstanding request. A null means no request was queued, and the result is only logged.
        LaunchedFragmentInfo request = (LaunchedFragmentInfo)manager.launchedFragments.pollFirst();
        if (request == null) {
            Log.w("FragmentManager", "No permissions were requested for " + this);
            return;
        }
        String who = request.who;
        // A result whose requesting fragment is no longer in the store is only logged as a
        // warning.
        if (manager.fragmentStore.findFragmentByWho(who) == null) {
            Log.w("FragmentManager", "Permission request result delivered for unknown Fragment " + who);
        }
    }

    @Override
    public void onCancelled(DatabaseError failure) {
        // updateState is set to 2 before the screen's error handler runs, so the handler already
        // sees the changed state.
        AB_A3_MainActivityUpdateScreen screen = (AB_A3_MainActivityUpdateScreen)this.target;
        screen.updateState = 2;
        Log.e("DatabaseError", "Failed to read value.", new DatabaseException("Firebase Database error: " + failure.message));
        AB_A3_MainActivityUpdateScreen.handleDatabaseError(screen, failure);
    }

    @Override
    public Object get() {
        // Each call builds a new object, except in the default role, which returns the dependency
        // already held by the os target.
        switch (this.type) {
            case 5: {
                // Role 5 unwraps a Context from the InstanceHolder and pairs it with fresh
                // wall-clock and uptime clocks.
                Context context = (Context)((InstanceHolder)this.target).instance;
                WallTimeClock timeSource = new WallTimeClock(7);
                UptimeClock tickSource = new UptimeClock(7);
                return new ContextFactory(context, timeSource, tickSource, 6);
            }
            case 20: {
                // Role 20 asks another InstanceSource for the Context on every call, so the
                // context is resolved lazily. Each call opens a new helper on the fixed event
                // database name at the current schema version.
                Context context = (Context)((InstanceSource)this.target).get();
                int version = EventDatabaseHelper.SCHEMA_VERSION;
                return new EventDatabaseHelper(version, context, "com.google.android.datatransport.events");
            }
            default: {
                // The held value is passed to k4_2.e before it is returned, and a value that is
                // not a Dependency fails at the cast.
                Dependency dependency = (Dependency)((os)this.target).A;
                k4_2.e(dependency);
                return dependency;
            }
        }
    }

    @Override
    public String[] getSupportedFeatures() {
        // Declares both listener delivery and array-buffer payloads, which is why onPostMessage
        // must handle string and binary payloads alike.
        return new String[]{"WEB_MESSAGE_LISTENER", "WEB_MESSAGE_ARRAY_BUFFER"};
    }

    @Override
    public LinearLayout getInfoContents(Marker pin) {
        // All three roles build the same two-line window and differ only in which activity
        // supplies the application context. Any type other than 13 or 14 expects the volunteer map
        // activity as target.
        switch (this.type) {
            case 13: {
                Context context = ((AD_AB2_MAPS_Content_1B_HomelessFood)this.target).getApplicationContext();
                LinearLayout layout = new LinearLayout(context);
                // Orientation 1 is vertical, so the title sits above the snippet. -16777216 is
                // opaque black, gravity 17 centres the title, and typeface style 1 makes it bold.
                layout.setOrientation(1);
                TextView titleView = new TextView(context);
                titleView.setTextColor(-16777216);
                titleView.setGravity(17);
                titleView.setTypeface(null, 1);
                titleView.setText(pin.getTitle());
                TextView snippetView = new TextView(context);
                snippetView.setTextColor(-16777216);
                // Only the title is centred and bold, and the snippet keeps default gravity and
                // weight.
                snippetView.setText(pin.getSnippet());
                layout.addView(titleView);
                layout.addView(snippetView);
                return layout;
            }
            case 14: {
                Context context = ((AD_C_MAPS_Content_3_SingleMother)this.target).getApplicationContext();
                LinearLayout layout = new LinearLayout(context);
                layout.setOrientation(1);
                TextView titleView = new TextView(context);
                titleView.setTextColor(-16777216);
                titleView.setGravity(17);
                titleView.setTypeface(null, 1);
                titleView.setText(pin.getTitle());
                TextView snippetView = new TextView(context);
                snippetView.setTextColor(-16777216);
                snippetView.setText(pin.getSnippet());
                layout.addView(titleView);
                layout.addView(snippetView);
                return layout;
            }
            default: {
                Context context = ((AD_F_MAPS_Content_6_Volunteer)this.target).getApplicationContext();
                LinearLayout layout = new LinearLayout(context);
                layout.setOrientation(1);
                TextView titleView = new TextView(context);
                titleView.setTextColor(-16777216);
                titleView.setGravity(17);
                titleView.setTypeface(null, 1);
                titleView.setText(pin.getTitle());
                TextView snippetView = new TextView(context);
                snippetView.setTextColor(-16777216);
                snippetView.setText(pin.getSnippet());
                layout.addView(titleView);
                layout.addView(snippetView);
                return layout;
            }
        }
    }

    public void logEvent(int level, String message, List args, boolean primary, boolean secondary) {
        io channel;
        AnalyticsLog log;
        LogForwarder forwarder = (LogForwarder)this.target;
        // Picks a channel from level minus one. Level 1 goes to debug, 2 to an error channel, 4 to
        // verbose and 5 to a warning channel, and every other level, including 3, goes to info.
        switch (level - 1) {
            default: {
                log = ((AnalyticsCore)forwarder.owner).logger;
                AnalyticsCore.checkComponent(log);
                channel = log.info;
                break;
            }
            case 4: {
                // For errors and warnings, primary takes precedence. Without it, secondary false
                // picks the unflagged channel and secondary true the plain one. For example, level
                // 5 with primary false and secondary true logs to warn.
                if (primary) {
                    log = ((AnalyticsCore)forwarder.owner).logger;
                    AnalyticsCore.checkComponent(log);
                    channel = log.warningPrimary;
                    break;
                }
                if (!secondary) {
                    log = ((AnalyticsCore)forwarder.owner).logger;
                    AnalyticsCore.checkComponent(log);
                    channel = log.warningUnflagged;
                    break;
                }
                log = ((AnalyticsCore)forwarder.owner).logger;
                AnalyticsCore.checkComponent(log);
                channel = log.warn;
                break;
            }
            case 3: {
                log = ((AnalyticsCore)forwarder.owner).logger;
                AnalyticsCore.checkComponent(log);
                channel = log.verbose;
                break;
            }
            case 1: {
                if (primary) {
                    log = ((AnalyticsCore)forwarder.owner).logger;
                    AnalyticsCore.checkComponent(log);
                    channel = log.errorPrimary;
                    break;
                }
                if (!secondary) {
                    log = ((AnalyticsCore)forwarder.owner).logger;
                    AnalyticsCore.checkComponent(log);
                    channel = log.errorUnflagged;
                    break;
                }
                log = ((AnalyticsCore)forwarder.owner).logger;
                AnalyticsCore.checkComponent(log);
                channel = log.error;
                break;
            }
            case 0: {
                log = ((AnalyticsCore)forwarder.owner).logger;
                AnalyticsCore.checkComponent(log);
                channel = log.debug;
                break;
            }
        }
        // One, two or three arguments are forwarded to the channel, and any other count logs the
        // bare message with the arguments dropped. Size 1 falls out of the switch into the
        // single-argument call below it.
        switch (args.size()) {
            default: {
                channel.log(message);
                return;
            }
            case 3: {
                channel.log(message, args.get(0), args.get(1), args.get(2));
                return;
            }
            case 2: {
                // The two-argument form takes its arguments before the message, unlike the one-
                // and three-argument forms.
                channel.logArgs(args.get(0), args.get(1), message);
                return;
            }
            case 1: 
        }
        Object first = args.get(0);
        channel.log(message, first);
    }

    @Override
    public boolean onNavigationItemSelected(MenuBuilder menuModel, MenuItem item) {
        // Only role 11 handles selections, and every other role declines with false. Role 11's
        // target must be a NavigationView whose listener is the first-screen activity.
        switch (this.type) {
            default: {
                return false;
            }
            case 11: 
        }
        NavigationView.OnNavigationItemSelectedListener listener = ((NavigationView)this.target).G;
        // Without a listener, the drawer is left open and the selection is declined.
        if (listener == null) return false;
        AB_A2_MainActivityFirstScreen screen = (AB_A2_MainActivityFirstScreen)listener;
        int itemId = item.getItemId();
        // The item checks are independent ifs, but a menu item has a single id, so at most one
        // block runs. Each block stops any speech in progress, then opens its screen with IFCLOSE
        // set and no transition animation.
        if (itemId == R.id.nav_map) {
            TextToSpeech speech = screen.tts;
            if (speech != null) {
                speech.stop();
            }
            screen.fab.d(true);
            // Picking a different top-level category resets the remembered second- and third-level
            // entries to 0, and picking the same one keeps them. For example, with tier1LastEntry
            // 1, nav_map_natural clears both and stores 2.
            if (screen.tier1LastEntry != 1) {
                SharedPrefsWriter.putInt(screen.prefs, "tier2CatLastEntry", 0);
                SharedPrefsWriter.putInt(screen.prefs, "tier3CatLastEntry", 0);
            }
            SharedPrefsWriter.putInt(screen.prefs, "tier1CatLastEntry", 1);
            SharedPrefsWriter.putInt(screen.prefs, "voiceIntro", 2);
            screen.sideBarOpened = true;
            Intent intent = new Intent(screen.getApplicationContext(), AC_A_MENU_A1_MapsSelections_HomelessResources.class);
            intent.putExtra("IFCLOSE", true);
            screen.startActivity(intent);
            screen.overridePendingTransition(0, 0);
        }
        if (itemId == R.id.nav_map_natural) {
            TextToSpeech speech = screen.tts;
            if (speech != null) {
                speech.stop();
            }
            screen.fab.d(true);
            if (screen.tier1LastEntry != 2) {
                SharedPrefsWriter.putInt(screen.prefs, "tier2CatLastEntry", 0);
                SharedPrefsWriter.putInt(screen.prefs, "tier3CatLastEntry", 0);
            }
            SharedPrefsWriter.putInt(screen.prefs, "tier1CatLastEntry", 2);
            SharedPrefsWriter.putInt(screen.prefs, "voiceIntro", 2);
            screen.sideBarOpened = true;
            Intent intent = new Intent(screen.getApplicationContext(), AC_A_MENU_A2_MapsSelections_Emergency.class);
            intent.putExtra("IFCLOSE", true);
            screen.startActivity(intent);
            screen.overridePendingTransition(0, 0);
        }
        if (itemId == R.id.nav_guides) {
            TextToSpeech speech = screen.tts;
            if (speech != null) {
                speech.stop();
            }
            screen.fab.d(true);
            if (screen.tier1LastEntry != 3) {
                SharedPrefsWriter.putInt(screen.prefs, "tier2CatLastEntry", 0);
                SharedPrefsWriter.putInt(screen.prefs, "tier3CatLastEntry", 0);
            }
            SharedPrefsWriter.putInt(screen.prefs, "tier1CatLastEntry", 3);
            SharedPrefsWriter.putInt(screen.prefs, "voiceIntro", 2);
            screen.sideBarOpened = true;
            Intent intent = new Intent(screen.getApplicationContext(), AY_A_MENU_Phones_MainMenuSCUGGeoAreasChapters.class);
            intent.putExtra("IFCLOSE", true);
            screen.startActivity(intent);
            screen.overridePendingTransition(0, 0);
        }
        if (itemId == R.id.nav_update) {
            TextToSpeech speech = screen.tts;
            if (speech != null) {
                speech.stop();
            }
            Intent intent = new Intent(screen.getApplicationContext(), AB_A3_MainActivityUpdateScreen.class);
            intent.putExtra("IFCLOSE", true);
            // The update screen and the information pages below are kept out of recents and leave
            // the category and voiceIntro prefs untouched.
            intent.setFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
            screen.startActivity(intent);
            screen.overridePendingTransition(0, 0);
        }
        if (itemId == R.id.nav_settings) {
            TextToSpeech speech = screen.tts;
            if (speech != null) {
                speech.stop();
                // Settings shuts the engine down rather than only stopping it, because a fresh
                // TextToSpeech may be built just below with the chosen rate.
                speech.shutdown();
            }
            screen.fab.d(true);
            SharedPrefsWriter.putInt(screen.prefs, "voiceIntro", 3);
            screen.sideBarOpened = true;
            boolean talkOn = screen.prefs.getBoolean("TalkOn_pref", false);
            // The stored speed string maps "0" to "6" onto rates 0.7, 1.0, 1.25, 1.65, 2.1, 2.7
            // and 3.0. Anything else gives 1.0, and the default "2" gives 1.25.
            String voiceSpeed = screen.prefs.getString("voiceSpeed_pref", "2");
            if (talkOn) {
                float speechRate = voiceSpeed.contentEquals("0") ? 0.7f : (voiceSpeed.contentEquals("1") ? 1.0f : (voiceSpeed.contentEquals("2") ? 1.25f : (voiceSpeed.contentEquals("3") ? 1.65f : (voiceSpeed.contentEquals("4") ? 2.1f : (voiceSpeed.contentEquals("5") ? 2.7f : (voiceSpeed.contentEquals("6") ? 3.0f : 1.0f))))));
                screen.tts = new TextToSpeech(screen, new MenuSpeechInitListener(screen, speechRate, 0));
            }
            Toast.makeText(screen.getApplicationContext(), "Settings", Toast.LENGTH_SHORT).show();
            // Hides the screen's main content so that the settings fragment added to
            // fragment_container takes its place.
            screen.findViewById(R.id.view_to_hide).setVisibility(View.GONE);
            SettingsFragment fragment = new SettingsFragment();
            FragmentManager manager = screen.getSupportFragmentManager();
            androidx.fragment.app.BackStackRecord transaction = new androidx.fragment.app.BackStackRecord(manager);
            transaction.doAddOp(R.id.fragment_container, fragment, null, 2);
            // Adding to the back stack lets Back pop the settings fragment. A transaction that
            // forbids the back stack fails here before anything is committed.
            if (!transaction.allowAddToBackStack) {
                throw new IllegalStateException("This FragmentTransaction is not allowed to be added to the back stack.");
            }
            transaction.addToBackStack = true;
            transaction.name = null;
            transaction.commitInternal(false);
        }
        // The information pages all follow the update-screen pattern: stop speech, open the page
        // with IFCLOSE, keep it out of recents, and play no animation.
        if (itemId == R.id.nav_about_lawpp) {
            TextToSpeech speech = screen.tts;
            if (speech != null) {
                speech.stop();
            }
            Intent intent = new Intent(screen.getApplicationContext(), ZZ_A1_MainMenuSCUGAboutLAWPP.class);
            intent.putExtra("IFCLOSE", true);
            intent.setFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
            screen.startActivity(intent);
            screen.overridePendingTransition(0, 0);
        }
        if (itemId == R.id.nav_other_lawpp_programs) {
            TextToSpeech speech = screen.tts;
            if (speech != null) {
                speech.stop();
            }
            Intent intent = new Intent(screen.getApplicationContext(), ZZ_A2_MainMenuOtherLAWPPPrograms.class);
            intent.putExtra("IFCLOSE", true);
            intent.setFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
            screen.startActivity(intent);
            screen.overridePendingTransition(0, 0);
        }
        if (itemId == R.id.nav_special_thanks) {
            TextToSpeech speech = screen.tts;
            if (speech != null) {
                speech.stop();
            }
            Intent intent = new Intent(screen.getApplicationContext(), ZZ_A3_LAWPPSpecialThanks.class);
            intent.putExtra("IFCLOSE", true);
            intent.setFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
            screen.startActivity(intent);
            screen.overridePendingTransition(0, 0);
        }
        if (itemId == R.id.nav_why_ads) {
            TextToSpeech speech = screen.tts;
            if (speech != null) {
                speech.stop();
            }
            Intent intent = new Intent(screen.getApplicationContext(), ZZ_A4_MainMenuSCUGWhyAds.class);
            intent.putExtra("IFCLOSE", true);
            intent.setFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
            screen.startActivity(intent);
            screen.overridePendingTransition(0, 0);
        }
        if (itemId == R.id.nav_report_problem) {
            TextToSpeech speech = screen.tts;
            if (speech != null) {
                speech.stop();
            }
            Intent intent = new Intent(screen.getApplicationContext(), ZZ_A5_MainMenuSCUGReportProblem.class);
            intent.putExtra("IFCLOSE", true);
            intent.setFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
            screen.startActivity(intent);
            screen.overridePendingTransition(0, 0);
        }
        if (itemId == R.id.nav_tos) {
            TextToSpeech speech = screen.tts;
            if (speech != null) {
                speech.stop();
            }
            Intent intent = new Intent(screen.getApplicationContext(), ZZ_B1_MainMenuSCUGTOS.class);
            intent.putExtra("IFCLOSE", true);
            intent.setFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
            screen.startActivity(intent);
            screen.overridePendingTransition(0, 0);
        }
        if (itemId == R.id.nav_privacy) {
            TextToSpeech speech = screen.tts;
            if (speech != null) {
                speech.stop();
            }
            Intent intent = new Intent(screen.getApplicationContext(), ZZ_B2_MainMenuSCUGPrivacy.class);
            intent.putExtra("IFCLOSE", true);
            intent.setFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
            screen.startActivity(intent);
            screen.overridePendingTransition(0, 0);
        }
        if (itemId == R.id.nav_general_disclaimer) {
            TextToSpeech speech = screen.tts;
            if (speech != null) {
                speech.stop();
            }
            Intent intent = new Intent(screen.getApplicationContext(), ZZ_B3_MainMenuSCUGGeneralDisclaimer.class);
            intent.putExtra("IFCLOSE", true);
            intent.setFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
            screen.startActivity(intent);
            screen.overridePendingTransition(0, 0);
        }
        if (itemId == R.id.nav_licenses) {
            TextToSpeech speech = screen.tts;
            if (speech != null) {
                speech.stop();
            }
            Intent intent = new Intent(screen.getApplicationContext(), ZZ_B4_MainMenuSCUGLicenses.class);
            intent.putExtra("IFCLOSE", true);
            intent.setFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
            screen.startActivity(intent);
            screen.overridePendingTransition(0, 0);
        }
        // Speech is shut down, not just stopped, because the app is closing. The main activity
        // restarts on an empty task and receives the EXIT extra.
        if (itemId == R.id.exit_the_app) {
            TextToSpeech speech = screen.tts;
            if (speech != null) {
                speech.stop();
                screen.tts.shutdown();
            }
            // The current screen finishes before the main activity is started with flags that
            // clear the whole task.
            screen.finish();
            Intent intent = new Intent(screen.getApplicationContext(), AB_A1_MainActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            intent.putExtra("EXIT", true);
            intent.putExtra("IFCLOSE", true);
            screen.overridePendingTransition(0, 0);
            screen.startActivity(intent);
        }
        // Runs for every item that reaches this point, including exit and ids that matched no
        // block, so the drawer always closes and the selection is reported as handled.
        DrawerLayout drawer = (DrawerLayout)screen.findViewById(R.id.drawer_layout);
        drawer.closeStartDrawer();
        return true;
    }

    public void onLogEvent(String appId, String name, Bundle params) {
        // Role 24 records locally, and every other role forwards the event to a service
        // connection. Each path checks the app id before doing anything else.
        switch (this.type) {
            default: {
                ServiceConnector connector = (ServiceConnector)this.target;
                // With no app id, the event is dropped. An error is logged only if the connector
                // has a runtime, and nothing is logged otherwise.
                if (TextUtils.isEmpty(appId)) {
                    AnalyticsCore runtime = connector.runtime;
                    if (runtime == null) return;
                    AnalyticsLog log = runtime.logger;
                    AnalyticsCore.checkComponent(log);
                    log.error.log("AppId not known when logging event", name);
                    return;
                }
                // Events with an app id are logged by a LogEventTask on the connector's executor,
                // not on the calling thread.
                connector.executor().execute(new LogEventTask(this, appId, name, params));
                return;
            }
            case 24: 
        }
        EventRecorder recorder = (EventRecorder)this.target;
        if (!TextUtils.isEmpty(appId)) {
            // Calling getClass on recorder and clock only forces a NullPointerException when
            // either is null.
            recorder.getClass();
            // On this side, only calls without an app id are accepted, and any other call throws.
            throw new IllegalStateException("Unexpected call on client side");
        }
        ((AnalyticsCore)recorder.owner).clock.getClass();
        // Records an "_err" event with origin "auto", stamped with the current wall-clock time.
        recorder.recordEvent("auto", "_err", params, true, true, System.currentTimeMillis());
    }

    public void recordScreenView(String name, Bundle params) {
        AnalyticsCore core = (AnalyticsCore)this.target;
        TaskScheduler scheduler = core.scheduler;
        AnalyticsStore store = core.store;
        // The scheduler's thread check runs before anything else, so calls from another thread are
        // caught there. Client-side instances then return without recording.
        AnalyticsCore.checkComponent(scheduler);
        scheduler.verifyThread();
        if (core.isClientSide()) {
            return;
        }
        String data = null;
        // Encodes the screen as a relative URI with the name as path, or "auto" when the name is
        // empty, and each bundle entry read with getString as a query parameter. For example, name
        // "" with {id="7"} gives "auto?id=7". An empty bundle leaves data null, and nothing is
        // stored.
        if (!params.isEmpty()) {
            String path = name.isEmpty() ? "auto" : name;
            Uri.Builder builder = new Uri.Builder();
            builder.path(path);
            for (String key : params.keySet()) {
                builder.appendQueryParameter(key, params.getString(key));
            }
            data = builder.build().toString();
        }
        if (TextUtils.isEmpty(data)) {
            return;
        }
        AnalyticsCore.checkStore(store);
        // The data is stored before the time. isSessionActive and isIntervalElapsed read only the
        // time, which stays 0 until the first screen is recorded.
        store.lastScreenData.set(data);
        LongPreference lastTime = store.lastScreenTime;
        core.clock.getClass();
        lastTime.set(System.currentTimeMillis());
    }

    /**
     * True only if a screen has been recorded and strictly more than the configured
     * RECORD_INTERVAL has passed since. For example, a last time of 1000, now 5000 and an interval
     * of 3000 gives 4000 > 3000, which is true, while a difference of exactly 3000 gives false.
     */
    public boolean isIntervalElapsed() {
        if (this.isSessionActive()) {
            AnalyticsCore core = (AnalyticsCore)this.target;
            core.clock.getClass();
            long now = System.currentTimeMillis();
            AnalyticsStore store = core.store;
            AnalyticsCore.checkStore(store);
            // The interval is compared against a wall-clock difference, so it is read in the same
            // units as the stored time.
            return now - store.lastScreenTime.get() > core.config.getLongValue(null, Flags.RECORD_INTERVAL);
        }
        return false;
    }

    @Override
    public void onCancel() {
        ((u0_2)this.target).a();
    }

    @Override
    public void onPostMessage(WebView view, InvocationHandler message, Uri sourceOrigin, boolean isMainFrame, InvocationHandler replyProxy) {
        // The message, its ports and later its payload arrive as raw invocation handlers and must
        // be cast to boundary interfaces before use. Each port is wrapped in its own role-23
        // ValueHolder.
        WebMessageBoundaryInterface webMessage = (WebMessageBoundaryInterface)BoundaryCast.castTo(WebMessageBoundaryInterface.class, message);
        InvocationHandler[] ports = webMessage.getPorts();
        ValueHolder[] portHolders = new ValueHolder[ports.length];
        for (int i = 0; i < ports.length; ++i) {
            InvocationHandler port = ports[i];
            ValueHolder holder = new ValueHolder(23, false);
            holder.value = (WebMessagePortBoundaryInterface)BoundaryCast.castTo(WebMessagePortBoundaryInterface.class, port);
            portHolders[i] = holder;
        }
        MessagePayload payload = null;
        // When array buffers are supported, the payload's type picks the accessor: 1 gives bytes,
        // 0 gives a string, and any other type leaves payload null. Without that feature, the
        // message's data is read as a string.
        if (FeatureSupport.MESSAGE_ARRAY_BUFFER.isSupported()) {
            WebMessagePayloadBoundaryInterface boundaryPayload = (WebMessagePayloadBoundaryInterface)BoundaryCast.castTo(WebMessagePayloadBoundaryInterface.class, webMessage.getMessagePayload());
            int payloadType = boundaryPayload.getType();
            switch (payloadType) {
                default: {
                    break;
                }
                case 1: {
                    byte[] bytes = boundaryPayload.getAsArrayBuffer();
                    payload = new MessagePayload(bytes);
                    break;
                }
                case 0: {
                    String text = boundaryPayload.getAsString();
                    payload = new MessagePayload(text);
                }
            }
        } else {
            String data = webMessage.getData();
            payload = new MessagePayload(data);
        }
        // Messages whose payload type was not recognised are ignored without any error.
        if (payload == null) return;
        IsomorphicObjectBoundaryInterface replyBoundary = (JsReplyProxyBoundaryInterface)BoundaryCast.castTo(JsReplyProxyBoundaryInterface.class, replyProxy);
        ReplyProxy peer = (ReplyProxy)replyBoundary.getOrCreatePeer(new PeerFactory(1, replyBoundary));
        SessionService service = (SessionService)((yh0)this.target).y;
        // Only string payloads are accepted from here on, and a binary payload throws
        // IllegalStateException instead of being parsed.
        if (payload.type != 0) {
            Object[] typeNames = new Object[]{payload.type != 0 ? (payload.type != 1 ? "Unknown" : "ArrayBuffer") : "String", "String"};
            throw new IllegalStateException(String.format("Wrong data accessor type detected. %s expected, but got %s", typeNames));
        }
        String json = payload.text;
        try {
            // Expects JSON such as {"method":"startSession","data":{"adSessionId":"x"}}. A missing
            // key or malformed text raises JSONException, which is logged and does not reach the
            // caller.
            JSONObject object = new JSONObject(json);
            String method = object.getString("method");
            String adSessionId = object.getJSONObject("data").getString("adSessionId");
            if (method.equals("startSession")) {
                SessionService.startSession(service, adSessionId);
            } else {
                // Any method other than startSession or finishSession is ignored.
                if (!method.equals("finishSession")) return;
                HashMap activeSessions = (HashMap)service.activeSessions;
                co0 session = (co0)activeSessions.get(adSessionId);
                // Finishing an unknown id does nothing. A known session is finished first and then
                // removed from the map, so it can be finished only once.
                if (session == null) return;
                session.finish();
                activeSessions.remove(adSessionId);
            }
        }
        catch (JSONException e) {
            p61.h("Error parsing JS message in JavaScriptSessionService.", e);
        }
    }

    public boolean isSessionActive() {
        AnalyticsStore store = ((AnalyticsCore)this.target).store;
        AnalyticsCore.checkStore(store);
        // Any stored time above zero counts as an active session, and 0 means no screen has been
        // recorded yet.
        return store.lastScreenTime.get() > 0L;
    }

    @Override
    public void onDataChange(DataSnapshot snapshot) {
        // Rebuilds ten cached lists of resource titles from the snapshot's children. Each category
        // has its own editor and counter, so its keys are numbered from 0 with no gaps.
        AB_A3_MainActivityUpdateScreen screen = (AB_A3_MainActivityUpdateScreen)this.target;
        SharedPreferences.Editor editor1a = screen.prefs.edit();
        SharedPreferences.Editor editor1b = screen.prefs.edit();
        SharedPreferences.Editor editor1c = screen.prefs.edit();
        SharedPreferences.Editor editor2a = screen.prefs.edit();
        SharedPreferences.Editor editor3a = screen.prefs.edit();
        SharedPreferences.Editor editor4a = screen.prefs.edit();
        SharedPreferences.Editor editor5a = screen.prefs.edit();
        SharedPreferences.Editor editor6a = screen.prefs.edit();
        SharedPreferences.Editor editor7a = screen.prefs.edit();
        SharedPreferences.Editor editor8a = screen.prefs.edit();
        int count1a = 0;
        int count1b = 0;
        int count1c = 0;
        int count2a = 0;
        int count3a = 0;
        int count4a = 0;
        int count5a = 0;
        int count6a = 0;
        int count7a = 0;
        int count8a = 0;
        for (NamedNode entry : (Iterable<NamedNode>)(IndexedNode)snapshot.indexedNode) {
            ((DatabaseReference)snapshot.reference).child(entry.name.key);
            // Each child is converted to a ResourceText, and its text is split on "@@" plus any
            // spaces that follow. "3a@@ Clinic" gives ["3a", "Clinic"], while "3a@@Clinic@@x"
            // gives three parts and "3a@@" gives one, since trailing empty strings are dropped.
            // Only exactly two parts are used.
            String resText = ((ResourceText)CustomClassMapper.convertToCustomClass(IndexedNode.from(entry.node).node.getValue(), ResourceText.class)).getA_ResText();
            ArrayList parts = new ArrayList<>(Arrays.asList(resText.split("@@[ ]*")));
            if (parts.size() == 2) {
                String code = (String)parts.get(0);
                String title = (String)parts.get(1);
                // The checks are substring tests and are not exclusive, so a code such as "1a2a"
                // stores its title in both the 1a and 2a lists. A code with none of the tags is
                // skipped.
                if (code.contains("1a")) {
                    editor1a.putString("hoshclRes_TitleText_" + count1a, title);
                    count1a++;
                }
                if (code.contains("1b")) {
                    editor1b.putString("hofoseRes_TitleText_" + count1b, title);
                    count1b++;
                }
                if (code.contains("1c")) {
                    editor1c.putString("hotrhoRes_TitleText_" + count1c, title);
                    count1c++;
                }
                if (code.contains("2a")) {
                    editor2a.putString("alhoRes_TitleText_" + count2a, title);
                    count2a++;
                }
                if (code.contains("3a")) {
                    editor3a.putString("sipaRes_TitleText_" + count3a, title);
                    count3a++;
                }
                if (code.contains("4a")) {
                    editor4a.putString("veteRes_TitleText_" + count4a, title);
                    count4a++;
                }
                if (code.contains("5a")) {
                    editor5a.putString("youtRes_TitleText_" + count5a, title);
                    count5a++;
                }
                if (code.contains("6a")) {
                    editor6a.putString("voluRes_TitleText_" + count6a, title);
                    count6a++;
                }
                if (code.contains("7a")) {
                    editor7a.putString("emerRes_TitleText_" + count7a, title);
                    count7a++;
                }
                if (code.contains("8a")) {
                    editor8a.putString("teRes_TitleText_" + count8a, title);
                    count8a++;
                }
            }
        }
        // Each editor's commit writes synchronously. Title keys numbered at or above the new count
        // are not removed, so the size keys written next are what record how many titles are
        // current.
        editor1a.commit();
        editor1b.commit();
        editor1c.commit();
        editor2a.commit();
        editor3a.commit();
        editor4a.commit();
        editor5a.commit();
        editor6a.commit();
        editor7a.commit();
        editor8a.commit();
        // Sizes are written after the titles, and a category with no matching entries gets size 0.
        SharedPrefsWriter.putInt(screen.prefs, "hoshclRes_Size", count1a);
        SharedPrefsWriter.putInt(screen.prefs, "hofoseRes_Size", count1b);
        SharedPrefsWriter.putInt(screen.prefs, "hotrhoRes_Size", count1c);
        SharedPrefsWriter.putInt(screen.prefs, "alhoRes_Size", count2a);
        SharedPrefsWriter.putInt(screen.prefs, "sipaRes_Size", count3a);
        SharedPrefsWriter.putInt(screen.prefs, "veteRes_Size", count4a);
        SharedPrefsWriter.putInt(screen.prefs, "youtRes_Size", count5a);
        SharedPrefsWriter.putInt(screen.prefs, "voluRes_Size", count6a);
        SharedPrefsWriter.putInt(screen.prefs, "emerRes_Size", count7a);
        SharedPrefsWriter.putInt(screen.prefs, "teRes_Size", count8a);
    }

    @Override
    public void onPanelPrepare(MenuBuilder menuModel) {
        switch (this.type) {
            // Every role except 11 drives an options menu through a toolbar action bar. Role 11
            // falls through and does nothing.
            default: {
                ToolbarActionBar controller = (ToolbarActionBar)this.target;
                Window.Callback callback = controller.windowCallback;
                // When the overflow menu is not showing, the window callback is asked to prepare
                // the options panel, and only if it agrees is the menu reported opened under
                // feature id 108. When it is showing, the panel is reported closed instead.
                if (!controller.decorToolbar.toolbar.isOverflowMenuShowing()) {
                    if (!callback.onPreparePanel(Window.FEATURE_OPTIONS_PANEL, null, menuModel)) return;
                    callback.onMenuOpened(108, menuModel);
                    return;
                }
                callback.onPanelClosed(108, menuModel);
                return;
            }
            case 11: 
        }
    }

    /**
     * Builds a role-1 instance whose target is an AtomicBoolean starting at the given value, so
     * the flag can be read and changed atomically across threads.
     */
    public MultiCallback(boolean initial) {
        this.type = 1;
        this.target = new AtomicBoolean(initial);
    }

    /**
     * Builds a role-9 instance whose target is a Handler on the main looper, so anything posted to
     * it runs on the main thread.
     */
    public MultiCallback() {
        this.type = 9;
        this.target = new Handler(Looper.getMainLooper());
    }
}
