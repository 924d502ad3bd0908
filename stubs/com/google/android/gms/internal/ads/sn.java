// Stand-in for the ads adapter creator (Play services ads): declaration only, what OfflineUtilsLoader and the main menu need to compile.
package com.google.android.gms.internal.ads;

public class sn {
}
