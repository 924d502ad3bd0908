// Stand-in for two ads start-up switches (Play services ads): both off, so ads start on the calling thread.
package com.google.android.gms.internal.ads;

public final class pi {
    public static final pi a = new pi();
    public static final pi b = new pi();

    public Object p() {
        return Boolean.FALSE;
    }
}
