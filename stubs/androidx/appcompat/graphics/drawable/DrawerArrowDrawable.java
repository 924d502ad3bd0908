// Stand-in for androidx.appcompat.graphics.drawable.DrawerArrowDrawable (AndroidX AppCompat): the toggle's
// icon; it keeps the menu-to-arrow progress and draws nothing.
package androidx.appcompat.graphics.drawable;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;

public class DrawerArrowDrawable extends Drawable {
    private float progress;

    public void setProgress(float progress) {
        this.progress = progress;
    }

    @Override
    public void draw(Canvas canvas) {
    }

    @Override
    public void setAlpha(int alpha) {
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
