// Stand-in for androidx.core.app.ActivityCompat (AndroidX Core): the permission request the map
// screens call, handed to the framework.
package androidx.core.app;

import android.app.Activity;

public final class ActivityCompat {
    public static void requestPermissions(Activity activity, String[] permissions, int requestCode) {
        activity.requestPermissions(permissions, requestCode);
    }
}
