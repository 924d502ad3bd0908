// Stand-in for an ads settable future (Play services ads): declaration only, what MultiCallback needs to compile.
package com.google.android.gms.internal.ads;

public class u40 {
    public void y1(Object value) {
    }
}
