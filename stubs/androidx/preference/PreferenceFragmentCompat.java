// Stand-in for androidx.preference.PreferenceFragmentCompat (AndroidX Preference): a fragment that makes
// its PreferenceManager, lets the subclass set the screen (onCreatePreferences) and lists one row per
// preference of that screen.
package androidx.preference;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.fragment.app.Fragment;

public abstract class PreferenceFragmentCompat extends Fragment {
    public PreferenceManager preferenceManager;
    /** A screen was set. */
    public boolean havePrefs;
    /** The view exists. */
    public boolean initDone;
    /** Message 1 lists the screen's preferences again. */
    public final Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                bindPreferences();
            }
        }
    };
    private LinearLayout listView;

    /**
     * Takes only the root key here, whereas the AndroidX method is onCreatePreferences(Bundle
     * savedInstanceState, String rootKey).
     */
    public abstract void onCreatePreferences(String rootKey);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        preferenceManager = new PreferenceManager(requireContext());
        Bundle args = getArguments();
        onCreatePreferences(args != null ? args.getString("androidx.preference.PreferenceFragmentCompat.PREFERENCE_ROOT") : null);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        listView = new LinearLayout(inflater.getContext());
        listView.setOrientation(LinearLayout.VERTICAL);
        ScrollView scroll = new ScrollView(inflater.getContext());
        scroll.setBackgroundColor(0xFFFFFFFF);
        scroll.addView(listView);
        return scroll;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (havePrefs) {
            bindPreferences();
        }
        initDone = true;
    }

    private void bindPreferences() {
        PreferenceScreen screen = preferenceManager.preferenceScreen;
        if (screen != null && listView != null) {
            listView.removeAllViews();
            // Only the screen's direct children get rows, so a nested group gets one row and its
            // members none; AndroidX flattens nested groups into the list.
            for (Preference preference : screen.preferences) {
                listView.addView(preference.getRowView(listView.getContext()));
            }
        }
    }

    public final Context requireContext() {
        Context context = getContext();
        if (context == null) {
            throw new IllegalStateException("Fragment " + this + " not attached to a context.");
        }
        return context;
    }
}
