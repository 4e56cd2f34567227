/*
 * Routes a throttled click to one of three actions: closing a dialog, passing the click to another
 * throttled listener, or opening the custom date-and-time picker for a call delay and logging that
 * choice. The picker path seeds DateTimePickerDialog.calendar with the current moment, copies its
 * hour and minute into the time controls and its date into the DatePicker, then shows the dialog
 * and clicks the date tab. A null calendar or date tab view at those points throws a
 * NullPointerException through Kotlin's Intrinsics.
 */
package app.listeners;

import android.app.Dialog;
import android.view.View;
import android.widget.DatePicker;

import androidx.appcompat.app.AppCompatActivity;

import analytics.EventLogger;
import app.dialogs.CallDelaySelector;
import kotlin.jvm.internal.Intrinsics;
import crash.CrashReporter;
import picker.DateTimePickerDialog;

import java.util.Calendar;

/**
 * Click handler whose action depends on kind, and target's type must match it: 0 needs a Dialog, 1
 * a ViewClickListener, and any other value a CallDelaySelector.
 */
public final class DelayOptionClickListener extends ViewClickListener {
    public final int kind;
    public final Object target;

    public DelayOptionClickListener(Object owner, int action) {
        this.kind = action;
        this.target = owner;
    }

    @Override // app.listeners.ViewClickListener
    public final void onThrottledClick(View view) {
        switch (this.kind) {
            case 0:
                // A null target makes this branch do nothing.
                Dialog targetDialog = (Dialog) this.target;
                if (targetDialog != null) {
                    targetDialog.dismiss();
                    return;
                }
                return;
            case 1:
                // The wrapped listener's onThrottledClick is called directly, so only this
                // listener's throttle applies and the delegate's lastClickTime is neither checked
                // nor updated.
                try {
                    ((ViewClickListener) this.target).onThrottledClick(view);
                    return;
                } catch (Exception e) {
                    // Exceptions from the delegate are recorded and then dropped.
                    CrashReporter.getInstance().recordException(e);
                    return;
                }
            default:
                // Opens the custom delay picker, seeded with the current moment and bound to the
                // CallDelaySelector in target.
                DateTimePickerDialog pickerDialog = new DateTimePickerDialog((AppCompatActivity) ((CallDelaySelector) this.target).activity, (CallDelaySelector) this.target);
                // Calendar.getInstance does not return null, so the seeding below runs and the
                // picker starts from the click time, replacing any earlier calendar.
                Calendar now = Calendar.getInstance();
                Calendar initial = now;
                if (now != null) {
                    pickerDialog.calendar = initial;
                }
                // If the dialog is already showing, the controls are not seeded and the dialog is
                // not shown again, but the event is still logged.
                if (!pickerDialog.dialog.isShowing()) {
                    if (pickerDialog.calendar == null) {
                        pickerDialog.calendar = Calendar.getInstance();
                    }
                    Calendar hourCalendar = pickerDialog.calendar;
                    if (hourCalendar != null) {
                        // Field 11 is Calendar.HOUR_OF_DAY and 12 is MINUTE, so 14:05 becomes
                        // setTime(14, 5) on the 24-hour clock.
                        int hour = hourCalendar.get(11);
                        Calendar minuteCalendar = pickerDialog.calendar;
                        if (minuteCalendar != null) {
                            pickerDialog.setTime(hour, minuteCalendar.get(12));
                            DatePicker datePicker = pickerDialog.datePicker;
                            // Without a DatePicker the date step is skipped, but the dialog is
                            // still shown.
                            if (datePicker != null) {
                                Calendar yearCalendar = pickerDialog.calendar;
                                if (yearCalendar != null) {
                                    // Fields 1, 2 and 5 are YEAR, MONTH and DAY_OF_MONTH. MONTH is
                                    // zero-based, as DatePicker.updateDate expects, so a calendar
                                    // in March passes month 2.
                                    int year = yearCalendar.get(1);
                                    Calendar monthCalendar = pickerDialog.calendar;
                                    if (monthCalendar != null) {
                                        int month = monthCalendar.get(2);
                                        Calendar dayCalendar = pickerDialog.calendar;
                                        if (dayCalendar != null) {
                                            datePicker.updateDate(year, month, dayCalendar.get(5));
                                        } else {
                                            Intrinsics.throwNpe();
                                            throw null;
                                        }
                                    } else {
                                        Intrinsics.throwNpe();
                                        throw null;
                                    }
                                } else {
                                    Intrinsics.throwNpe();
                                    throw null;
                                }
                            }
                            Dialog dialog = pickerDialog.dialog;
                            // The date tab is clicked after show, so the picker opens on the date
                            // tab.
                            dialog.show();
                            View tabView = pickerDialog.dateTabView;
                            if (tabView != null) {
                                tabView.performClick();
                            } else {
                                Intrinsics.throwNpe();
                                throw null;
                            }
                        } else {
                            Intrinsics.throwNpe();
                            throw null;
                        }
                    } else {
                        Intrinsics.throwNpe();
                        throw null;
                    }
                }
                // Logging runs after the picker path whether or not the dialog was shown, and any
                // failure in it is ignored.
                try {
                    EventLogger.logEvent(((CallDelaySelector) this.target).activity, "choose_custom_time");
                    return;
                } catch (Exception unused) {
                    return;
                }
        }
    }
}
