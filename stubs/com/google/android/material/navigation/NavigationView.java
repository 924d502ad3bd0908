// Stand-in for com.google.android.material.navigation.NavigationView (Material Components): the drawer panel.
// It inflates its app:menu resource and shows one row per visible item; the menu's callback is
// MultiCallback(11, this), which hands a selection to the listener G.
package com.google.android.material.navigation;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Menu;
import android.view.MenuInflater;
import android.widget.FrameLayout;

import app.dispatch.MultiCallback;
import com.google.android.material.internal.NavigationMenuPresenter;
import androidx.appcompat.view.menu.MenuBuilder;

public class NavigationView extends FrameLayout {
    public OnNavigationItemSelectedListener G;
    private final MenuBuilder menu;

    public NavigationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Fixed white; the real view takes its background from the theme.
        setBackgroundColor(0xFFFFFFFF);
        menu = new MenuBuilder(context);
        menu.callback = new MultiCallback(11, this);
        NavigationMenuPresenter presenter = new NavigationMenuPresenter(menu);
        addView(presenter.getMenuView(context));
        int[] menuAttr = {context.getResources().getIdentifier("menu", "attr", context.getPackageName())};
        TypedArray a = context.obtainStyledAttributes(attrs, menuAttr);
        int menuRes = a.getResourceId(0, 0);
        a.recycle();
        if (menuRes != 0) {
            presenter.adapter.updateSuspended = true;
            new MenuInflater(context).inflate(menuRes, menu);
            presenter.adapter.updateSuspended = false;
        }
        presenter.updateMenuView();
    }

    public Menu getMenu() {
        return menu;
    }

    public void setNavigationItemSelectedListener(OnNavigationItemSelectedListener listener) {
        G = listener;
    }

    /** Marks the drawer's listener. The app's item handler is MultiCallback role 11, so it declares no method. */
    public interface OnNavigationItemSelectedListener {
    }
}
