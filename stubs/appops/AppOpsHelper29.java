// Stand-in for androidx.core.app.AppOpsManagerCompat.Api29Impl (AndroidX Core): declaration only, what maps/bridge needs to compile.
package appops;

import android.app.AppOpsManager;
import android.content.Context;

public final class AppOpsHelper29 {
    public static AppOpsManager getAppOpsManager(Context context) {
        return null;
    }

    public static int checkOpNoThrow(AppOpsManager manager, String op, int uid, String packageName) {
        return 0;
    }

    public static String getOpPackageName(Context context) {
        return null;
    }
}
