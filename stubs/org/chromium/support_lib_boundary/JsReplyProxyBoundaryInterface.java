// Stand-in for JsReplyProxyBoundaryInterface (AndroidX WebKit boundary): declaration only, what MultiCallback needs to compile.
package org.chromium.support_lib_boundary;

public interface JsReplyProxyBoundaryInterface extends IsomorphicObjectBoundaryInterface {
}
