// Stand-in for a measurement byte-payload parcel (Play services measurement): declaration only, what androidx/activity/result/a_2 needs to compile.
package measurement;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.activity.result.a_2;

public class BinaryPayload {
    public static final Parcelable.Creator<BinaryPayload> CREATOR = new a_2(25);

    public BinaryPayload(long id, byte[] payload, String name, Bundle extras, int kind, long timestamp, String origin) {
    }
}
