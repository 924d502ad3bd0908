// Stand-in for androidx.appcompat.app.WindowDecorActionBar (AndroidX AppCompat): the action bar a theme's window
// decor supplies; the app's NoActionBar theme never makes one.
package appcompat;

import actionbar.BaseActionBar;

public final class DecorActionBar extends BaseActionBar {
}
