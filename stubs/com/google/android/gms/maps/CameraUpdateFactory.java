// Stand-in for com.google.android.gms.maps.CameraUpdateFactory (Google Maps SDK): builds camera
// moves without the renderer's delegate.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.LatLng;

import delegates.CameraUpdateFactoryDelegate;

public final class CameraUpdateFactory {
    // Set by MapsInitializer (maps/bridge MapsHelper.initialize); not used here.
    public static CameraUpdateFactoryDelegate delegate;

    /**
     * Needs no MapsInitializer call, unlike the real factory, which throws.
     */
    public static CameraUpdate newLatLngZoom(LatLng latLng, float zoom) {
        return new CameraUpdate(latLng, zoom);
    }
}
