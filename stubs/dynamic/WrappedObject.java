// Stand-in for com.google.android.gms.dynamic.ObjectWrapper (Play services base): declaration only, what BannerAdLoader, OfflineUtilsLoader and maps/bridge need to compile.
package dynamic;

import remote.RemoteObject;

public class WrappedObject implements RemoteObject {
    public WrappedObject(Object wrapped) {
    }
}
