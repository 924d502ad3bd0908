// Stand-in for com.google.android.gms.maps.GoogleMap.InfoWindowAdapter (Google Maps SDK), under
// the name the shrunk build gives it: builds the contents of a marker's info window (the whole
// window, getInfoWindow, was always null in this app and the shrinker dropped it).
package mapview;

import android.widget.LinearLayout;

import com.google.android.gms.maps.model.Marker;

public interface InfoAdapter {
    LinearLayout createMessageView(Marker marker);
}
