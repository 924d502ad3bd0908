// Stand-in for AnalyticsEventReceiver (Firebase Crashlytics): declaration only, what TaggedHolder.kt needs to compile.
package analytics;

import android.os.Bundle;

public interface EventReceiver {
    void onEvent(String name, Bundle params);
}
