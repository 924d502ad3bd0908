// Stand-in for EventParams, the event parameters parcel (Play services measurement): declaration only, what androidx/activity/result/SharedParcelCreator and TaggedHolder.kt need to compile.
package measurement;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.activity.result.SharedParcelCreator;

public class EventParams implements Parcelable {
    public static final Parcelable.Creator<EventParams> CREATOR = new SharedParcelCreator(22);

    public EventParams(Bundle bundle) {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
