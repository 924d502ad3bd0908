// Stand-in for androidx.fragment.app.FragmentManager (shrunk name j0_2): looks fragments up in
// the activity's framework fragment manager.
package androidx.fragment.app;

import android.app.FragmentManager;

public class j0_2 {
    final FragmentManager manager;
    /** mLaunchedFragments: pending permission requests (declaration only). */
    public final java.util.ArrayDeque C = new java.util.ArrayDeque();
    /** mFragmentStore (declaration only). */
    public final FragmentStore c = new FragmentStore();

    public j0_2(FragmentManager manager) {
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
        /** findFragmentByWho */
        public Fragment l(String who) {
            return null;
        }
    }
}
