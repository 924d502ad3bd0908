// Stand-in for androidx.fragment.app.BackStackState (AndroidX fragment): declaration only, what androidx/activity/result/a_2 needs to compile.
package androidx.fragment.app;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.activity.result.a_2;

public class c_2 {
    public static final Parcelable.Creator<c_2> CREATOR = new a_2(3);

    public c_2(Parcel parcel) {
    }
}
