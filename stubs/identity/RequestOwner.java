// Stand-in for com.google.android.gms.common.internal.ClientIdentity (Play services location): declaration only, what androidx/activity/result/SharedParcelCreator needs to compile.
package identity;

import android.os.Parcelable;

public class RequestOwner {
    public static final Parcelable.Creator<RequestOwner> CREATOR = null;
}
