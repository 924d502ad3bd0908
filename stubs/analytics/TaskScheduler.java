// Stand-in for the measurement client's worker (Play services measurement): declaration only, what MultiCallback needs to compile.
package analytics;

public class TaskScheduler {
    public void verifyThread() {
    }
}
