// Stand-in for the ads adapter creator (Play services ads): declaration only, what OfflineUtilsLoader needs to compile.
package com.google.android.gms.internal.ads;

public class sn {
}
