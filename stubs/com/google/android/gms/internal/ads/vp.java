// Stand-in for the IOfflineUtilsCreator proxy (Play services ads): declaration only, what OfflineUtilsLoader needs to compile.
package com.google.android.gms.internal.ads;

import android.os.IBinder;
import android.os.RemoteException;

import dynamic.WrappedObject;

public class vp implements xp {
    public vp(IBinder remote, String descriptor, int kind) {
    }

    public Object a4(WrappedObject context, sn adapterCreator) throws RemoteException {
        return null;
    }
}
