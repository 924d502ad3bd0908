// Stand-in for com.google.android.gms.ads.AdRequest.Builder (Google Mobile Ads); the int is the
// shrinker's class-merge selector and is not used.
package ads;

public class AdRequestBuilder {
    public AdRequestBuilder(int kind) {
    }
}
