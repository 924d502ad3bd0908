// Stand-in for com.google.android.material.datepicker.DateValidatorPointForward (Material components): declaration only, what androidx/activity/result/SharedParcelCreator needs to compile.
package com.google.android.material.datepicker;

public class d {
    public d(long point) {
    }
}
