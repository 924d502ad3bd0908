// Stand-in for the measurement trigger URI registrar (Play services measurement): declaration only, what TaggedHolder.kt needs to compile.
package measurement;

import java.util.List;

public class TriggerRegistrar {
    public boolean registering;
    public boolean backgroundRestricted;
    public Object service;
    public int retryDelaySeconds;
    public DelayedTask retryTask;

    public void checkOnWorker() {
    }

    public void registerNextTrigger() {
    }

    public List<TriggerUri> pendingTriggerUris() {
        return null;
    }
}
