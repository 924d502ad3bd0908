package com.google.android.gms.internal.ads;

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
        // Each element is assumed to be a w6.b_2; another element type fails the cast here.
        for (w6.b_2 task : (List<w6.b_2>) this.a) {
            task.a(new tw0(task, 0, new ei(28)), ow0.INSTANCE);
        }
    }
}
