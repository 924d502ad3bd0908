// Stand-in for the ads client flag set (Play services ads): loading the flags does nothing.
package com.google.android.gms.internal.ads;

import android.content.Context;

public final class oh {
    public static final kh rb = new kh();

    public static void a(Context context) {
    }
}
