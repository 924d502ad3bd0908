// Stand-in for com.google.android.gms.tasks.OnCompleteListener (Google Play services Tasks).
package callbacks;

public interface ResultListener {
    void onResult(ApiResult result);
}
