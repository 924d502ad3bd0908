// Stand-in for one measurement log level (Play services measurement): declaration only, what MultiCallback needs to compile.
package com.google.android.gms.internal.ads;

public class io {
    public void e(String message) {
    }

    public void f(String message, Object arg) {
    }

    public void g(Object arg1, Object arg2, String message) {
    }

    public void h(String message, Object arg1, Object arg2, Object arg3) {
    }
}
