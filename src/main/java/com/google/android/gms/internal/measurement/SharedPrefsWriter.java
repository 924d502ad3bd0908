package com.google.android.gms.internal.measurement;

import android.content.SharedPreferences;

/** Writes one int and commits at once, so the next screen started reads the new value. */
public final class SharedPrefsWriter {
    /**
     * commit() writes synchronously; its boolean result is not read.
     */
    public static void putInt(SharedPreferences prefs, String key, int value) {
        prefs.edit().putInt(key, value).commit();
    }
}
