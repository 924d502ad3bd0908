// Stand-in for androidx.appcompat.app.WindowDecorActionBar (AndroidX AppCompat): the action bar a theme's window
// decor supplies; the app's NoActionBar theme never makes one.
package androidx.appcompat.app;

import androidx.appcompat.app.ActionBar;

public final class WindowDecorActionBar extends ActionBar {
}
