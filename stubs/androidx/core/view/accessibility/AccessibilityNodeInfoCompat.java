// Stand-in for androidx.core.view.accessibility.AccessibilityNodeInfoCompat (AndroidX core): declaration only, the wrapped node.
package androidx.core.view.accessibility;

import android.view.accessibility.AccessibilityNodeInfo;

public class AccessibilityNodeInfoCompat {
    public AccessibilityNodeInfo mInfo;
}
