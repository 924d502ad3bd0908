// Stand-in for com.google.android.gms.maps.model.LatLng (Google Maps SDK): a latitude/longitude pair.
package com.google.android.gms.maps.model;

import android.os.Parcelable;

import androidx.activity.result.a_2;

public final class LatLng {
    // The library's parcel creator (androidx/activity/result/a_2 case 14); declaration only.
    public static final Parcelable.Creator<LatLng> CREATOR = new a_2(14);

    public final double latitude;
    public final double longitude;

    public LatLng(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }
}
