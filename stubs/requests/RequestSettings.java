// Stand-in for com.google.android.gms.location.LastLocationRequest (Play services location): declaration only, what androidx/activity/result/SharedParcelCreator needs to compile.
package requests;

import identity.RequestOwner;

public class RequestSettings {
    /**
     * Keeps none of its arguments, unlike LastLocationRequest.
     */
    public RequestSettings(long maxUpdateAgeMillis, int granularity, boolean bypass, RequestOwner impersonation) {
    }
}
