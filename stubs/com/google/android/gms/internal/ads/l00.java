// Stand-in for an ads future item (Play services ads): declaration only, what o00 needs to compile.
package com.google.android.gms.internal.ads;

public class l00 {
}
