// Stand-in for com.google.android.gms.tasks.Task (Google Play services Tasks): a task that is
// already finished with a result or a failure; listeners hear of it on the main thread.
package callbacks;

import android.os.Handler;
import android.os.Looper;

/**
 * Always finished; addOnSuccessListener ignores its Activity, unlike Play services, which drops
 * the listener when that activity stops.
 */
public final class ApiResult {
    public final boolean canceled = false;
    private final Exception failure;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    private ApiResult(Exception failure) {
        this.failure = failure;
    }

    public static ApiResult failed(Exception failure) {
        return new ApiResult(failure);
    }

    private Object result;

    public static ApiResult succeeded(Object result) {
        ApiResult task = new ApiResult(null);
        task.result = result;
        return task;
    }

    public ApiResult addOnSuccessListener(android.app.Activity activity, SuccessListener listener) {
        if (failure == null) {
            mainHandler.post(() -> listener.onSuccess(result));
        }
        return this;
    }

    public boolean isComplete() {
        return true;
    }

    public boolean isSuccessful() {
        return failure == null;
    }

    public ApiResult addOnFailureListener(FailureListener listener) {
        if (failure != null) {
            mainHandler.post(() -> listener.onFailure(failure));
        }
        return this;
    }

    public ApiResult addOnCompleteListener(ResultListener listener) {
        mainHandler.post(() -> listener.onResult(this));
        return this;
    }
}
