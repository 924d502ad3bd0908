// Stand-in for androidx.preference.PreferenceManager (AndroidX Preference): the shared
// preferences a preference screen reads and writes, in the file prefs.PrefsNameProvider names.
package androidx.preference;

import android.content.Context;
import android.content.SharedPreferences;

import prefs.PrefsNameProvider;

public final class PreferenceManager {
    public final Context context;
    /** The editor shared while noCommit is set. */
    public SharedPreferences.Editor editor;
    /** Writes wait for the caller to apply editor. */
    public boolean noCommit;
    /** The screen shown. */
    public PreferenceScreen preferenceScreen;
    private SharedPreferences sharedPreferences;

    public PreferenceManager(Context context) {
        this.context = context;
    }

    public SharedPreferences getSharedPreferences() {
        if (sharedPreferences == null) {
            // The file name always comes from PrefsNameProvider, not AndroidX's
            // setSharedPreferencesName.
            sharedPreferences = context.getSharedPreferences(PrefsNameProvider.getPrefsName(context), Context.MODE_PRIVATE);
        }
        return sharedPreferences;
    }

    public SharedPreferences.Editor getEditor() {
        if (!noCommit) {
            return getSharedPreferences().edit();
        }
        if (editor == null) {
            editor = getSharedPreferences().edit();
        }
        return editor;
    }
}
