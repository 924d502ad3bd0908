// Stand-in for com.google.android.material.datepicker.MaterialCalendar (Material Components): declaration only, what ActionClickListener needs to compile.
package com.google.android.material.datepicker;

import android.view.View;

import androidx.fragment.app.Fragment;

public class MaterialCalendar extends Fragment {
    /** 1 day view, 2 year view. */
    public int calendarSelector;
    public View dayFrame;
    public View yearFrame;

    /**
     * Empty; the real one switches the frames.
     */
    public void setSelector(int selector) {
    }
}
