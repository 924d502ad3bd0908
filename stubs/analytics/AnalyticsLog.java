// Stand-in for the measurement client's log (Play services measurement): declaration only, what MultiCallback needs to compile.
package analytics;

import com.google.android.gms.internal.ads.io;

public class AnalyticsLog {
    public io info;
    public io debug;
    public io verbose;
    public io warning;
    public io warningPrimary;
    public io warningUnflagged;
    public io error;
    public io errorPrimary;
    public io errorUnflagged;
}
