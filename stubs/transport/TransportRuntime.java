// Stand-in for TransportRuntime (Google datatransport runtime): declaration only, what TaggedHolder.kt needs to compile.
package transport;

import measurement.UptimeClock;
import measurement.WallTimeClock;
import provider.ValueProvider;

public class TransportRuntime {
    public TransportRuntime(WallTimeClock eventClock, UptimeClock uptimeClock, SchedulerConfig config,
            UploadScheduler scheduler, ValueProvider initializer) {
    }
}
