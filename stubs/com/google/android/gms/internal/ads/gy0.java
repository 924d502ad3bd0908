// Stand-in for an ads future failure result (Play services ads): declaration only, what MultiCallback needs to compile.
package com.google.android.gms.internal.ads;

public class gy0 {
    public gy0(int code, String message) {
    }
}
