// Stand-in for CallbackWithHandler's typeface-retrieved runnable (AndroidX core): declaration only, what TaggedHolder.kt needs to compile.
package typeface;

import android.graphics.Typeface;

import fonts.FontCallback;

public final class TypefaceRunnable implements Runnable {
    public TypefaceRunnable(FontCallback callback, int kind, Typeface typeface) {
    }

    @Override
    public void run() {
    }
}
