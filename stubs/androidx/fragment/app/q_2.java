// Stand-in for com.google.android.gms.maps.model.RuntimeRemoteException (Google Maps SDK), under the shrunk name the code uses: declaration only, what maps/bridge needs to compile.
package androidx.fragment.app;

import android.os.RemoteException;

public class q_2 extends RuntimeException {
    public q_2(RemoteException cause) {
        super(cause);
    }
}
