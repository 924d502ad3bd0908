// Stand-in for ApiException (Play services base): declaration only, what TaggedHolder.kt needs to compile.
package api;

import com.google.android.gms.common.api.Status;

public class StatusException extends Exception {
    public StatusException(Status status) {
    }
}
