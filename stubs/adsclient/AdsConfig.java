// Stand-in for the Mobile Ads client config (Play services ads): its flags are all off.
package adsclient;

import com.google.android.gms.internal.ads.kh;

public final class AdsConfig {
    public static final AdsConfig instance = new AdsConfig();
    public final Flags flags = new Flags();

    public static final class Flags {
        public Object a(kh flag) {
            return Boolean.FALSE;
        }
    }
}
