// Stand-in for IsomorphicObjectBoundaryInterface (AndroidX WebKit boundary): declaration only, what MultiCallback needs to compile.
package org.chromium.support_lib_boundary;

import java.util.concurrent.Callable;

public interface IsomorphicObjectBoundaryInterface {
    Object getOrCreatePeer(Callable<Object> creationCallable);
}
