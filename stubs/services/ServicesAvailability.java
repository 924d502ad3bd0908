// Stand-in for com.google.android.gms.common.GooglePlayServicesUtilLight (Play services base): declaration only, what maps/bridge needs to compile.
package services;

import android.content.Context;

public final class ServicesAvailability {
    public static int versionCode;

    /**
     * Always 1 on every device; the real check depends on the device.
     */
    public static int checkAvailability(Context context, int minVersion) {
        return 1;
    }
}
