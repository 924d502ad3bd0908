// Stand-in for com.google.android.gms.internal.maps.zzc, the Maps SDK's parcel helpers (Google Maps SDK): declaration only, what maps/bridge needs to compile.
package binder;

import android.os.Parcel;

public final class ParcelCodec {
    public static void enforceNoDataAvail(Parcel parcel) {
    }

    public static void writeStrongInterface(Parcel parcel, Object value) {
    }
}
