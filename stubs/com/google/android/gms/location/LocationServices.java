// Stand-in for com.google.android.gms.location.LocationServices (Google Play services Location):
// hands out the fused location client stand-in.
package com.google.android.gms.location;

import android.app.Activity;

public final class LocationServices {
    public static FusedLocationProviderClient getFusedLocationProviderClient(Activity activity) {
        return new FusedLocationProviderClient(activity);
    }
}
