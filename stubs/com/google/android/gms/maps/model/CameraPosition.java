// Stand-in for com.google.android.gms.maps.model.CameraPosition (Google Maps SDK): the camera's
// target and zoom; parcelable, as the screens save it in their state.
package com.google.android.gms.maps.model;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.activity.result.SharedParcelCreator;

public final class CameraPosition implements Parcelable {
    // The library's parcel creator (androidx/activity/result/SharedParcelCreator case 12); declaration only.
    public static final Parcelable.Creator<CameraPosition> CREATOR = new SharedParcelCreator(12);

    public final LatLng target;
    public final float zoom;
    public final float tilt;
    public final float bearing;

    /**
     * Unchecked; the real class rejects a null target or a tilt outside 0 to 90.
     */
    public CameraPosition(LatLng target, float zoom, float tilt, float bearing) {
        this.target = target;
        this.zoom = zoom;
        this.tilt = tilt;
        this.bearing = bearing;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeDouble(target.latitude);
        dest.writeDouble(target.longitude);
        dest.writeFloat(zoom);
        dest.writeFloat(tilt);
        dest.writeFloat(bearing);
    }
}
