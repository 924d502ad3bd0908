// Stand-in for one level of the measurement service's log (Play services measurement): declaration only, what MultiCallback and TaggedHolder.kt need to compile.
package com.google.android.gms.internal.ads;

public class io {
    public void log(String message) {
    }

    public void log(String message, Object arg) {
    }

    public void logArgs(Object arg1, Object arg2, String message) {
    }

    public void log(String message, Object arg1, Object arg2, Object arg3) {
    }
}
