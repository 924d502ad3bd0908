// Stand-in for androidx.appcompat.view.menu.MenuBuilder.Callback (AndroidX AppCompat): hears a menu's item
// selections and mode changes.
package menu;

import android.view.MenuItem;

public interface MenuCallback {
    boolean onNavigationItemSelected(MenuModel menu, MenuItem item);

    void onPanelPrepare(MenuModel menu);
}
