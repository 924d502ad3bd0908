// Stand-in for WebViewFeatureInternal (AndroidX WebKit): declaration only, what MultiCallback needs to compile.
package app.dispatch;

public final class FeatureSupport {
    public static final FeatureSupport MESSAGE_ARRAY_BUFFER = new FeatureSupport();

    /**
     * Always false here; AndroidX checks the installed WebView.
     */
    public boolean isSupported() {
        return false;
    }
}
