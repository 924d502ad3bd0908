// Stand-in for an ads FutureCallback (Play services ads): declaration only, what MultiCallback needs to compile.
package com.google.android.gms.internal.ads;

public interface sw0 {
    void A(Throwable error);

    void b(Object result);
}
