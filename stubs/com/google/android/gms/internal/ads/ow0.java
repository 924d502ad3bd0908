// Stand-in for the direct executor (Play services ads, Guava's DirectExecutor): declaration only, what o00 needs to compile.
package com.google.android.gms.internal.ads;

import java.util.concurrent.Executor;

public enum ow0 implements Executor {
    INSTANCE;

    @Override
    public void execute(Runnable command) {
    }
}
