// Stand-in for com.google.android.gms.maps.internal.ICreator's proxy (Google Maps SDK): declaration only, what maps/bridge needs to compile.
package delegates;

import android.os.IBinder;
import android.os.RemoteException;

import binder.BaseProxy;
import binder.BitmapDescriptorFactoryDelegate;

public class CreatorDelegate extends BaseProxy {
    public CreatorDelegate(IBinder binder, String descriptor, int kind) {
        super(binder, descriptor, kind);
    }

    public CameraUpdateFactoryDelegate newCameraUpdateFactoryDelegate() throws RemoteException {
        // Always null, whereas the Maps SDK returns a delegate.
        return null;
    }

    public BitmapDescriptorFactoryDelegate newBitmapDescriptorFactoryDelegate() throws RemoteException {
        return null;
    }
}
