// Stand-in for the Maps SDK's marker binder stub (Google Maps SDK): declaration only, what maps/bridge needs to compile.
package binder;

import android.os.IBinder;

public final class MarkerDelegateStub {
    public static MarkerDelegate asInterface(IBinder binder) {
        return null;
    }
}
