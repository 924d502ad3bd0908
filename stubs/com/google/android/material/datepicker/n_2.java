// Stand-in for com.google.android.material.datepicker.Month (Material components): declaration only, what androidx/activity/result/SharedParcelCreator needs to compile.
package com.google.android.material.datepicker;

public class n_2 {
    public static n_2 a(int year, int month) {
        return null;
    }
}
