// Stand-in for androidx.versionedparcelable.ParcelImpl (AndroidX versionedparcelable): declaration only, what androidx/activity/result/SharedParcelCreator needs to compile.
package androidx.versionedparcelable;

import android.os.Parcel;

public class ParcelImpl {
    public ParcelImpl(Parcel parcel) {
    }
}
