// Stand-in for the Mobile Ads client log (Play services ads): writes to the "Ads" log tag.
package adsutil;

import android.util.Log;

public final class AdsLog {
    public static void error(String message) {
        Log.e("Ads", message);
    }

    public static void warn(String message, Throwable error) {
        Log.w("Ads", message, error);
    }

    public static void info(String message) {
        Log.i("Ads", message);
    }
}
