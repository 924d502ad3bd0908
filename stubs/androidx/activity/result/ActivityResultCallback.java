// Stand-in for androidx.activity.result.ActivityResultCallback (AndroidX Activity): declaration only, what MultiCallback needs to compile.
package androidx.activity.result;

public interface ActivityResultCallback {
    void onActivityResult(Object result);
}
