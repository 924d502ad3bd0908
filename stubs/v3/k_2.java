// Stand-in for the ads dynamite module loader (Play services ads): declaration only, what OfflineUtilsLoader needs to compile.
package v3;

import android.content.Context;

public class k_2 {
    public static k_2 b(Context context) {
        return null;
    }

    public Object b(String className) {
        return null;
    }
}
