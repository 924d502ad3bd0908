// Stand-in for an ads start-up task interface (Play services ads): declaration only, what o00 needs to compile.
package com.google.android.gms.internal.ads;

public interface re0 {
    void t();
}
