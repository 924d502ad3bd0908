// Stand-in for com.google.android.gms.internal.maps.zza, the Maps SDK's binder proxy base (Google Maps SDK): declaration only, what maps/bridge needs to compile.
package binder;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public class BaseProxy {
    public BaseProxy(IBinder binder, String descriptor, int kind) {
    }

    public Parcel obtainData() {
        return null;
    }

    public Parcel transactForReply(Parcel data, int code) throws RemoteException {
        return null;
    }

    public void transactVoid(Parcel data, int code) throws RemoteException {
    }
}
