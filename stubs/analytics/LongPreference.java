// Stand-in for the measurement client's stored long (Play services measurement): declaration only, what MultiCallback needs to compile.
package analytics;

public class LongPreference {
    public long get() {
        return 0L;
    }

    public void set(long value) {
    }
}
