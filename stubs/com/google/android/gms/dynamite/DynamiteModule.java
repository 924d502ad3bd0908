// Stand-in for com.google.android.gms.dynamite.DynamiteModule (Play services base): declaration only, what maps/bridge needs to compile.
package com.google.android.gms.dynamite;

import android.content.Context;

public final class DynamiteModule {
    public static Object PREFER_REMOTE;
    public Context context;

    public static DynamiteModule load(Context context, Object policy, String moduleId) throws Exception {
        // Always throws here; Play services loads the module or throws LoadingException.
        throw new UnsupportedOperationException();
    }
}
