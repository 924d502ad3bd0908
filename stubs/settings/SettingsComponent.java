// Stand-in for Firebase App Check's Play Integrity provider. Play Integrity is a licence check
// that cannot be had here: every token request is refused.
package settings;

import callbacks.ApiResult;

public final class SettingsComponent {
    public ApiResult getToken() {
        return ApiResult.failed(new Exception("Play Integrity is not available: the app could not be verified."));
    }
}
