// Stand-in for androidx.fragment.app.BackStackState (AndroidX fragment): declaration only, what androidx/activity/result/SharedParcelCreator needs to compile.
package androidx.fragment.app;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.activity.result.SharedParcelCreator;

public class BackStackState {
    public static final Parcelable.Creator<BackStackState> CREATOR = new SharedParcelCreator(3);

    public BackStackState(Parcel parcel) {
    }
}
