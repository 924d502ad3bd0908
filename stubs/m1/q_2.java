// Stand-in for androidx.preference.PreferenceFragmentCompat (AndroidX Preference, shrunk name q_2): a fragment
// that makes its PreferenceManager (s0), lets the subclass set the screen (X = onCreatePreferences) and lists
// one row per preference of that screen.
package m1;

import android.app.Activity;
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
import androidx.preference.Preference;
import androidx.preference.PreferenceScreen;

public abstract class q_2 extends Fragment {
    /** mPreferenceManager */
    public v_2 s0;
    /** mHavePrefs: a screen was set. */
    public boolean u0;
    /** mInitDone: the view exists. */
    public boolean v0;
    /** Message 1 lists the screen's preferences again. */
    public final Handler x0 = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                bindPreferences();
            }
        }
    };
    private LinearLayout listView;

    /** onCreatePreferences(rootKey) */
    public abstract void X(String rootKey);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        s0 = new v_2(R());
        Bundle args = getArguments();
        X(args != null ? args.getString("androidx.preference.PreferenceFragmentCompat.PREFERENCE_ROOT") : null);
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
        if (u0) {
            bindPreferences();
        }
        v0 = true;
    }

    private void bindPreferences() {
        PreferenceScreen screen = s0.g;
        if (screen != null && listView != null) {
            listView.removeAllViews();
            for (Preference preference : screen.preferences) {
                listView.addView(preference.getRowView(listView.getContext()));
            }
        }
    }

    /** requireContext() */
    public final Context R() {
        Context context = getContext();
        if (context == null) {
            throw new IllegalStateException("Fragment " + this + " not attached to a context.");
        }
        return context;
    }

    /** getContext() */
    public final Context n() {
        return getContext();
    }

    /** getActivity() */
    public final Activity l() {
        return getActivity();
    }
}
