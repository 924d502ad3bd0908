// Stand-in for the measurement EventParams parcel (Play services measurement): declaration only, what androidx/activity/result/a_2 needs to compile.
package measurement;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.activity.result.a_2;

public class ParamsBundle implements Parcelable {
    public static final Parcelable.Creator<ParamsBundle> CREATOR = new a_2(22);

    public ParamsBundle(Bundle bundle) {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
