// Stand-in for com.google.android.gms.maps.UiSettings (Google Maps SDK): keeps the two flags the
// screens set.
package com.google.android.gms.maps;

public final class UiSettings {
    public boolean myLocationButtonEnabled;
    public boolean zoomControlsEnabled;

    public void setMyLocationButtonEnabled(boolean enabled) {
        myLocationButtonEnabled = enabled;
    }

    public void setZoomControlsEnabled(boolean enabled) {
        zoomControlsEnabled = enabled;
    }
}
