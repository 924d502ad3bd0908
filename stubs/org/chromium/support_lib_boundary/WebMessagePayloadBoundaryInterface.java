// Stand-in for WebMessagePayloadBoundaryInterface (AndroidX WebKit boundary): declaration only, what MultiCallback needs to compile.
package org.chromium.support_lib_boundary;

public interface WebMessagePayloadBoundaryInterface {
    int getType();

    byte[] getAsArrayBuffer();

    String getAsString();
}
