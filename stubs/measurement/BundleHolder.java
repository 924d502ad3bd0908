// Stand-in for a one-Bundle measurement parcel (Play services measurement): declaration only, what androidx/activity/result/SharedParcelCreator needs to compile.
package measurement;

import android.os.Bundle;

public class BundleHolder {
    public BundleHolder(Bundle bundle) {
    }
}
