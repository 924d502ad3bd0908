// Stand-in for the measurement client's core (Play services measurement): declaration only, what MultiCallback needs to compile.
package analytics;

public class AnalyticsCore {
    public AnalyticsLog logger;
    public Object clock;
    public TaskScheduler scheduler;
    public AnalyticsStore store;
    public ConfigFlags config;

    public static void checkComponent(Object component) {
    }

    public static void checkStore(AnalyticsStore store) {
    }

    public boolean isClientSide() {
        return false;
    }
}
