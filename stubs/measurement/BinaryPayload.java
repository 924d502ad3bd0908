// Stand-in for a measurement byte-payload parcel (Play services measurement): declaration only, what androidx/activity/result/SharedParcelCreator needs to compile.
package measurement;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.activity.result.SharedParcelCreator;

public class BinaryPayload {
    public static final Parcelable.Creator<BinaryPayload> CREATOR = new SharedParcelCreator(25);

    public BinaryPayload(long id, byte[] payload, String name, Bundle extras, int kind, long timestamp, String origin) {
    }
}
