// Stand-in for com.google.android.gms.ads.AdRequest (Google Mobile Ads): an empty ad request.
package ads;

public class AdRequest {
    public AdRequest(AdRequestBuilder builder) {
    }
}
