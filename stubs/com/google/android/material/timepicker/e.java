// Stand-in for Material's TimePickerClockPresenter (m() refreshes the shown time; the stand-in holds no clock view).
package com.google.android.material.timepicker;

public class e {
    public void m() {
    }
}
