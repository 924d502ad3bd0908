// Stand-in for the "clx"-origin analytics event receiver (Firebase Crashlytics): declaration only, what TaggedHolder.kt needs to compile.
package analytics;

import android.os.Bundle;

public class OriginEventReceiver implements EventReceiver {
    @Override
    public void onEvent(String name, Bundle params) {
    }
}
