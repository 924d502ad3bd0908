// Stand-in for com.google.android.gms.maps.model.RuntimeRemoteException (Google Maps SDK): declaration only, what maps/bridge needs to compile.
package com.google.android.gms.maps.model;

import android.os.RemoteException;

public class RuntimeRemoteException extends RuntimeException {
    public RuntimeRemoteException(RemoteException cause) {
        super(cause);
    }
}
