// Stand-in for a Firebase components holder (Firebase common): declaration only, what MultiCallback needs to compile.
package com.google.android.gms.internal.ads;

public class os {
    public Object A;
}
