// Stand-in for an ads callback with a kind number (Play services ads): declaration only, what o00 needs to compile.
package com.google.android.gms.internal.ads;

public class ei {
    public ei(int kind) {
    }
}
