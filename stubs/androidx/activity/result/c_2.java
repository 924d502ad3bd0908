// Stand-in for androidx.activity.result.ActivityResultCallback (AndroidX Activity, shrunk name c_2): declaration only, what MultiCallback needs to compile.
package androidx.activity.result;

public interface c_2 {
    void f(Object result);
}
