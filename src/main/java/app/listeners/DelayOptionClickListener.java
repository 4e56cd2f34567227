package app.listeners;

import android.app.Dialog;
import android.view.View;
import android.widget.DatePicker;

import androidx.appcompat.app.AppCompatActivity;

import analytics.EventLogger;
import app.dialogs.CallDelayDialog;
import kotlin.jvm.internal.Intrinsics;
import crash.CrashReporter;
import picker.DateTimePickerDialog;

import java.util.Calendar;

/**
 * Click handler whose action depends on kind, and target's type must match it: 0 needs a Dialog, 1
 * a ViewClickListener, and any other value a CallDelayDialog.
 */
public final class DelayOptionClickListener extends ViewClickListener {
    public final int kind;
    public final Object target;

    public DelayOptionClickListener(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override // app.listeners.ViewClickListener
    public final void onThrottledClick(View view) {
        switch (this.kind) {
            case 0:
                Dialog dialog2 = (Dialog) this.target;
                if (dialog2 != null) {
                    dialog2.dismiss();
                    return;
                }
                return;
            case 1:
                // Calling onThrottledClick directly skips the delegate's own one-second gate. Its
                // exceptions are reported rather than rethrown, so a failing delegate cannot crash
                // the click.
                try {
                    ((ViewClickListener) this.target).onThrottledClick(view);
                    return;
                } catch (Exception e) {
                    CrashReporter.getInstance().recordException(e);
                    return;
                }
            default:
                // Opens the custom delay picker, seeded with the current moment and bound to the
                // CallDelayDialog in target.
                DateTimePickerDialog pickerDialog = new DateTimePickerDialog((AppCompatActivity) ((CallDelayDialog) this.target).activity, (CallDelayDialog) this.target);
                Calendar calendar = Calendar.getInstance();
                Calendar calendar2 = calendar;
                if (calendar != null) {
                    pickerDialog.calendar = calendar2;
                }
                // Seeding and show happen only while the picker is hidden, so a second tap does
                // nothing but log the event again.
                if (!pickerDialog.dialog.isShowing()) {
                    if (pickerDialog.calendar == null) {
                        pickerDialog.calendar = Calendar.getInstance();
                    }
                    Calendar calendar3 = pickerDialog.calendar;
                    if (calendar3 != null) {
                        // Fields 11 and 12 are HOUR_OF_DAY and MINUTE, so 14:05 becomes
                        // setTime(14, 5) in 24-hour form.
                        int i = calendar3.get(11);
                        Calendar calendar4 = pickerDialog.calendar;
                        if (calendar4 != null) {
                            pickerDialog.setTime(i, calendar4.get(12));
                            DatePicker datePicker = pickerDialog.datePicker;
                            if (datePicker != null) {
                                Calendar calendar5 = pickerDialog.calendar;
                                if (calendar5 != null) {
                                    // Fields 1, 2 and 5 are YEAR, zero-based MONTH and
                                    // DAY_OF_MONTH. DatePicker.updateDate also takes a zero-based
                                    // month, so March passes as 2.
                                    int i2 = calendar5.get(1);
                                    Calendar calendar6 = pickerDialog.calendar;
                                    if (calendar6 != null) {
                                        int i3 = calendar6.get(2);
                                        Calendar calendar7 = pickerDialog.calendar;
                                        if (calendar7 != null) {
                                            datePicker.updateDate(i2, i3, calendar7.get(5));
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
                            dialog.show();
                            // Clicks tabView straight after show; a null tabView fails only after
                            // the dialog is already on screen.
                            View view2 = pickerDialog.tabView;
                            if (view2 != null) {
                                view2.performClick();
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
                // Analytics failures are swallowed so logging can never break the picker.
                try {
                    EventLogger.logEvent(((CallDelayDialog) this.target).activity, "choose_custom_time");
                    return;
                } catch (Exception unused) {
                    return;
                }
        }
    }
}
