// Stand-in for the measurement service (Play services measurement): declaration only, what TaggedHolder.kt needs to compile.
package measurement;

import android.os.Bundle;
import android.util.SparseArray;

public class Measurement {
    public Config config;
    public Log log;
    public Prefs prefs;

    public Identity identity() {
        return null;
    }

    public static void checkLogInitialized(Log log) {
    }

    public static void checkPrefsInitialized(Prefs prefs) {
    }

    /** The feature-flag reader. */
    public static class Config {
        public boolean isEnabled(String appId, Flags.Flag flag) {
            return false;
        }
    }

    /** The service log, by level. */
    public static class Log {
        public Channel error;
        public Channel warn;
    }

    /** One log level. */
    public static class Channel {
        public void logArgs(Object arg1, Object arg2, String message) {
        }

        public void log(String message, Object arg1, Object arg2, Object arg3) {
        }
    }

    /** The service's shared preferences. */
    public static class Prefs {
        public BundlePref uriSourcesBundle;

        public SparseArray<Long> triggerUriSources() {
            return null;
        }
    }

    /** A preference that stores a Bundle. */
    public static class BundlePref {
        public void put(Bundle value) {
        }
    }

    /** The app identity the service logs with. */
    public static class Identity {
        public String appId() {
            return null;
        }
    }
}
