// Stand-in for com.google.android.material.internal.NavigationMenuItemView (Material Components): one drawer
// row, showing its item's title.
package com.google.android.material.internal;

import android.content.Context;
import android.widget.TextView;

import androidx.appcompat.view.menu.MenuItemImpl;

public class NavigationMenuItemView extends TextView {
    private final MenuItemImpl itemData;

    /**
     * Shows only the item's title as plain text, while the library row also shows the item's icon.
     */
    public NavigationMenuItemView(Context context, MenuItemImpl itemData) {
        super(context);
        this.itemData = itemData;
        setText(itemData.getTitle());
        setTextSize(16);
        int pad = (int) (16 * context.getResources().getDisplayMetrics().density);
        setPadding(pad, pad / 2, pad, pad / 2);
    }

    public MenuItemImpl getItemData() {
        return itemData;
    }
}
