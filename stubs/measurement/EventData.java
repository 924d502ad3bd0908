// Stand-in for the measurement EventParcel (Play services measurement): declaration only, what androidx/activity/result/SharedParcelCreator needs to compile.
package measurement;

import android.os.Parcelable;

import androidx.activity.result.SharedParcelCreator;

public class EventData {
    public static final Parcelable.Creator<EventData> CREATOR = new SharedParcelCreator(23);

    public String name;
    public EventParams params;
    public String origin;
    public long timestamp;

    /**
     * Arguments are dropped, so the fields stay null or zero.
     */
    public EventData(String name, EventParams params, String origin, long timestamp) {
    }
}
