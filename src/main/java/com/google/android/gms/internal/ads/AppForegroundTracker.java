/*
 * Tracks whether the app is in the foreground from activity lifecycle callbacks, of which only
 * start and stop events act. A start marks the app foreground; a stop asks the system for this
 * process's importance and marks background unless it is foreground or b() returns true. Each
 * change updates y, and is reported through a() and the listener z only while x is set.
 */
package com.google.android.gms.internal.ads;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.os.Bundle;

public class AppForegroundTracker implements Application.ActivityLifecycleCallbacks {
    /**
     * Gates reporting; while false, y still tracks state but nothing is notified.
     */
    public boolean x;
    /**
     * Last known foreground state, compared against so an unchanged state is reported only once.
     */
    public boolean y;
    public no0 z;

    public boolean b() {
        return false;
    }

    public void a(boolean foreground) {
    }

    @Override
    public final void onActivityCreated(Activity activity, Bundle bundle) {
    }

    @Override
    public final void onActivityDestroyed(Activity activity) {
    }

    @Override
    public final void onActivityPaused(Activity activity) {
    }

    @Override
    public final void onActivityResumed(Activity activity) {
    }

    @Override
    public final void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
    }

    @Override
    public final void onActivityStarted(Activity activity) {
        if (!this.y) {
            this.y = true;
            if (this.x) {
                a(true);
                no0 listener = this.z;
                if (listener != null) {
                    listener.onForegroundChanged(true);
                }
            }
        }
    }

    @Override
    public final void onActivityStopped(Activity activity) {
        ActivityManager.RunningAppProcessInfo runningAppProcessInfo = new ActivityManager.RunningAppProcessInfo();
        ActivityManager.getMyMemoryState(runningAppProcessInfo);
        boolean foreground = true;
        if (runningAppProcessInfo.importance != ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
            // b() returns false here, so any non-foreground importance means background unless a
            // subclass overrides it.
            if (!b()) {
                foreground = false;
            }
        }
        // Example: y true, importance not foreground, b() false, so foreground becomes false and
        // one background notice is sent.
        if (this.y != foreground) {
            this.y = foreground;
            if (this.x) {
                a(foreground);
                no0 listener = this.z;
                if (listener != null) {
                    listener.onForegroundChanged(foreground);
                }
            }
        }
    }
}
