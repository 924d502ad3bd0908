// Stand-in for com.google.android.material.internal.NavigationMenuPresenter (Material Components): shows a
// NavigationView's menu as a list of rows; a row click is ActionClickListener(0, this).
package app.listeners;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import menu.MenuModel;

public final class NavigationMenuPresenter {
    public final MenuModel menu;
    public final NavigationMenuAdapter adapter = new NavigationMenuAdapter(this);
    final View.OnClickListener onClickListener = new ActionClickListener(0, this);
    LinearLayout menuView;

    public NavigationMenuPresenter(MenuModel menu) {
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
}
