// Stand-in for AdErrorParcel (Play services ads): declaration only, what TypedParcelCreator needs to compile.
package app.ads.support;

import android.os.IBinder;
import android.os.Parcelable;

public class w1_2 {
    public static final Parcelable.Creator CREATOR = new TypedParcelCreator(2);

    public w1_2(int code, String message, String domain, w1_2 cause, IBinder responseInfo) {
    }
}
