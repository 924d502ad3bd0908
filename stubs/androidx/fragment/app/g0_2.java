// Stand-in for FragmentManager.LaunchedFragmentInfo (AndroidX fragment): declaration only, what androidx/activity/result/a_2 needs to compile.
package androidx.fragment.app;

import android.os.Parcelable;

import androidx.activity.result.a_2;

public class g0_2 {
    public static final Parcelable.Creator<g0_2> CREATOR = new a_2(4);

    public String x;
    public int y;
}
