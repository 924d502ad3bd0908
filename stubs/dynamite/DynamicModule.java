// Stand-in for com.google.android.gms.dynamite.DynamiteModule (Play services base): declaration only, what maps/bridge needs to compile.
package dynamite;

import android.content.Context;

public final class DynamicModule {
    public static Object preferRemote;
    public Context context;

    public static DynamicModule load(Context context, Object policy, String moduleId) throws Exception {
        throw new UnsupportedOperationException();
    }
}
