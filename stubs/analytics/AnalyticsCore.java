// Stand-in for the measurement service's core (Play services measurement): declaration only, what MultiCallback and TaggedHolder.kt need to compile.
package analytics;

import measurement.Flags;

public class AnalyticsCore {
    public AnalyticsLog logger;
    public Object clock;
    public TaskScheduler scheduler;
    public AnalyticsStore store;
    public Config config;

    public static void checkComponent(Object component) {
    }

    public static void checkStore(AnalyticsStore store) {
    }

    public boolean isClientSide() {
        return false;
    }

    public Identity identity() {
        return null;
    }

    /** The feature-flag reader. */
    public static class Config {
        public long getLongValue(String appId, Flags.Flag flag) {
            return 0L;
        }

        public boolean isEnabled(String appId, Flags.Flag flag) {
            return false;
        }
    }

    /** The app identity the service logs with. */
    public static class Identity {
        public String appId() {
            return null;
        }
    }
}
