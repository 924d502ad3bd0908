// Stand-in for androidx.preference.PreferenceManager (AndroidX Preference, shrunk name v_2): the shared
// preferences a preference screen reads and writes, in the file prefs.PrefsNameProvider names.
package m1;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.preference.PreferenceScreen;

import prefs.PrefsNameProvider;

public final class v_2 {
    public final Context context;
    /** mEditor: the editor shared while e (mNoCommit) is set. */
    public SharedPreferences.Editor d;
    /** mNoCommit: writes wait for the caller to apply d. */
    public boolean e;
    /** mPreferenceScreen: the screen shown. */
    public PreferenceScreen g;
    private SharedPreferences sharedPreferences;

    public v_2(Context context) {
        this.context = context;
    }

    public SharedPreferences getSharedPreferences() {
        if (sharedPreferences == null) {
            sharedPreferences = context.getSharedPreferences(PrefsNameProvider.getPrefsName(context), Context.MODE_PRIVATE);
        }
        return sharedPreferences;
    }

    public SharedPreferences.Editor getEditor() {
        if (!e) {
            return getSharedPreferences().edit();
        }
        if (d == null) {
            d = getSharedPreferences().edit();
        }
        return d;
    }
}
