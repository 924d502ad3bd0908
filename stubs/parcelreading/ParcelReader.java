// Stand-in for SafeParcelReader (Play services base): declaration only, what androidx/activity/result/SharedParcelCreator and TypedParcelCreator need to compile.
package parcelreading;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

/**
 * Every method here returns a fixed 0, false or null without reading the parcel, and the check
 * methods never throw, unlike SafeParcelReader, which reads each field from the parcel and throws
 * on a size mismatch.
 */
public final class ParcelReader {
    public static int readObjectEnd(Parcel parcel) {
        return 0;
    }

    public static int readSize(Parcel parcel, int header) {
        return 0;
    }

    public static void checkSize(Parcel parcel, int size, int expected) {
    }

    public static void checkFieldSize(Parcel parcel, int header, int expected) {
    }

    public static void skipField(Parcel parcel, int header) {
    }

    public static void checkEnd(Parcel parcel, int end) {
    }

    public static int readInt(Parcel parcel, int header) {
        return 0;
    }

    public static long readLong(Parcel parcel, int header) {
        return 0;
    }

    public static boolean readBoolean(Parcel parcel, int header) {
        return false;
    }

    public static byte readByte(Parcel parcel, int header) {
        return 0;
    }

    public static float readFloat(Parcel parcel, int header) {
        return 0;
    }

    public static Float readFloatObject(Parcel parcel, int header) {
        return null;
    }

    public static String readString(Parcel parcel, int header) {
        return null;
    }

    public static IBinder readBinder(Parcel parcel, int header) {
        return null;
    }

    public static Bundle readBundle(Parcel parcel, int header) {
        return null;
    }

    public static byte[] readByteArray(Parcel parcel, int header) {
        return null;
    }

    public static <T> T readParcelable(Parcel parcel, int header, Parcelable.Creator<T> creator) {
        return null;
    }

    public static Object[] createTypedArray(Parcel parcel, int header, Parcelable.Creator creator) {
        return null;
    }

    public static ArrayList readTypedList(Parcel parcel, int header, Parcelable.Creator creator) {
        return null;
    }

    public static ArrayList readIntegerList(Parcel parcel, int header) {
        return null;
    }

    public static ArrayList readStringList(Parcel parcel, int header) {
        return null;
    }
}
