// Stand-in for an ads client flag (Play services ads): declaration only, what the main menu needs to compile.
package com.google.android.gms.internal.ads;

public class kh {
}
