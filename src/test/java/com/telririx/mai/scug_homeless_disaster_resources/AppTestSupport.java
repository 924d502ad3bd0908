package com.telririx.mai.scug_homeless_disaster_resources;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.speech.tts.TextToSpeech;
import android.view.View;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowTextToSpeech;
import org.robolectric.util.ReflectionHelpers;

import java.security.Permission;

import prefs.PrefsNameProvider;

/** Shared steps of the tests and the start launcher. */
final class AppTestSupport {
    static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PrefsNameProvider.getPrefsName(context), Context.MODE_PRIVATE);
    }

    /** The prefs a passed update writes (the integrity check itself always refuses here). */
    static SharedPreferences behindCheck(Context context) {
        SharedPreferences prefs = prefs(context);
        // Accepted terms plus download 1 make the launcher skip the terms and update screens.
        prefs.edit().putBoolean("statementTOSPrivacyGeneralDisclaimer_2025-09-03", true).putInt("download", 1).commit();
        return prefs;
    }

    /** The launcher's System.exit ends the app; here it throws instead, so the test JVM lives on. */
    static void blockExit() {
        // Installed only once per JVM; later calls keep the first manager.
        if (System.getSecurityManager() == null) {
            System.setSecurityManager(new SecurityManager() {
                @Override public void checkExit(int status) {
                    // Only an exit called from the launcher's stack is blocked; other callers may
                    // exit.
                    for (StackTraceElement caller : Thread.currentThread().getStackTrace()) {
                        if (caller.getClassName().equals(AB_A1_MainActivity.class.getName())) throw new SecurityException("exit " + status);
                    }
                }
                // Every other permission is allowed, so installing this manager changes nothing
                // else in the tests.
                @Override public void checkPermission(Permission perm) { }
                @Override public void checkPermission(Permission perm, Object context) { }
            });
        }
    }

    /** Runs the main thread until the activity starts another one (background reads included). */
    static Intent nextStarted(Activity activity) {
        // Bounded at 5 seconds, polling every 20 ms so that real background threads can post back
        // to the main looper.
        for (long end = System.currentTimeMillis() + 5000; System.currentTimeMillis() < end; ) {
            shadowOf(Looper.getMainLooper()).idle();
            // Reading the intent consumes it, so a second call sees the next one.
            Intent next = shadowOf(activity).getNextStartedActivity();
            if (next != null) {
                return next;
            }
            try { Thread.sleep(20); } catch (InterruptedException e) { throw new RuntimeException(e); }
        }
        // No new activity within the time limit.
        return null;
    }

    static Activity start(Intent intent) throws ClassNotFoundException {
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        // setup() takes the activity through create, start and resume.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    static Activity follow(Activity activity) throws ClassNotFoundException {
        Intent next = nextStarted(activity);
        return next == null ? null : start(next);
    }

    static void click(Activity activity, int id) {
        View view = activity.findViewById(id);
        view.performClick();
    }

    /** The device's speech engine becomes ready: the listener the screen gave it runs. */
    static String speak(TextToSpeech tts) {
        // Runs the screen's init listener directly with SUCCESS, as a real engine would when
        // ready.
        shadowOf(tts).getOnInitListener().onInit(TextToSpeech.SUCCESS);
        return shadowOf(tts).getLastSpokenText();
    }

    static String speakLatest() {
        return speak(ShadowTextToSpeech.getLastTextToSpeechInstance());
    }

    /** The rate set on the engine, in percent (TextToSpeech keeps it in its params). */
    static int rate(TextToSpeech tts) {
        // Reads a private field by reflection; the rate is kept in percent, so 1.25f reads as 125.
        return ((android.os.Bundle) ReflectionHelpers.getField(tts, "mParams")).getInt("rate");
    }
}
