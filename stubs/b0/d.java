// Stand-in for androidx.core's ContextCompat.checkSelfPermission (a) and
// ActivityCompat.requestPermissions (h) (AndroidX Core), under the shrunk name the screens call:
// both go to the framework.
package b0;

import android.app.Activity;
import android.content.Context;
import android.os.Process;

public final class d {
    public static int a(Context context, String permission) {
        return context.checkPermission(permission, Process.myPid(), Process.myUid());
    }

    public static void h(Activity activity, String[] permissions, int requestCode) {
        activity.requestPermissions(permissions, requestCode);
    }
}
