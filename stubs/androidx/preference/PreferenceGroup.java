// Stand-in for androidx.preference.PreferenceGroup (AndroidX Preference): a preference holding others.
package androidx.preference;

import android.content.Context;
import android.util.AttributeSet;

import java.util.ArrayList;


public class PreferenceGroup extends Preference {
    public final ArrayList<Preference> preferences = new ArrayList<>();

    public PreferenceGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Returns nothing, whereas the AndroidX method returns a boolean.
     */
    public void addPreference(Preference preference) {
        preferences.add(preference);
        if (manager != null) {
            preference.onAttachedToHierarchy(manager);
        }
    }

    /** this group or a preference in it with the key, or null. */
    public Preference findPreference(String key) {
        // A null key throws NullPointerException here, whereas AndroidX throws
        // IllegalArgumentException.
        if (key.equals(getKey())) {
            return this;
        }
        for (Preference preference : preferences) {
            if (key.equals(preference.getKey())) {
                return preference;
            }
            if (preference instanceof PreferenceGroup) {
                Preference found = ((PreferenceGroup) preference).findPreference(key);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Override
    public void onAttachedToHierarchy(PreferenceManager manager) {
        super.onAttachedToHierarchy(manager);
        for (Preference preference : preferences) {
            preference.onAttachedToHierarchy(manager);
        }
    }

    @Override
    public void onDetached() {
        super.onDetached();
        for (Preference preference : preferences) {
            preference.onDetached();
        }
    }
}
