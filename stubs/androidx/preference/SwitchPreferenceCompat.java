// Stand-in for androidx.preference.SwitchPreferenceCompat (AndroidX Preference): an on/off setting stored as a
// boolean; a click flips it.
package androidx.preference;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.Switch;

public class SwitchPreferenceCompat extends Preference {
    private Switch widget;

    public SwitchPreferenceCompat(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected Object onGetDefaultValue(TypedArray a, int index) {
        return a.getBoolean(index, false);
    }

    public boolean isChecked() {
        return manager.getSharedPreferences().getBoolean(getKey(), defaultValue != null && (Boolean) defaultValue);
    }

    public void setChecked(boolean checked) {
        SharedPreferences.Editor editor = manager.getEditor();
        editor.putBoolean(getKey(), checked);
        if (!manager.noCommit) {
            editor.apply();
        }
        notifyChanged();
    }

    @Override
    protected void onClick() {
        setChecked(!isChecked());
    }

    @Override
    protected void onAddWidget(LinearLayout row) {
        // Uses the framework Switch, whereas AndroidX SwitchPreferenceCompat shows a SwitchCompat.
        widget = new Switch(row.getContext());
        widget.setClickable(false);
        widget.setFocusable(false);
        row.addView(widget);
    }

    @Override
    protected void notifyChanged() {
        super.notifyChanged();
        if (widget != null) {
            widget.setChecked(isChecked());
        }
    }
}
