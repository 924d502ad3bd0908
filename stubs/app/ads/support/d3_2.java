// Stand-in for AdapterResponseInfoParcel (Play services ads): declaration only, what TypedParcelCreator needs to compile.
package app.ads.support;

import android.os.Bundle;

public class d3_2 {
    public d3_2(String adapterClassName, long latencyMillis, w1_2 adError, Bundle credentials, String adSourceName, String adSourceId, String adSourceInstanceName, String adSourceInstanceId) {
    }
}
