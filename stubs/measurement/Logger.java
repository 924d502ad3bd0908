// Stand-in for the measurement log's argument wrapper (Play services measurement): declaration only, what TaggedHolder.kt needs to compile.
package measurement;

public final class Logger {
    public static Object arg(Object value) {
        return null;
    }
}
