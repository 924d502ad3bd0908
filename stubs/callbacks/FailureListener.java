// Stand-in for com.google.android.gms.tasks.OnFailureListener (Google Play services Tasks).
package callbacks;

public interface FailureListener {
    void onFailure(Exception e);
}
