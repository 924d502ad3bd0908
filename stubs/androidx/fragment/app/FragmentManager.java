// Stand-in for androidx.fragment.app.FragmentManager (AndroidX Fragment): looks fragments up in
// the activity's framework fragment manager.
package androidx.fragment.app;

import android.os.Parcelable;

import androidx.activity.result.SharedParcelCreator;

public class FragmentManager {
    final android.app.FragmentManager manager;
    /** Pending permission requests (declaration only). */
    public final java.util.ArrayDeque launchedFragments = new java.util.ArrayDeque();
    /** declaration only */
    public final FragmentStore fragmentStore = new FragmentStore();

    public FragmentManager(android.app.FragmentManager manager) {
        this.manager = manager;
    }

    public Fragment findFragmentById(int id) {
        return (Fragment) manager.findFragmentById(id);
    }

    public boolean popBackStackImmediate() {
        return manager.popBackStackImmediate();
    }

    /** Stand-in for FragmentStore: declaration only, what MultiCallback needs to compile. */
    public static final class FragmentStore {
        public Fragment findFragmentByWho(String who) {
            return null;
        }
    }

    /** Stand-in for LaunchedFragmentInfo: declaration only, what androidx/activity/result/SharedParcelCreator needs to compile. */
    public static class LaunchedFragmentInfo {
        public static final Parcelable.Creator<LaunchedFragmentInfo> CREATOR = new SharedParcelCreator(4);

        public String who;
        public int requestCode;
    }
}
