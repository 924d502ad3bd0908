// Stand-in for com.google.android.material.internal.NavigationMenuPresenter (Material Components): shows a
// NavigationView's menu as a list of rows; a row click is ActionClickListener(0, this).
package com.google.android.material.internal;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.view.menu.MenuItemImpl;

import app.listeners.ActionClickListener;

public final class NavigationMenuPresenter {
    public final MenuBuilder menu;
    public final NavigationMenuAdapter adapter = new NavigationMenuAdapter(this);
    final View.OnClickListener onClickListener = new ActionClickListener(0, this);
    LinearLayout menuView;

    public NavigationMenuPresenter(MenuBuilder menu) {
        this.menu = menu;
    }

    public View getMenuView(Context context) {
        if (menuView == null) {
            menuView = new LinearLayout(context);
            menuView.setOrientation(LinearLayout.VERTICAL);
        }
        ScrollView scroll = new ScrollView(context);
        scroll.addView(menuView);
        return scroll;
    }

    public void updateMenuView() {
        adapter.update();
    }

    /** Builds one row per visible menu item into the presenter's list and keeps the checked item. */
    public static final class NavigationMenuAdapter {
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
            // Rebuilds every row each time; the real adapter updates a RecyclerView's items.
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

    /** A row holder of the menu list (a RecyclerView holder): declaration only. */
    public abstract static class ViewHolder {
        public ViewHolder(View itemView) {
        }
    }
}
