// Stand-in for androidx.preference.Preference (AndroidX Preference): one setting with key, title, summary and
// default value (android: attributes). Its row shows title and summary; a row click is
// ActionClickListener(19, this), which calls performClick.
package androidx.preference;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.listeners.ActionClickListener;

public class Preference {
    /** android:title, key, summary, defaultValue, in ascending attribute id order. */
    private static final int[] ATTRS = {android.R.attr.title, android.R.attr.key, android.R.attr.summary, android.R.attr.defaultValue};

    protected final Context context;
    protected PreferenceManager manager;
    private final String key;
    private final CharSequence title;
    private final CharSequence summary;
    protected final Object defaultValue;
    private TextView titleView;
    private TextView summaryView;

    public Preference(Context context, AttributeSet attrs) {
        this.context = context;
        TypedArray a = context.obtainStyledAttributes(attrs, ATTRS);
        title = a.getText(0);
        key = a.getString(1);
        summary = a.getText(2);
        defaultValue = a.hasValue(3) ? onGetDefaultValue(a, 3) : null;
        a.recycle();
    }

    protected Object onGetDefaultValue(TypedArray a, int index) {
        return null;
    }

    public String getKey() {
        return key;
    }

    public CharSequence getTitle() {
        return title;
    }

    public CharSequence getSummary() {
        return summary;
    }

    public void onAttachedToHierarchy(PreferenceManager manager) {
        this.manager = manager;
    }

    public void onDetached() {
    }

    /**
     * Only calls onClick; AndroidX's Preference also checks enabled, then asks its click listener
     * and starts its intent.
     */
    public void performClick(View view) {
        onClick();
    }

    protected void onClick() {
    }

    /** The row of this preference on its screen. */
    public View getRowView(Context context) {
        LinearLayout row = new LinearLayout(context);
        row.setOrientation(LinearLayout.HORIZONTAL);
        int pad = (int) (16 * context.getResources().getDisplayMetrics().density);
        row.setPadding(pad, pad / 2, pad, pad / 2);
        LinearLayout texts = new LinearLayout(context);
        texts.setOrientation(LinearLayout.VERTICAL);
        titleView = new TextView(context);
        titleView.setTextSize(18);
        summaryView = new TextView(context);
        texts.addView(titleView);
        texts.addView(summaryView);
        row.addView(texts, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        onAddWidget(row);
        row.setOnClickListener(new ActionClickListener(19, this));
        notifyChanged();
        return row;
    }

    protected void onAddWidget(LinearLayout row) {
    }

    /** Shows the current state on the row, if it has one. */
    protected void notifyChanged() {
        if (titleView != null) {
            titleView.setText(getTitle());
            CharSequence text = getSummary();
            summaryView.setText(text);
            summaryView.setVisibility(text != null ? View.VISIBLE : View.GONE);
        }
    }
}
