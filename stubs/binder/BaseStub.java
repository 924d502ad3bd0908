// Stand-in for com.google.android.gms.internal.maps.zzb, the Maps SDK's binder stub base (Google Maps SDK): declaration only, what maps/bridge needs to compile.
package binder;

import android.os.Parcel;

public abstract class BaseStub {
    public BaseStub(int kind, String descriptor) {
    }

    public abstract boolean dispatchTransaction(int code, Parcel data, Parcel reply);
}
