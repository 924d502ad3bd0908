// Stand-in for an ads callback with a kind number (Play services ads): declaration only, what FutureListenersTask needs to compile.
package com.google.android.gms.internal.ads;

public class ei {
    public ei(int kind) {
    }
}
