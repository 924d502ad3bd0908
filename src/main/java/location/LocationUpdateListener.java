/*
 * Stores the location delivered by a successful last-location request on the map screen that made
 * it, picking the screen's class and field by kind. It keeps no state beyond the two values set at
 * construction.
 */
package location;

import android.location.Location;

import com.telririx.mai.scug_homeless_disaster_resources.AD_AB1_MAPS_Content_1A_HomelessClinics;
import com.telririx.mai.scug_homeless_disaster_resources.AD_AB2_MAPS_Content_1B_HomelessFood;
import com.telririx.mai.scug_homeless_disaster_resources.AD_AB3_MAPS_Content_1C_TransitionalHousing;
import com.telririx.mai.scug_homeless_disaster_resources.AD_B_MAPS_Content_2_Verge;
import com.telririx.mai.scug_homeless_disaster_resources.AD_C_MAPS_Content_3_SingleMother;
import com.telririx.mai.scug_homeless_disaster_resources.AD_D_MAPS_Content_4_Veteran;
import com.telririx.mai.scug_homeless_disaster_resources.AD_E_MAPS_Content_5_Youth;
import com.telririx.mai.scug_homeless_disaster_resources.AD_F_MAPS_Content_6_Volunteer;
import com.telririx.mai.scug_homeless_disaster_resources.AD_G_MAPS_Content_7_Emergency;

import callbacks.SuccessListener;

/**
 * Receives the device's last known location for a map screen and keeps it on that screen; kind
 * names the screen (3 clinics, 4 food, 5 transitional housing, 6 almost homeless, 7 single
 * parents, 8 veterans, 9 youth, 10 volunteer, 11 emergency). The location may be null.
 */
public final class LocationUpdateListener implements SuccessListener {
    /**
     * Chooses the cast in onSuccess. It must match the class of screen, or the cast throws
     * ClassCastException.
     */
    public final int kind;
    /**
     * Typed Object because nine different screen classes share this listener.
     */
    public final Object screen;

    public LocationUpdateListener(int kind, Object screen) {
        this.kind = kind;
        this.screen = screen;
    }

    @Override
    public void onSuccess(Object result) {
        // A null result casts to null without error and is stored as it is, replacing any earlier
        // location.
        Location location = (Location) result;
        switch (kind) {
            case 3:
                ((AD_AB1_MAPS_Content_1A_HomelessClinics) screen).lastKnownLocation = location;
                return;
            case 4:
                ((AD_AB2_MAPS_Content_1B_HomelessFood) screen).lastLocation = location;
                return;
            case 5:
                ((AD_AB3_MAPS_Content_1C_TransitionalHousing) screen).lastLocation = location;
                return;
            case 6:
                ((AD_B_MAPS_Content_2_Verge) screen).lastLocation = location;
                return;
            case 7:
                ((AD_C_MAPS_Content_3_SingleMother) screen).lastLocation = location;
                return;
            case 8:
                ((AD_D_MAPS_Content_4_Veteran) screen).lastLocation = location;
                return;
            case 9:
                ((AD_E_MAPS_Content_5_Youth) screen).lastLocation = location;
                return;
            case 10:
                ((AD_F_MAPS_Content_6_Volunteer) screen).lastLocation = location;
                return;
            // Any kind other than 3 to 10, including 11, lands here and is cast to the emergency
            // screen.
            default:
                ((AD_G_MAPS_Content_7_Emergency) screen).lastLocation = location;
        }
    }
}
