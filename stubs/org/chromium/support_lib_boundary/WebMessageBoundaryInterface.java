// Stand-in for WebMessageBoundaryInterface (AndroidX WebKit boundary): declaration only, what MultiCallback needs to compile.
package org.chromium.support_lib_boundary;

import java.lang.reflect.InvocationHandler;

public interface WebMessageBoundaryInterface {
    InvocationHandler[] getPorts();

    InvocationHandler getMessagePayload();

    String getData();
}
