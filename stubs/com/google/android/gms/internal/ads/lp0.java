// Stand-in for the ads futures helper (Play services ads): declaration only, what o00 needs to compile.
package com.google.android.gms.internal.ads;

public final class lp0 {
    public static com.google.common.util.concurrent.ListenableFuture z(l00 item) {
        return null;
    }
}
