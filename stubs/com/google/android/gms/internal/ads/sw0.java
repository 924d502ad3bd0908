// Stand-in for an ads FutureCallback (Play services ads): declaration only, what MultiCallback needs to compile.
package com.google.android.gms.internal.ads;

public interface sw0 {
    void onFailure(Throwable error);

    void onSuccess(Object result);
}
