// Stand-in for the measurement consent setting status (Play services measurement): declaration only, what MultiCallback needs to compile.
package analytics;

public enum SettingStatus {
    UNINITIALIZED
}
