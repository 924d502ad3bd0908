// Stand-in for the measurement consent status codes (Play services measurement): declaration only, what MultiCallback needs to compile.
package analytics;

public final class SettingStatusCodes {
    public static SettingStatus fromChar(char code) {
        return SettingStatus.UNINITIALIZED;
    }
}
