// Stand-in for androidx.appcompat.app.ToolbarActionBar (AndroidX AppCompat): the action bar that a Toolbar
// serves; it shows the window title on the toolbar.
package androidx.appcompat.app;

import android.view.Window;

import androidx.appcompat.widget.Toolbar;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatDelegateImpl;

public final class ToolbarActionBar extends ActionBar {
    public final DecorToolbar decorToolbar;
    public final Window.Callback windowCallback;
    /** Lets the window callback ask this bar for its panel menu; the toolbar has none. */
    public Object menuCallback;

    public ToolbarActionBar(Toolbar toolbar, CharSequence title, AppCompatDelegateImpl.WindowCallback windowCallback) {
        this.decorToolbar = new DecorToolbar(toolbar);
        this.windowCallback = windowCallback.wrapped;
        toolbar.setTitle(title);
    }

    /** Stand-in for ToolbarWidgetWrapper: the toolbar behind the bar. */
    public static final class DecorToolbar {
        public final Toolbar toolbar;

        DecorToolbar(Toolbar toolbar) {
            this.toolbar = toolbar;
        }
    }
}
