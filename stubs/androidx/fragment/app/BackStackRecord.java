// Stand-in for androidx.fragment.app.BackStackRecord (AndroidX Fragment): a fragment
// transaction, handed on to the activity's framework FragmentTransaction.
package androidx.fragment.app;

import android.app.FragmentTransaction;

public final class BackStackRecord {
    private final FragmentTransaction transaction;
    public boolean addToBackStack;
    public boolean allowAddToBackStack = true;
    /** The back stack entry's name. */
    public String name;

    public BackStackRecord(FragmentManager manager) {
        transaction = manager.manager.beginTransaction();
    }

    /** opcmd 2 replaces what the container holds, 1 adds. */
    public void doAddOp(int containerViewId, Fragment fragment, String tag, int opcmd) {
        if (opcmd == 2) {
            transaction.replace(containerViewId, fragment, tag);
        } else {
            transaction.add(containerViewId, fragment, tag);
        }
    }

    /** The back stack id, or -1 when not added to the back stack. */
    public int commitInternal(boolean allowStateLoss) {
        if (addToBackStack) {
            transaction.addToBackStack(name);
        }
        return allowStateLoss ? transaction.commitAllowingStateLoss() : transaction.commit();
    }
}
