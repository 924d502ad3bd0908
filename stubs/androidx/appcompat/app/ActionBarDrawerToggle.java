// Stand-in for androidx.appcompat.app.ActionBarDrawerToggle (AndroidX AppCompat): puts the drawer icon on the
// toolbar, whose click is ActionClickListener(15, this), and follows the drawer's state.
package androidx.appcompat.app;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;

import app.listeners.ActionClickListener;
import androidx.appcompat.graphics.drawable.DrawerArrowDrawable;

public class ActionBarDrawerToggle implements DrawerLayout.DrawerListener {
    public final DrawerLayout mDrawerLayout;
    public final Delegate delegate;
    public final DrawerArrowDrawable arrowDrawable = new DrawerArrowDrawable();
    /** Content descriptions of the icon (string ids); 0: none. */
    public int openDescription;
    public int closeDescription;
    public boolean warnedNoIcon;

    public ActionBarDrawerToggle(Activity activity, DrawerLayout drawerLayout, Toolbar toolbar) {
        mDrawerLayout = drawerLayout;
        delegate = new ToolbarDelegate(toolbar);
        toolbar.setNavigationOnClickListener(new ActionClickListener(15, this));
    }

    /** 0 shows the menu icon, 1 the back arrow. */
    public void setPosition(float position) {
        arrowDrawable.setProgress(position);
    }

    /**
     * Only opening and closing move the icon here; AndroidX also follows the slide offset.
     */
    @Override
    public void onDrawerOpened(View drawerView) {
        setPosition(1.0f);
        delegate.setUpIndicator(arrowDrawable, closeDescription);
    }

    @Override
    public void onDrawerClosed(View drawerView) {
        setPosition(0.0f);
        delegate.setUpIndicator(arrowDrawable, openDescription);
    }

    static final class ToolbarDelegate implements Delegate {
        final Toolbar toolbar;

        ToolbarDelegate(Toolbar toolbar) {
            this.toolbar = toolbar;
        }

        @Override
        public boolean isNavigationVisible() {
            return true;
        }

        @Override
        public void setUpIndicator(Drawable upDrawable, int contentDescRes) {
            toolbar.setNavigationIcon(upDrawable);
            toolbar.setNavigationContentDescription(contentDescRes);
        }
    }

    /** Where the drawer toggle puts its icon. */
    public interface Delegate {
        boolean isNavigationVisible();

        void setUpIndicator(Drawable upDrawable, int contentDescRes);
    }
}
