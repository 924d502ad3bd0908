// Stand-in for com.google.android.gms.maps.model.BitmapDescriptorFactory (Google Maps SDK), under
// the shrunk name the screens call: a default marker icon of the given hue.
package com.google.android.gms.internal.measurement;

import com.google.android.gms.maps.model.BitmapDescriptor;

import binder.BitmapDescriptorFactoryDelegate;

public final class d4 {
    // Set by MapsInitializer (maps/bridge MapsHelper.initialize); not used here.
    public static BitmapDescriptorFactoryDelegate f;

    public static BitmapDescriptor h(float hue) {
        return new BitmapDescriptor(hue);
    }
}
