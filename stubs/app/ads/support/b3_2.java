// Stand-in for AdSizeParcel (Play services ads): declaration only, what TypedParcelCreator needs to compile.
package app.ads.support;

import android.os.Parcelable;

public class b3_2 {
    public static final Parcelable.Creator CREATOR = new TypedParcelCreator(9);

    public b3_2(String formatString, int height, int heightPixels, boolean isInterstitial, int width, int widthPixels,
            b3_2[] supportedSizes, boolean isNative, boolean isFluid, boolean isInlineAdaptive,
            boolean isInlineAdaptiveInLandscape, boolean isAnchoredAdaptive, boolean isLandscape, boolean isRewarded,
            boolean isAppOpen) {
    }
}
