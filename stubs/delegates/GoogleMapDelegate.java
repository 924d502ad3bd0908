// Stand-in for com.google.android.gms.maps.internal.IGoogleMapDelegate's proxy (Google Maps SDK): declaration only, what maps/bridge needs to compile.
package delegates;

import android.os.IBinder;

import binder.BaseProxy;

public class GoogleMapDelegate extends BaseProxy {
    public GoogleMapDelegate(IBinder binder, String descriptor, int kind) {
        super(binder, descriptor, kind);
    }
}
