// Stand-in for com.google.android.gms.ads.AdRequest.Builder (Google Mobile Ads); the int selects
// nothing and is not used.
package ads;

public class AdRequestBuilder {
    public AdRequestBuilder(int kind) {
    }
}
