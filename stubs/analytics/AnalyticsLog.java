// Stand-in for the measurement service's log (Play services measurement): declaration only, what MultiCallback and TaggedHolder.kt need to compile.
package analytics;

import com.google.android.gms.internal.ads.io;

public class AnalyticsLog {
    public io info;
    public io debug;
    public io verbose;
    public io warn;
    public io warningPrimary;
    public io warningUnflagged;
    public io error;
    public io errorPrimary;
    public io errorUnflagged;
}
