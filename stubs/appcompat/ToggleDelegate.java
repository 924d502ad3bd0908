// Stand-in for ActionBarDrawerToggle.Delegate (AndroidX AppCompat): where the drawer toggle puts its icon.
package appcompat;

import android.graphics.drawable.Drawable;

public interface ToggleDelegate {
    boolean isNavigationVisible();

    void setUpIndicator(Drawable upDrawable, int contentDescRes);
}
