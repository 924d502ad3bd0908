// Stand-in for the measurement delayed runnable (Play services measurement): declaration only, what TaggedHolder.kt needs to compile.
package measurement;

import analytics.AnalyticsCore;

public class DelayedTask {
    public DelayedTask(TriggerRegistrar registrar, AnalyticsCore service, int kind) {
    }

    public void schedule(long delayMillis) {
    }
}
