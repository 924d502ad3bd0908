// Stand-in for a measurement (int, long, String) parcel (Play services measurement): declaration only, what androidx/activity/result/SharedParcelCreator needs to compile.
package measurement;

public class StampedText {
    public StampedText(int kind, long timestamp, String text) {
    }
}
