// Stand-in for IObjectWrapper.Stub.asInterface and ObjectWrapper.unwrap (Play services base): declaration only, what androidx/activity/result/SharedParcelCreator needs to compile.
package remote;

import android.os.IBinder;

public final class RemoteObjects {
    public static RemoteObject fromBinder(IBinder binder) {
        return null;
    }

    /**
     * Always null here; ObjectWrapper.unwrap gives back the wrapped object.
     */
    public static Object unwrap(RemoteObject remote) {
        return null;
    }
}
