// Stand-in for the ads overlay (Play services ads AdOverlay): declaration only, what ActionClickListener needs to compile.
package overlay;

import android.app.Activity;

public class ActivityFinisher {
    public int closeState;
    public Activity activity;
}
