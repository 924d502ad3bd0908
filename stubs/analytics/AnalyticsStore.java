// Stand-in for the measurement service's stored values (Play services measurement): declaration only, what MultiCallback and TaggedHolder.kt need to compile.
package analytics;

import android.os.Bundle;
import android.util.SparseArray;

public class AnalyticsStore {
    public StringPreference lastScreenData;
    public LongPreference lastScreenTime;
    public BundlePreference uriSourcesBundle;

    public SparseArray<Long> triggerUriSources() {
        return null;
    }

    /** One stored string. */
    public static class StringPreference {
        public void set(String value) {
        }
    }

    /** One stored Bundle. */
    public static class BundlePreference {
        public void put(Bundle value) {
        }
    }
}
