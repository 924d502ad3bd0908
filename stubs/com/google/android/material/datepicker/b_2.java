// Stand-in for com.google.android.material.datepicker.CalendarConstraints (Material components): declaration only, what androidx/activity/result/SharedParcelCreator needs to compile.
package com.google.android.material.datepicker;

public class b_2 {
    public b_2(n_2 start, n_2 end, d validator, n_2 openAt, int firstDayOfWeek) {
    }
}
