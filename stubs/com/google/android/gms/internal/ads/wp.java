// Stand-in for the IOfflineUtilsCreator stub class (Play services ads): declaration only, what OfflineUtilsLoader needs to compile.
package com.google.android.gms.internal.ads;

public final class wp {
    public static int x;
}
