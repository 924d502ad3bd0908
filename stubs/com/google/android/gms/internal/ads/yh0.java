// Stand-in for the ads JavaScript session holder (Play services ads): declaration only, what MultiCallback needs to compile.
package com.google.android.gms.internal.ads;

public class yh0 {
    public Object y;
}
