// Stand-in for BreadcrumbAnalyticsEventReceiver (Firebase Crashlytics): declaration only, what TaggedHolder.kt needs to compile.
package breadcrumbs;

import android.os.Bundle;

import analytics.EventReceiver;

public class BreadcrumbReceiver implements EventReceiver {
    @Override
    public void onEvent(String name, Bundle params) {
    }
}
