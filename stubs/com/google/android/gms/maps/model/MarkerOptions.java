// Stand-in for com.google.android.gms.maps.model.MarkerOptions (Google Maps SDK): the marker's
// position, title, snippet and icon, set as fields (the app writes them directly).
package com.google.android.gms.maps.model;

import android.view.View;

public final class MarkerOptions {
    public LatLng position;
    public String title;
    public String snippet;
    public BitmapDescriptor icon;

    // Declaration only below: the other MarkerOptions fields and the parcel creator's constructor,
    // what androidx/activity/result/SharedParcelCreator needs to compile; no job reaches them.
    public float anchorU;
    public float anchorV;
    public float rotation;
    public float infoWindowAnchorU;
    public float infoWindowAnchorV;
    public float alpha;
    public float zIndex;
    public float altitude;
    public boolean visible;
    public boolean flat;
    public boolean draggable;
    public int collisionMode;
    public int viewType;
    public String description;
    public View iconView;

    /**
     * Fields start at zero or false; real options start visible, with alpha 1.
     */
    public MarkerOptions() {
    }

    public MarkerOptions(int kind) {
    }
}
