// Stand-in for androidx.appcompat.widget.Toolbar (AndroidX AppCompat): a row with the navigation button
// (the drawer toggle's icon and click) and the title; it has no action menu.
package androidx.appcompat.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.view.menu.MenuItemImpl;

public class Toolbar extends LinearLayout {
    /** Holds the item whose action view is expanded; no item here has an action view. */
    public ExpandedActionViewMenuPresenter mExpandedMenuPresenter;

    private final ImageButton navButton;
    private final TextView titleView;

    public Toolbar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        navButton = new ImageButton(context);
        navButton.setVisibility(GONE);
        addView(navButton);
        titleView = new TextView(context);
        titleView.setTextSize(20);
        addView(titleView);
    }

    public static class ExpandedActionViewMenuPresenter {
        public MenuItemImpl mCurrentExpandedItem;
    }

    public void setTitle(CharSequence title) {
        titleView.setText(title);
    }

    public void setNavigationIcon(Drawable icon) {
        navButton.setImageDrawable(icon);
        navButton.setVisibility(icon != null ? VISIBLE : GONE);
    }

    public void setNavigationContentDescription(int resId) {
        navButton.setContentDescription(resId != 0 ? getContext().getText(resId) : null);
    }

    public void setNavigationOnClickListener(View.OnClickListener listener) {
        navButton.setOnClickListener(listener);
    }

    /** The back callback only collapses an expanded action view, which never exists here. */
    public void setBackInvokedCallbackEnabled(boolean enabled) {
    }

    /**
     * Always false here, while AppCompat's Toolbar reports whether its overflow menu is open.
     */
    public boolean isOverflowMenuShowing() {
        return false;
    }
}
