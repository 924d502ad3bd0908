// Stand-in for androidx.fragment.app.BackStackState (AndroidX fragment): declaration only, what androidx/activity/result/a_2 needs to compile.
package androidx.fragment.app;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.activity.result.a_2;

public class BackStackState {
    public static final Parcelable.Creator<BackStackState> CREATOR = new a_2(3);

    public BackStackState(Parcel parcel) {
    }
}
