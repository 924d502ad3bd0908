// Stand-in for androidx.activity.result.ActivityResult (AndroidX activity): declaration only, what androidx/activity/result/SharedParcelCreator needs to compile.
package androidx.activity.result;

import android.os.Parcel;

public class ActivityResult {
    public ActivityResult(Parcel parcel) {
    }
}
