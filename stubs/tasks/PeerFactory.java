// Stand-in for the WebKit reply-proxy peer factory (AndroidX WebKit): declaration only, what MultiCallback needs to compile.
package tasks;

import java.util.concurrent.Callable;

import org.chromium.support_lib_boundary.IsomorphicObjectBoundaryInterface;

public class PeerFactory implements Callable<Object> {
    public PeerFactory(int kind, IsomorphicObjectBoundaryInterface boundary) {
    }

    @Override
    public Object call() {
        return null;
    }
}
