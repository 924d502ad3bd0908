// Stand-in for androidx.preference.PreferenceGroup (AndroidX Preference): a preference holding others.
package androidx.preference;

import android.content.Context;
import android.util.AttributeSet;

import java.util.ArrayList;

import m1.v_2;

public class PreferenceGroup extends Preference {
    public final ArrayList<Preference> preferences = new ArrayList<>();

    public PreferenceGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void addPreference(Preference preference) {
        preferences.add(preference);
        if (manager != null) {
            preference.r(manager);
        }
    }

    /** findPreference: this group or a preference in it with the key, or null. */
    public Preference K(String key) {
        if (key.equals(getKey())) {
            return this;
        }
        for (Preference preference : preferences) {
            if (key.equals(preference.getKey())) {
                return preference;
            }
            if (preference instanceof PreferenceGroup) {
                Preference found = ((PreferenceGroup) preference).K(key);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Override
    public void r(v_2 manager) {
        super.r(manager);
        for (Preference preference : preferences) {
            preference.r(manager);
        }
    }

    @Override
    public void u() {
        super.u();
        for (Preference preference : preferences) {
            preference.u();
        }
    }
}
