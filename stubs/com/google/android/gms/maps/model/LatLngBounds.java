// Stand-in for com.google.android.gms.maps.model.LatLngBounds (Google Maps SDK): declaration only, what androidx/activity/result/SharedParcelCreator needs to compile.
package com.google.android.gms.maps.model;

import android.os.Parcelable;

import androidx.activity.result.SharedParcelCreator;

public final class LatLngBounds {
    public static final Parcelable.Creator<LatLngBounds> CREATOR = new SharedParcelCreator(13);

    /**
     * Both corners are dropped.
     */
    public LatLngBounds(LatLng southwest, LatLng northeast) {
    }
}
