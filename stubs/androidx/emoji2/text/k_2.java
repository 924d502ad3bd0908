// Stand-in for the font-request failure runnable (AndroidX core/emoji2 font loading): declaration only, what TaggedHolder.kt needs to compile.
package androidx.emoji2.text;

import fonts.FontCallback;

public final class k_2 implements Runnable {
    public k_2(FontCallback callback, int reason, int kind) {
    }

    @Override
    public void run() {
    }
}
