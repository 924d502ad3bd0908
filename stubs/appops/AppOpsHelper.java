// Stand-in for androidx.core.app.AppOpsManagerCompat's helpers (AndroidX Core): declaration only, what maps/bridge needs to compile.
package appops;

import android.app.AppOpsManager;
import android.content.Context;

public final class AppOpsHelper {
    public static String permissionToOp(String permission) {
        return null;
    }

    public static int noteProxyOpNoThrow(AppOpsManager manager, String op, String packageName) {
        return 0;
    }

    public static <T> T getSystemService(Context context, Class<T> type) {
        return null;
    }
}
