// Stand-in for SearchAdRequestParcel (Play services ads): declaration only, what TypedParcelCreator needs to compile.
package app.ads.support;

import android.os.Parcelable;

public class u2_2 {
    public static final Parcelable.Creator CREATOR = new TypedParcelCreator(6);

    public u2_2(String query) {
    }
}
