// Stand-in for NavigationMenuPresenter.NavigationMenuAdapter (Material Components): builds one row per visible
// menu item into the presenter's list and keeps the checked item.
package app.listeners;

import androidx.appcompat.view.menu.MenuItemImpl;

import com.google.android.material.internal.NavigationMenuItemView;

public final class NavigationMenuAdapter {
    public final NavigationMenuPresenter presenter;
    public boolean updateSuspended;
    private MenuItemImpl checkedItem;

    NavigationMenuAdapter(NavigationMenuPresenter presenter) {
        this.presenter = presenter;
    }

    void update() {
        if (updateSuspended || presenter.menuView == null) {
            return;
        }
        presenter.menuView.removeAllViews();
        for (MenuItemImpl item : presenter.menu.items) {
            if (item.isVisible()) {
                NavigationMenuItemView row = new NavigationMenuItemView(presenter.menuView.getContext(), item);
                row.setSelected(item.isChecked());
                row.setOnClickListener(presenter.onClickListener);
                presenter.menuView.addView(row);
            }
        }
    }

    public void setCheckedItem(MenuItemImpl item) {
        if (checkedItem == item || !item.isCheckable()) {
            return;
        }
        if (checkedItem != null) {
            checkedItem.setChecked(false);
        }
        checkedItem = item;
        item.setChecked(true);
    }

    /** Every row is a normal item row (view type 0): no headers, subheaders or separators. */
    public int getItemViewType(int position) {
        return 0;
    }
}
