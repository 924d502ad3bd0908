// Stand-in for SafeParcelWriter (Play services base): declaration only, what androidx/activity/result/SharedParcelCreator needs to compile.
package parcelwriting;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelWriter {
    public static int beginObject(Parcel parcel, int header) {
        // Writes nothing, whereas SafeParcelWriter writes a header here.
        return 0;
    }

    public static void writeHeader(Parcel parcel, int id, int size) {
    }

    public static void writeString(Parcel parcel, int id, String value) {
    }

    public static void writeParcelable(Parcel parcel, int id, Parcelable value, int flags) {
    }

    public static void endObject(Parcel parcel, int start) {
    }
}
