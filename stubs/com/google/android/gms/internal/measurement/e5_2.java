// Stand-in for the maps tristate-option byte decoder (Play services): declaration only, what androidx/activity/result/SharedParcelCreator needs to compile.
package com.google.android.gms.internal.measurement;

public final class e5_2 {
    public static Boolean y(byte value) {
        return null;
    }
}
