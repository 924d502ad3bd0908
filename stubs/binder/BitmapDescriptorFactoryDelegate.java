// Stand-in for com.google.android.gms.maps.model.internal.zzi, the bitmap descriptor factory delegate (Google Maps SDK): declaration only, what maps/bridge needs to compile.
package binder;

public interface BitmapDescriptorFactoryDelegate {
}
