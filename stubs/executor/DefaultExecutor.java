// Stand-in for DefaultTaskExecutor (AndroidX arch core): declaration only, what TaggedHolder.kt needs to compile.
package executor;

import android.os.Handler;
import android.os.Looper;

public class DefaultExecutor {
    public final Object lock = new Object();
    public volatile Handler mainHandler;

    public static Handler createHandler(Looper looper) {
        // Always null, whereas AndroidX returns a Handler.
        return null;
    }
}
