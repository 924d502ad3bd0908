// Stand-in for the measurement client's stored values (Play services measurement): declaration only, what MultiCallback needs to compile.
package analytics;

public class AnalyticsStore {
    public StringPreference lastScreenData;
    public LongPreference lastScreenTime;

    /** One stored string. */
    public static class StringPreference {
        public void set(String value) {
        }
    }
}
