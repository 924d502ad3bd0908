// Stand-in for com.google.android.gms.maps.model.LatLng (Google Maps SDK): a latitude/longitude pair.
package com.google.android.gms.maps.model;

import android.os.Parcelable;

import androidx.activity.result.SharedParcelCreator;

public final class LatLng {
    // The library's parcel creator (androidx/activity/result/SharedParcelCreator case 14); declaration only.
    public static final Parcelable.Creator<LatLng> CREATOR = new SharedParcelCreator(14);

    public final double latitude;
    public final double longitude;

    /**
     * Kept raw; the real LatLng clamps latitude and wraps longitude.
     */
    public LatLng(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }
}
