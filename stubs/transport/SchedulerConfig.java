// Stand-in for SchedulerConfig (Google datatransport runtime): declaration only, what TaggedHolder.kt needs to compile.
package transport;

public class SchedulerConfig {
    public static final SchedulerConfig DEFAULT = new SchedulerConfig();
}
