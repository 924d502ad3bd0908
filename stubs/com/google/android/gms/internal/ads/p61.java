// Stand-in for the ads client log (Play services ads): declaration only, what MultiCallback needs to compile.
package com.google.android.gms.internal.ads;

public final class p61 {
    public static void h(String message, Throwable error) {
    }
}
