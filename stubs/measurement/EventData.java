// Stand-in for the measurement EventParcel (Play services measurement): declaration only, what androidx/activity/result/a_2 needs to compile.
package measurement;

import android.os.Parcelable;

import androidx.activity.result.a_2;

public class EventData {
    public static final Parcelable.Creator<EventData> CREATOR = new a_2(23);

    public String name;
    public ParamsBundle params;
    public String origin;
    public long timestamp;

    public EventData(String name, ParamsBundle params, String origin, long timestamp) {
    }
}
