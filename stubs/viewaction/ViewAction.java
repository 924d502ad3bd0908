// Stand-in for AccessibilityViewCommand (AndroidX core): declaration only, what MultiCallback needs to compile.
package viewaction;

import android.view.View;

public interface ViewAction {
    boolean onDrawerClick(View view);
}
