// Stand-in for androidx.preference.ListPreference (AndroidX Preference): a choice among entries, stored as the
// chosen entry value; a click opens a dialog listing the entries. A "%s" in the summary shows the chosen entry.
package androidx.preference;

import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.TypedArray;
import android.util.AttributeSet;

public class ListPreference extends Preference {
    /** android:entries, entryValues, in ascending attribute id order. */
    private static final int[] ATTRS = {android.R.attr.entries, android.R.attr.entryValues};

    private final CharSequence[] entries;
    private final CharSequence[] entryValues;

    public ListPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, ATTRS);
        entries = a.getTextArray(0);
        entryValues = a.getTextArray(1);
        a.recycle();
    }

    @Override
    protected Object onGetDefaultValue(TypedArray a, int index) {
        return a.getString(index);
    }

    public String getValue() {
        return manager.getSharedPreferences().getString(getKey(), (String) defaultValue);
    }

    public void setValue(String value) {
        SharedPreferences.Editor editor = manager.getEditor();
        editor.putString(getKey(), value);
        if (!manager.noCommit) {
            editor.apply();
        }
        notifyChanged();
    }

    private int findIndexOfValue(String value) {
        for (int i = entryValues.length - 1; i >= 0; i--) {
            if (entryValues[i].toString().equals(value)) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public CharSequence getSummary() {
        CharSequence summary = super.getSummary();
        int index = findIndexOfValue(getValue());
        // When no entry value matches the stored value, this stub returns the summary unformatted,
        // "%s" and all, unlike AndroidX ListPreference, which formats it with an empty string in
        // place of the entry.
        if (summary == null || index < 0) {
            return summary;
        }
        return String.format(summary.toString(), entries[index]);
    }

    @Override
    protected void onClick() {
        new AlertDialog.Builder(context)
                .setTitle(getTitle())
                .setSingleChoiceItems(entries, findIndexOfValue(getValue()), (dialog, which) -> {
                    setValue(entryValues[which].toString());
                    dialog.dismiss();
                })
                .setNegativeButton(android.R.string.cancel, null)
                .show();
    }
}
