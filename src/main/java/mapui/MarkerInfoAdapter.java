package mapui;

import android.app.Activity;
import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.maps.model.Marker;

import com.google.android.gms.maps.GoogleMap.InfoWindowAdapter;

/**
 * Builds a map screen's info window, as MultiCallback does for its three screens: a vertical
 * layout with the marker's title bold, centred and black above its black snippet. role is the
 * number the screen passes; every screen gets the same window, so it is not used.
 */
public final class MarkerInfoAdapter implements InfoWindowAdapter {
    public final int role;
    public final Activity target;

    public MarkerInfoAdapter(int role, Activity target) {
        this.role = role;
        this.target = target;
    }

    @Override
    public LinearLayout getInfoContents(Marker marker) {
        Context context = target.getApplicationContext();
        LinearLayout layout = new LinearLayout(context);
        // 1 is LinearLayout.VERTICAL.
        layout.setOrientation(1);
        TextView titleView = new TextView(context);
        // -16777216 is 0xFF000000, opaque black.
        titleView.setTextColor(-16777216);
        // 17 is Gravity.CENTER.
        titleView.setGravity(17);
        // Style 1 is Typeface.BOLD; a null typeface keeps the default family.
        titleView.setTypeface(null, 1);
        titleView.setText(marker.getTitle());
        TextView snippetView = new TextView(context);
        snippetView.setTextColor(-16777216);
        snippetView.setText(marker.getSnippet());
        layout.addView(titleView);
        layout.addView(snippetView);
        return layout;
    }
}
