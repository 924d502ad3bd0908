// Stand-in for Utilities.hardAssert (Firebase Realtime Database): declaration only, what TaggedHolder.kt needs to compile.
package checks;

public final class Assertions {
    public static void hardAssert(String message, boolean condition) {
    }
}
