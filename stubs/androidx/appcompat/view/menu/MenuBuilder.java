// Stand-in for androidx.appcompat.view.menu.MenuBuilder (AndroidX AppCompat): the items a menu resource
// inflates into; performing an item hands it to the menu's callback. No submenus, shortcuts or intents.
package androidx.appcompat.view.menu;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.SubMenu;

import androidx.appcompat.view.menu.MenuItemImpl;

import java.util.ArrayList;

/**
 * Keeps items in a plain list in the order they are added, unlike AndroidX, which places each new
 * item by its order value; here that value is only stored.
 */
public class MenuBuilder implements Menu {
    public final Context context;
    public final ArrayList<MenuItemImpl> items = new ArrayList<>();
    public Callback callback;

    public MenuBuilder(Context context) {
        this.context = context;
    }

    /**
     * Passes the item only to the callback and ignores presenter and flags; AndroidX first runs
     * the item's click listener and intent, then closes the menu unless the flags say not to.
     */
    public boolean performItemAction(MenuItemImpl item, Object presenter, int flags) {
        if (item == null || !item.isEnabled()) {
            return false;
        }
        return callback != null && callback.onNavigationItemSelected(this, item);
    }

    @Override public MenuItem add(int groupId, int itemId, int order, CharSequence title) {
        MenuItemImpl item = new MenuItemImpl(this, groupId, itemId, order, title);
        items.add(item);
        return item;
    }
    @Override public MenuItem add(CharSequence title) { return add(0, 0, 0, title); }
    @Override public MenuItem add(int titleRes) { return add(0, 0, 0, context.getText(titleRes)); }
    @Override public MenuItem add(int groupId, int itemId, int order, int titleRes) { return add(groupId, itemId, order, context.getText(titleRes)); }
    @Override public SubMenu addSubMenu(CharSequence title) { throw new UnsupportedOperationException(); }
    @Override public SubMenu addSubMenu(int titleRes) { throw new UnsupportedOperationException(); }
    @Override public SubMenu addSubMenu(int groupId, int itemId, int order, CharSequence title) { throw new UnsupportedOperationException(); }
    @Override public SubMenu addSubMenu(int groupId, int itemId, int order, int titleRes) { throw new UnsupportedOperationException(); }
    @Override public int addIntentOptions(int groupId, int itemId, int order, ComponentName caller, Intent[] specifics, Intent intent, int flags, MenuItem[] outSpecificItems) { throw new UnsupportedOperationException(); }
    @Override public void removeItem(int id) { items.remove(findItem(id)); }
    @Override public void removeGroup(int groupId) { items.removeIf(item -> item.getGroupId() == groupId); }
    @Override public void clear() { items.clear(); }
    /**
     * Ignores exclusive, unlike AndroidX, where the items of an exclusive group check like radio
     * buttons.
     */
    @Override public void setGroupCheckable(int group, boolean checkable, boolean exclusive) {
        for (MenuItemImpl item : items) if (item.getGroupId() == group) item.setCheckable(checkable);
    }
    @Override public void setGroupVisible(int group, boolean visible) {
        for (MenuItemImpl item : items) if (item.getGroupId() == group) item.setVisible(visible);
    }
    @Override public void setGroupEnabled(int group, boolean enabled) {
        for (MenuItemImpl item : items) if (item.getGroupId() == group) item.setEnabled(enabled);
    }
    @Override public boolean hasVisibleItems() {
        for (MenuItemImpl item : items) if (item.isVisible()) return true;
        return false;
    }
    @Override public MenuItem findItem(int id) {
        for (MenuItemImpl item : items) if (item.getItemId() == id) return item;
        return null;
    }
    @Override public int size() { return items.size(); }
    @Override public MenuItem getItem(int index) { return items.get(index); }
    @Override public void close() { }
    @Override public boolean performShortcut(int keyCode, KeyEvent event, int flags) { return false; }
    @Override public boolean isShortcutKey(int keyCode, KeyEvent event) { return false; }
    @Override public boolean performIdentifierAction(int id, int flags) { return performItemAction((MenuItemImpl) findItem(id), null, flags); }
    @Override public void setQwertyMode(boolean isQwerty) { }

    /** Hears a menu's item selections and mode changes. */
    public interface Callback {
        boolean onNavigationItemSelected(MenuBuilder menu, MenuItem item);

        void onPanelPrepare(MenuBuilder menu);
    }
}
