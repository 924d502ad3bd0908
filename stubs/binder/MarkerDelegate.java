// Stand-in for com.google.android.gms.internal.maps.zzad, the Maps SDK's marker binder interface (Google Maps SDK): declaration only, what maps/bridge needs to compile.
package binder;

public interface MarkerDelegate {
}
