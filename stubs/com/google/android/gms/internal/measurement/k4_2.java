// Stand-in for a Play services measurement internal class (Play services measurement): declaration only, what TaggedHolder.kt and MultiCallback need to compile.
package com.google.android.gms.internal.measurement;

public class k4_2 {
    /** A null check on a held dependency (declaration only, for MultiCallback). */
    public static void e(Object value) {
    }
}
