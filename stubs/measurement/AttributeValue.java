// Stand-in for UserAttributeParcel (Play services measurement): declaration only, what androidx/activity/result/SharedParcelCreator needs to compile.
package measurement;

import android.os.Parcelable;

import androidx.activity.result.SharedParcelCreator;

public class AttributeValue {
    public static final Parcelable.Creator<AttributeValue> CREATOR = new SharedParcelCreator(28);

    public int version;
    public String name;
    public long timestamp;
    public Long longValue;
    public String stringValue;
    public String origin;
    public Double doubleValue;

    /**
     * Ignores all its arguments, so every field keeps its default, while the library's parcel
     * stores them.
     */
    public AttributeValue(int version, String name, long timestamp, Long longValue, Float floatValue, String stringValue,
            String origin, Double doubleValue) {
    }
}
