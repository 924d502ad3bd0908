// Stand-in for WallTimeClock (Google datatransport runtime): declaration only, what TaggedHolder.kt and MultiCallback need to compile.
package measurement;

public class WallTimeClock {
    public WallTimeClock(int kind) {
    }
}
