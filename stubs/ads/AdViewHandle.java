// Stand-in for com.google.android.gms.ads.BaseAdView (Google Mobile Ads): a banner slot that
// shows no ad; loading, pausing, resuming and destroying do nothing.
package ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class AdViewHandle extends FrameLayout {
    public AdViewHandle(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void loadAd(AdRequest request) {
    }

    public void destroy() {
    }

    public void pause() {
    }

    public void resume() {
    }
}
