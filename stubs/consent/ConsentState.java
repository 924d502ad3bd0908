// Stand-in for Firebase App Check (DefaultFirebaseAppCheck): holds the installed provider and hands
// its token task on; with no provider installed the request fails.
package consent;

import callbacks.ApiResult;
import firebase.AppInstance;
import settings.SettingsComponent;

public final class ConsentState {
    public final AppInstance app;
    public SettingsComponent settings;
    public final Controller controller = new Controller();

    public ConsentState(AppInstance app) {
        this.app = app;
    }

    /**
     * Ignores forceRefresh, which makes App Check skip cached tokens.
     */
    public ApiResult getAppCheckToken(boolean forceRefresh) {
        if (settings == null) {
            return ApiResult.failed(new Exception("No AppCheckProvider installed."));
        }
        return settings.getToken();
    }

    /** Token refresh manager: whether tokens are refreshed automatically. */
    public static final class Controller {
        public boolean enabled;
    }
}
