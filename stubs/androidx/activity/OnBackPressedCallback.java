// Stand-in for androidx.activity.OnBackPressedCallback (AndroidX Activity): a back-press handler
// that an OnBackPressedDispatcher calls while it is enabled, until it is removed.
package androidx.activity;

public abstract class OnBackPressedCallback {
    boolean enabled;
    OnBackPressedDispatcher dispatcher;

    public OnBackPressedCallback(boolean enabled) {
        this.enabled = enabled;
    }

    public abstract void handleOnBackPressed();

    public final void remove() {
        if (dispatcher != null) {
            dispatcher.callbacks.remove(this);
            dispatcher = null;
        }
    }
}
