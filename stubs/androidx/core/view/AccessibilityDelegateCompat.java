// Stand-in for androidx.core.view.AccessibilityDelegateCompat (AndroidX core): declaration only, what
// NavigationItemAccessibilityDelegate needs to compile (no view is given one here).
package androidx.core.view;

import android.view.View;

import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;

public class AccessibilityDelegateCompat {
    /**
     * Does nothing here; AndroidX forwards to the view's default accessibility handling.
     */
    public void onInitializeAccessibilityNodeInfo(View host, AccessibilityNodeInfoCompat info) {
    }
}
