// Stand-in for CommonUtils' resource lookup (Firebase Crashlytics): declaration only, what TaggedHolder.kt needs to compile.
package crashlytics;

import android.content.Context;

public final class ResourceUtils {
    public static int resourceId(Context context, String name, String type) {
        // Always 0, the id for a resource not found.
        return 0;
    }
}
