// Stand-in for androidx.fragment.app.BackStackRecord (AndroidX Fragment, shrunk name a_2): a fragment
// transaction, handed on to the activity's framework FragmentTransaction.
package androidx.fragment.app;

import android.app.FragmentTransaction;

public final class a_2 {
    private final FragmentTransaction transaction;
    /** mAddToBackStack */
    public boolean g;
    /** mAllowAddToBackStack */
    public boolean h = true;
    /** mName: the back stack entry's name. */
    public String i;

    public a_2(j0_2 manager) {
        transaction = manager.manager.beginTransaction();
    }

    /** doAddOp: opcmd 2 replaces what the container holds, 1 adds. */
    public void e(int containerViewId, Fragment fragment, String tag, int opcmd) {
        if (opcmd == 2) {
            transaction.replace(containerViewId, fragment, tag);
        } else {
            transaction.add(containerViewId, fragment, tag);
        }
    }

    /** commitInternal(allowStateLoss): the back stack id, or -1 when not added to the back stack. */
    public int d(boolean allowStateLoss) {
        if (g) {
            transaction.addToBackStack(i);
        }
        return allowStateLoss ? transaction.commitAllowingStateLoss() : transaction.commit();
    }
}
