// Stand-in for com.google.android.gms.ads.AdView (Google Mobile Ads), the banner in the layouts.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;

import ads.AdViewHandle;

public final class AdView extends AdViewHandle {
    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
