// Stand-in for androidx.drawerlayout.widget.DrawerLayout (AndroidX DrawerLayout): a frame whose child laid out
// at start is the drawer; the drawer opens and closes at once (no sliding), hidden while closed.
package androidx.drawerlayout.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import java.util.ArrayList;

public class DrawerLayout extends FrameLayout {
    public static final int LOCK_MODE_LOCKED_CLOSED = 1;
    public static final int LOCK_MODE_LOCKED_OPEN = 2;

    private final ArrayList<DrawerListener> listeners = new ArrayList<>();

    public DrawerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Listens for the drawer opening and closing. */
    public interface DrawerListener {
        void onDrawerOpened(View drawerView);

        void onDrawerClosed(View drawerView);
    }

    public void addDrawerListener(DrawerListener listener) {
        listeners.add(listener);
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        if (isDrawerView(child)) {
            child.setVisibility(INVISIBLE);
        }
    }

    private boolean isDrawerView(View child) {
        return horizontalGravity(child) != 0;
    }

    /** LEFT or RIGHT for a drawer, 0 for content (a child laid out without gravity, -1). */
    private static int horizontalGravity(View child) {
        int gravity = ((LayoutParams) child.getLayoutParams()).gravity;
        if (gravity == LayoutParams.UNSPECIFIED_GRAVITY) {
            return 0;
        }
        return Gravity.getAbsoluteGravity(gravity, child.getLayoutDirection()) & Gravity.HORIZONTAL_GRAVITY_MASK;
    }

    public View findDrawerWithGravity(int gravity) {
        int horizontal = Gravity.getAbsoluteGravity(gravity, getLayoutDirection()) & Gravity.HORIZONTAL_GRAVITY_MASK;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (horizontalGravity(child) == horizontal) {
                return child;
            }
        }
        return null;
    }

    /** Nothing here locks a drawer, so every drawer is unlocked (0). */
    public int getDrawerLockMode(int edgeGravity) {
        return 0;
    }

    public int getDrawerLockMode(View drawerView) {
        return 0;
    }

    /** Open means shown: a drawer is only shown while it is open. */
    public static boolean isDrawerOpen(View drawer) {
        return drawer.getVisibility() == VISIBLE;
    }

    public static boolean isDrawerVisible(View drawer) {
        return drawer.getVisibility() == VISIBLE;
    }

    public void openStartDrawer() {
        View drawer = findDrawerWithGravity(Gravity.START);
        if (drawer == null) {
            throw new IllegalArgumentException("No drawer view found with gravity LEFT");
        }
        if (!isDrawerOpen(drawer)) {
            drawer.setVisibility(VISIBLE);
            // Listeners hear onDrawerOpened at once, while DrawerLayout calls it after the slide
            // settles.
            for (DrawerListener listener : new ArrayList<>(listeners)) {
                listener.onDrawerOpened(drawer);
            }
        }
    }

    public void closeStartDrawer() {
        View drawer = findDrawerWithGravity(Gravity.START);
        if (drawer == null) {
            throw new IllegalArgumentException("No drawer view found with gravity LEFT");
        }
        closeDrawer(drawer, true);
    }

    /**
     * animate is ignored and the drawer hides at once, where DrawerLayout slides it closed unless
     * animate is false.
     */
    public void closeDrawer(View drawer, boolean animate) {
        if (!isDrawerView(drawer)) {
            throw new IllegalArgumentException("View " + drawer + " is not a sliding drawer");
        }
        if (isDrawerOpen(drawer)) {
            drawer.setVisibility(INVISIBLE);
            for (DrawerListener listener : new ArrayList<>(listeners)) {
                listener.onDrawerClosed(drawer);
            }
        }
    }
}
