// Stand-in for an ads Open Measurement session (Play services ads): declaration only, what MultiCallback needs to compile.
package com.google.android.gms.internal.ads;

public class co0 {
    public void finish() {
    }
}
