// Stand-in for the measurement client's flag reader (Play services measurement): declaration only, what MultiCallback needs to compile.
package analytics;

public class ConfigFlags {
    public static final Object RECORD_INTERVAL = null;

    public long getLongValue(String appId, Object flag) {
        return 0L;
    }
}
