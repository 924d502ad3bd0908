// Stand-in for IOfflineUtilsCreator (Play services ads): declaration only, what OfflineUtilsLoader needs to compile.
package com.google.android.gms.internal.ads;

public interface xp {
}
