// Stand-in for ListenableFuture (Guava, inside Play services ads): declaration only, what com.google.android.gms.internal.ads.o00 needs to compile.
package w6;

import java.util.concurrent.Executor;

public interface b_2 {
    void a(Runnable listener, Executor executor);
}
