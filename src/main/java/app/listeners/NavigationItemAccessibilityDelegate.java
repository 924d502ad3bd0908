package app.listeners;

import android.view.View;
import android.view.accessibility.AccessibilityNodeInfo;

import androidx.core.view.AccessibilityDelegateCompat;
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;
import com.google.android.material.internal.NavigationMenuPresenter;
import com.google.android.material.internal.NavigationMenuPresenter.NavigationMenuAdapter;

/**
 * Reports a navigation row's position to accessibility services as an item in a one-column
 * collection.
 */
public final class NavigationItemAccessibilityDelegate extends AccessibilityDelegateCompat {
    public final int position;
    public final NavigationMenuAdapter adapter;
    public final boolean selectable;

    public NavigationItemAccessibilityDelegate(NavigationMenuAdapter adapter, int position, boolean selectable) {
        this.adapter = adapter;
        this.position = position;
        this.selectable = selectable;
    }

    @Override
    public final void onInitializeAccessibilityNodeInfo(View view, AccessibilityNodeInfoCompat info) {
        super.onInitializeAccessibilityNodeInfo(view, info);
        NavigationMenuPresenter navigationMenuPresenter = adapter.presenter;
        // Starts from position and subtracts each earlier row of type 2 or 3, so 5 earlier rows
        // with 2 such rows give index 3.
        int adjustedPosition = position;
        // Rows of view type 2 or 3 before this one do not count towards its index
        for (int i = 0; i < position; i++) {
            if (navigationMenuPresenter.adapter.getItemViewType(i) == 2 || navigationMenuPresenter.adapter.getItemViewType(i) == 3) {
                adjustedPosition--;
            }
        }
        // Row and column spans are always 1, and the selected state follows the view at the moment
        // the info is built.
        info.mInfo.setCollectionItemInfo(AccessibilityNodeInfo.CollectionItemInfo.obtain(adjustedPosition, 1, 1, 1, selectable, view.isSelected()));
    }
}
