// Stand-in for com.google.android.gms.maps.internal.ICameraUpdateFactoryDelegate (Google Maps SDK): declaration only, what maps/bridge needs to compile.
package delegates;

public interface CameraUpdateFactoryDelegate {
}
