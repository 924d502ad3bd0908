// Stand-in for an ads future-callback runnable (Play services ads): declaration only, what o00 needs to compile.
package com.google.android.gms.internal.ads;

import com.google.common.util.concurrent.ListenableFuture;

public final class tw0 implements Runnable {
    public tw0(ListenableFuture future, int kind, ei callback) {
    }

    @Override
    public void run() {
    }
}
