// Stand-in for CancellationSignal.OnCancelListener (AndroidX core): declaration only, what MultiCallback needs to compile.
package signals;

public interface CancelListener {
    void onCancel();
}
