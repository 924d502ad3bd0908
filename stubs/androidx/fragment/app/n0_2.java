// Stand-in for androidx.fragment.app.FragmentState (AndroidX fragment): declaration only, what androidx/activity/result/a_2 needs to compile.
package androidx.fragment.app;

import android.os.Parcel;

public class n0_2 {
    public n0_2(Parcel parcel) {
    }
}
