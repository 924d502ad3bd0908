// Stand-in for the Open Measurement app-state listener (Play services ads): declaration only, what AppForegroundTracker needs to compile.
package com.google.android.gms.internal.ads;

public class no0 {
    public void onForegroundChanged(boolean foreground) {
    }
}
