// Stand-in for com.google.android.gms.common.api.Scope (Play services base): declaration only, what androidx/activity/result/SharedParcelCreator needs to compile.
package com.google.android.gms.common.api;

import android.os.Parcelable;

public class Scope {
    public static final Parcelable.Creator<Scope> CREATOR = null;
}
