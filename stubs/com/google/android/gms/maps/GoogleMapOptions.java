// Stand-in for com.google.android.gms.maps.GoogleMapOptions (Google Maps SDK, fields as the code names them): declaration only, what androidx/activity/result/SharedParcelCreator needs to compile.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLngBounds;

public final class GoogleMapOptions {
    public Boolean x;
    public Boolean y;
    public int z;
    public CameraPosition A;
    public Boolean B;
    public Boolean C;
    public Boolean D;
    public Boolean E;
    public Boolean F;
    public Boolean G;
    public Boolean H;
    public Boolean I;
    public Boolean J;
    public Float K;
    public Float L;
    public LatLngBounds M;
    public Boolean N;
    public Integer O;
    public String P;
    public int Q;

    public GoogleMapOptions(int kind) {
    }
}
