// Stand-in for CreationContextFactory (Google datatransport runtime): declaration only, what MultiCallback needs to compile.
package backend;

import android.content.Context;

import measurement.UptimeClock;
import measurement.WallTimeClock;

public class ContextFactory {
    public ContextFactory(Context context, WallTimeClock wallClock, UptimeClock monotonicClock, int kind) {
    }
}
