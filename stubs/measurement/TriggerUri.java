// Stand-in for the measurement trigger URI parcel (Play services measurement): declaration only, what TaggedHolder.kt needs to compile.
package measurement;

public class TriggerUri {
    public int source;
    public long timestamp;
}
