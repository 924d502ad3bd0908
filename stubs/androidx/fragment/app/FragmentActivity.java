// Stand-in for androidx.fragment.app.FragmentActivity (AndroidX Fragment, with ComponentActivity's
// back dispatcher): a framework Activity whose fragments are the framework's own, so a <fragment>
// tag in a layout and the back stack work as Android runs them.
package androidx.fragment.app;

import android.app.Activity;

import androidx.activity.OnBackPressedDispatcher;

public class FragmentActivity extends Activity {
    private final OnBackPressedDispatcher onBackPressedDispatcher = new OnBackPressedDispatcher(super::onBackPressed);

    public final OnBackPressedDispatcher getOnBackPressedDispatcher() {
        return onBackPressedDispatcher;
    }

    /**
     * A new wrapper on each call; AndroidX returns the same manager.
     */
    public final FragmentManager getSupportFragmentManager() {
        return new FragmentManager(getFragmentManager());
    }

    @Override
    public void onBackPressed() {
        onBackPressedDispatcher.onBackPressed();
    }
}
