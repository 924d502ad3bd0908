// Stand-in for com.google.android.gms.maps.model.BitmapDescriptor (Google Maps SDK): a default
// marker icon, kept as its hue.
package com.google.android.gms.maps.model;

import remote.RemoteObject;

public final class BitmapDescriptor {
    public final float hue;

    public BitmapDescriptor(float hue) {
        this.hue = hue;
    }

    // The library's constructor from a remote object wrapper (androidx/activity/result/SharedParcelCreator);
    // declaration only.
    public BitmapDescriptor(RemoteObject remote, int kind) {
        // Drops the wrapped remote object.
        this(0f);
    }
}
