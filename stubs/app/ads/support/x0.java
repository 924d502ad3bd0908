// Stand-in for IClientApi (Play services ads): declaration only, what BannerAdLoader and OfflineUtilsLoader need to compile.
package app.ads.support;

import com.google.android.gms.internal.ads.sn;
import com.google.android.gms.internal.ads.un;

import dynamic.WrappedObject;

public interface x0 {
    Object U0(WrappedObject context, b3_2 adSize, String adUnitId, un adapterCreator, int clientVersion);

    Object Z0(WrappedObject context, sn adapterCreator, int clientVersion);
}
