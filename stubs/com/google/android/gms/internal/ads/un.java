// Stand-in for an ads adapter-creator type (Play services ads): declaration only, what BannerAdLoader needs to compile.
package com.google.android.gms.internal.ads;

public class un {
}
