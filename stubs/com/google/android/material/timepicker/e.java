// Stand-in for Material's TimePickerClockPresenter (m() refreshes the shown time).
package com.google.android.material.timepicker;

public class e {
    public void m() {
    }
}
