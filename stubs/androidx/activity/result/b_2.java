// Stand-in for androidx.activity.result.ActivityResult (AndroidX activity): declaration only, what androidx/activity/result/a_2 needs to compile.
package androidx.activity.result;

import android.os.Parcel;

public class b_2 {
    public b_2(Parcel parcel) {
    }
}
