// Stand-in for androidx.core.graphics.drawable.DrawableCompat's tint helper (AndroidX Core): declaration only, what maps/bridge needs to compile.
package drawables;

import android.graphics.drawable.Drawable;

public final class DrawableTints {
    public static void setTint(Drawable drawable, int color) {
    }
}
