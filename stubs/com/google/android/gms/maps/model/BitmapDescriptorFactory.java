// Stand-in for com.google.android.gms.maps.model.BitmapDescriptorFactory (Google Maps SDK): a default
// marker icon of the given hue.
package com.google.android.gms.maps.model;

import binder.BitmapDescriptorFactoryDelegate;

public final class BitmapDescriptorFactory {
    // Set by MapsInitializer (maps/bridge MapsHelper.initialize); not used here.
    public static BitmapDescriptorFactoryDelegate delegate;

    /**
     * Needs no initialization, unlike the real factory.
     */
    public static BitmapDescriptor defaultMarker(float hue) {
        return new BitmapDescriptor(hue);
    }
}
