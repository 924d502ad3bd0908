// Stand-in for com.google.android.gms.maps.model.Marker (Google Maps SDK): a marker the map
// holds, with the position, title, snippet and icon it was added with.
package com.google.android.gms.maps.model;

import binder.MarkerDelegate;

public final class Marker {
    public final LatLng position;
    public final String title;
    public final String snippet;
    public final BitmapDescriptor icon;

    public Marker(MarkerOptions options) {
        position = options.position;
        title = options.title;
        snippet = options.snippet;
        icon = options.icon;
    }

    // The library's binder-side constructor (maps/bridge); declaration only.
    public Marker(MarkerDelegate delegate) {
        // Drops the delegate; every field is null.
        this(new MarkerOptions());
    }

    public String getTitle() {
        return title;
    }

    public String getSnippet() {
        return snippet;
    }
}
