// Stand-in for the measurement delayed runnable (Play services measurement): declaration only, what TaggedHolder.kt needs to compile.
package measurement;

public class DelayedTask {
    public DelayedTask(TriggerRegistrar registrar, Measurement service, int kind) {
    }

    public void schedule(long delayMillis) {
    }
}
