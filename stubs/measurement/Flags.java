// Stand-in for the measurement feature flags (Play services measurement): declaration only, what TaggedHolder.kt and MultiCallback need to compile.
package measurement;

public final class Flags {
    public static final Flag TRIGGER_ERROR_HANDLING = new Flag();
    public static final Flag MAX_TRIGGER_RETRY_DELAY = new Flag();
    public static final Flag RECORD_INTERVAL = new Flag();

    /** One flag; value(null) gives its default. */
    public static final class Flag {
        public Object value(Object override) {
            // Always null, not the flag's default.
            return null;
        }
    }
}
