// Stand-in for AdRequestParcel (Play services ads): declaration only, what TypedParcelCreator needs to compile.
package app.ads.support;

import android.location.Location;
import android.os.Bundle;
import android.os.Parcelable;

import java.util.ArrayList;

public class y2_2 {
    public static final Parcelable.Creator CREATOR = new TypedParcelCreator(8);

    /**
     * Keeps none of its arguments, unlike the Play services ads request parcel, which stores each
     * one.
     */
    public y2_2(int versionCode, long birthday, Bundle extras, int gender, ArrayList keywords, boolean isTestDevice,
            int tagForChildDirectedTreatment, boolean manualImpressionsEnabled, String publisherProvidedId,
            u2_2 searchAdRequest, Location location, String contentUrl, Bundle networkExtras, Bundle customTargeting,
            ArrayList categoryExclusions, String requestAgent, String requestPackage, boolean isDesignedForFamilies,
            o0_2 field19, int tagForUnderAgeOfConsent, String maxAdContentRating, ArrayList neighboringContentUrls,
            int httpTimeoutMillis, String adString, int field25, long field26, long field27) {
    }
}
