// Stand-in for a Mobile Ads start-up helper built on the context (Play services ads): does nothing.
package adsclient;

import android.content.Context;

public final class AdsContextWrapper {
    public AdsContextWrapper(Context context) {
    }
}
