package prefs;

import android.content.Context;

/**
 * Name of the one shared-preferences file that every screen and the settings screen use: the
 * package name plus "_preferences".
 */
public final class PrefsNameProvider {
    public static String getPrefsName(Context context) {
        // For example, package "a.b" gives "a.b_preferences", the name PreferenceManager uses for
        // its default file.
        return context.getPackageName() + "_preferences";
    }
}
