// Stand-in for androidx.appcompat.app.ActionBar (AndroidX AppCompat): the action bar an activity's delegate holds.
package actionbar;

public abstract class BaseActionBar {
    /** Releases what the action bar holds; nothing here. */
    public void onDestroy() {
    }
}
