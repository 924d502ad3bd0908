// Stand-in for BoundaryInterfaceReflectionUtil (AndroidX WebKit): declaration only, what MultiCallback needs to compile.
package boundary;

import java.lang.reflect.InvocationHandler;

public final class BoundaryCast {
    public static <T> T castTo(Class<T> type, InvocationHandler handler) {
        return null;
    }
}
