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
import app.listeners.NavigationMenuPresenter;
import menu.MenuModel;
import navigation.NavigationItemListener;

public class NavigationView extends FrameLayout {
    public NavigationItemListener G;
    private final MenuModel menu;

    public NavigationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(0xFFFFFFFF);
        menu = new MenuModel(context);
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

    public void setNavigationItemSelectedListener(NavigationItemListener listener) {
        G = listener;
    }
}
