// Stand-in for the measurement client's event recorder (Play services measurement): declaration only, what MultiCallback needs to compile.
package analytics;

import android.os.Bundle;

public class EventRecorder {
    public Object owner;

    public void recordEvent(String origin, String name, Bundle params, boolean a, boolean b, long timestamp) {
    }
}
