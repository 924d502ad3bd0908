// Stand-in for a measurement (int, long, long) parcel (Play services measurement): declaration only, what androidx/activity/result/SharedParcelCreator needs to compile.
package measurement;

public class TimedEntry {
    public TimedEntry(int kind, long first, long second) {
    }
}
