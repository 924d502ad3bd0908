// Stand-in for the Mobile Ads settings manager (Play services ads, MobileAds.initialize inlined in the main menu):
// keeps the start-up state; initializing only marks it done, as no ad is ever served.
package adsclient;

import android.content.Context;
import android.os.RemoteException;

import com.google.android.gms.internal.ads.ia0;
import com.google.android.gms.internal.ads.sn;

import java.util.ArrayList;

public final class AdsSettingManager {
    private static AdsSettingManager instance;

    public final Object lock = new Object();
    public final Object settingManagerLock = new Object();
    public boolean initializing;
    public boolean initialized;
    public final ArrayList listeners = new ArrayList();
    public Client client;

    public static synchronized AdsSettingManager getInstance() {
        if (instance == null) {
            instance = new AdsSettingManager();
        }
        return instance;
    }

    public void ensureClient(Context context) {
        if (client == null) {
            client = new Client();
        }
    }

    public void initializeNow() {
        initializing = false;
        initialized = true;
    }

    /** The initialization status made from the client's adapter states. */
    public static Object toStatus(Object adapterStatuses) {
        return adapterStatuses;
    }

    /** Stand-in for IMobileAdsSettingManager: the ads service, which does nothing here. */
    public static final class Client {
        public Object h() throws RemoteException {
            return new ArrayList();
        }

        public void G2(ia0 listener) throws RemoteException {
        }

        public void S(sn adapterCreator) throws RemoteException {
        }
    }
}
