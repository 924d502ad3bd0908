// Stand-in for androidx.fragment.app.BackStackRecordState (AndroidX fragment): declaration only, what androidx/activity/result/SharedParcelCreator needs to compile.
package androidx.fragment.app;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.activity.result.SharedParcelCreator;

public class BackStackRecordState {
    public static final Parcelable.Creator<BackStackRecordState> CREATOR = new SharedParcelCreator(2);

    public BackStackRecordState(Parcel parcel) {
    }
}
