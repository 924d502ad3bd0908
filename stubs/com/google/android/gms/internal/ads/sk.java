// Stand-in for the ads dynamite ad-manager creator (Play services ads): declaration only, what BannerAdLoader needs to compile.
package com.google.android.gms.internal.ads;

import android.content.Context;

import app.ads.support.b3_2;

public class sk {
    public Object q(Context context, b3_2 adSize, String adUnitId, un adapterCreator, int kind) {
        return null;
    }
}
