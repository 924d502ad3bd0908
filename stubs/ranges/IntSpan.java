// Stand-in for kotlin.ranges.IntRange (Kotlin stdlib): declaration only, what maps/bridge needs to compile.
package ranges;

public final class IntSpan {
    public static final IntSpan EMPTY = new IntSpan(1, 0, 1);

    public IntSpan(int first, int last, int step) {
    }
}
