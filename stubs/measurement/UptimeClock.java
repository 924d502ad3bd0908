// Stand-in for UptimeClock (Google datatransport runtime): declaration only, what TaggedHolder.kt and MultiCallback need to compile.
package measurement;

public class UptimeClock {
    public UptimeClock(int kind) {
    }
}
