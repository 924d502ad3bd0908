// Stand-in for a two-string ads parcel (field 19 of AdRequestParcel) (Play services ads): declaration only, what TypedParcelCreator needs to compile.
package app.ads.support;

import android.os.Parcelable;

public class o0_2 {
    public static final Parcelable.Creator CREATOR = new TypedParcelCreator(0);

    public o0_2(String first, String second) {
    }
}
