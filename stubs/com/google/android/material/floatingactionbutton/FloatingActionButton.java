// Stand-in for com.google.android.material.floatingactionbutton.FloatingActionButton (Material Components):
// a round button that is shown with f(true) and hidden (gone) with d(true), at once (no animation).
package com.google.android.material.floatingactionbutton;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageButton;

public class FloatingActionButton extends ImageButton {
    public FloatingActionButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** show(fromUser) */
    public void f(boolean fromUser) {
        setVisibility(VISIBLE);
    }

    /** hide(fromUser) */
    public void d(boolean fromUser) {
        // Always gone; the real hide(false) leaves it invisible.
        setVisibility(GONE);
    }
}
