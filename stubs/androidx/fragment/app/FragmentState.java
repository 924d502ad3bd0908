// Stand-in for androidx.fragment.app.FragmentState (AndroidX fragment): declaration only, what androidx/activity/result/SharedParcelCreator needs to compile.
package androidx.fragment.app;

import android.os.Parcel;

public class FragmentState {
    public FragmentState(Parcel parcel) {
    }
}
