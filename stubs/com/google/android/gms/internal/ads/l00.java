// Stand-in for an ads future item (Play services ads): declaration only, what FutureListenersTask needs to compile.
package com.google.android.gms.internal.ads;

public class l00 {
}
