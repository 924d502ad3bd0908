// Stand-in for androidx.appcompat.app.ActionBar (AndroidX AppCompat): the action bar an activity's delegate holds.
package androidx.appcompat.app;

public abstract class ActionBar {
    /** Releases what the action bar holds; nothing here. */
    public void onDestroy() {
    }
}
