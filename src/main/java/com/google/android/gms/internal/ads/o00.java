package com.google.android.gms.internal.ads;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.Collections;
import java.util.List;

public final class o00 implements re0 {
    public final List a;

    public o00(l00 item) {
        this.a = Collections.singletonList(lp0.z(item));
    }

    public o00(List list) {
        this.a = list;
    }

    @Override
    public final void t() {
        // Each element is assumed to be a ListenableFuture; another element type fails the cast here.
        for (ListenableFuture task : (List<ListenableFuture>) this.a) {
            task.addListener(new tw0(task, 0, new ei(28)), ow0.INSTANCE);
        }
    }
}
