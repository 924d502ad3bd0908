// Stand-in for com.google.android.gms.location.FusedLocationProviderClient (Google Play services
// Location): the last location is the framework LocationManager's last known one (the newest of
// its providers, or null), delivered to the task's listeners later on the main thread.
package com.google.android.gms.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

import callbacks.ApiResult;

public final class FusedLocationProviderClient {
    private final Context context;

    FusedLocationProviderClient(Context context) {
        this.context = context;
    }

    public ApiResult getLastLocation() {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        Location last = null;
        for (String provider : manager.getAllProviders()) {
            Location location = manager.getLastKnownLocation(provider);
            // The newest fix by time wins; the real client asks the Play services fused provider
            // instead.
            if (location != null && (last == null || location.getTime() > last.getTime())) {
                last = location;
            }
        }
        return ApiResult.succeeded(last);
    }
}
