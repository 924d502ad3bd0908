// Stand-in for Utilities.hardAssert (Firebase Realtime Database): declaration only, what TaggedHolder.kt and maps/bridge need to compile.
package checks;

public final class Assertions {
    /**
     * Checks nothing here; Firebase throws an AssertionError on a false condition.
     */
    public static void hardAssert(String message, boolean condition) {
    }
}
