// Stand-in for androidx.appcompat.app.AppCompatDelegateImpl (AndroidX AppCompat): the activity's action bar
// holder, which the main menu fills with a ToolbarActionBar (setSupportActionBar).
package androidx.appcompat.app;

import android.app.Activity;
import android.view.MenuInflater;
import android.view.Window;

import androidx.appcompat.app.ActionBar;

public final class AppCompatDelegateImpl {
    public final Object host;
    public ActionBar actionBar;
    public MenuInflater menuInflater;
    public CharSequence title;
    public final WindowCallback windowCallback;

    public AppCompatDelegateImpl(Activity host) {
        this.host = host;
        this.windowCallback = new WindowCallback(host.getWindow().getCallback());
    }

    /** The theme has no window action bar (NoActionBar), so there is none to create. */
    public void ensureActionBar() {
    }

    /** There is no options menu to rebuild. */
    public void invalidateOptionsMenu() {
    }

    /**
     * Stand-in for AppCompatWindowCallback: the window's callback (the activity) and the action bar's menu
     * callback beside it.
     */
    public static final class WindowCallback {
        public final Window.Callback wrapped;
        public Object actionBarCallback;

        WindowCallback(Window.Callback wrapped) {
            this.wrapped = wrapped;
        }
    }
}
