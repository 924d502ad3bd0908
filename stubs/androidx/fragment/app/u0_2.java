// Stand-in for a fragment's CancellationSignal listener target (AndroidX Fragment): declaration only, what MultiCallback needs to compile.
package androidx.fragment.app;

public class u0_2 {
    public void a() {
    }
}
