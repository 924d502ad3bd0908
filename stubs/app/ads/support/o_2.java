// Stand-in for the Mobile Ads client-API owner (Play services ads): declaration only, what BannerAdLoader and OfflineUtilsLoader need to compile.
package app.ads.support;

import android.content.Context;

public class o_2 {
    public Object a;

    public static void t(Context context, String adType) {
    }
}
