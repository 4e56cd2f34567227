/*
 * Captures microphone audio on its own thread and hands it out as fixed-size byte chunks through a
 * wait/notify queue. start opens the recorder and launches run, which adds one chunk per read to
 * chunks; the consumer pulls them with nextChunk, which blocks until one arrives. stop sets
 * finished, empties the queue, wakes any waiter and stops the recorder, which cuts the pending
 * read short and ends run, where the recorder is released and audio focus given back. After stop,
 * start returns at once.
 */
package picker;

import am.fake.caller.R;

import android.app.Dialog;
import android.view.View;
import android.widget.DatePicker;
import android.widget.TimePicker;

import androidx.appcompat.app.AppCompatActivity;

import app.dialogs.CallDelaySelector;

import java.text.DateFormat;
import java.util.Calendar;

/**
 * Custom call time: a date tab and a time tab over one dialog. OK sets the CallDelaySelector to
 * that moment (delay in epoch ms, no preset selected) and shows it as the summary.
 */
public final class DateTimePickerDialog implements View.OnClickListener {
    public final AppCompatActivity activity;
    public final CallDelaySelector delaySelector;
    /**
     * Must be set before OK is pressed, as it is not assigned here; its fields are all overwritten
     * with the picked moment, so only its time zone carries over.
     */
    public Calendar calendar;
    public final Dialog dialog;
    public final DatePicker datePicker;
    public final TimePicker timePicker;
    public final View dateTabView;
    public final View timeTabView;

    public DateTimePickerDialog(AppCompatActivity activity, CallDelaySelector delaySelector) {
        this.activity = activity;
        this.delaySelector = delaySelector;
        View view = activity.getLayoutInflater().inflate(R.layout.dialog_date_time_picker, null);
        this.datePicker = view.findViewById(R.id.picker_date);
        this.timePicker = view.findViewById(R.id.picker_time);
        this.dateTabView = view.findViewById(R.id.picker_tab_date);
        this.timeTabView = view.findViewById(R.id.picker_tab_time);
        this.dateTabView.setOnClickListener(this);
        this.timeTabView.setOnClickListener(this);
        view.findViewById(R.id.picker_ok).setOnClickListener(this);
        view.findViewById(R.id.picker_cancel).setOnClickListener(this);
        this.dialog = new Dialog(activity);
        this.dialog.setContentView(view);
    }

    /**
     * Presets the time tab; hour runs 0 to 23 as TimePicker.setHour expects, so 2 pm is
     * setTime(14, 0).
     */
    public final void setTime(int hour, int minute) {
        this.timePicker.setHour(hour);
        this.timePicker.setMinute(minute);
    }

    @Override
    public final void onClick(View view) {
        int id = view.getId();
        // Tab taps return early and keep the dialog open; every other click falls through to the
        // dismiss at the end.
        if (id == R.id.picker_tab_date || id == R.id.picker_tab_time) {
            boolean date = id == R.id.picker_tab_date;
            this.dateTabView.setSelected(date);
            this.timeTabView.setSelected(!date);
            this.datePicker.setVisibility(date ? View.VISIBLE : View.GONE);
            this.timePicker.setVisibility(date ? View.GONE : View.VISIBLE);
            return;
        }
        if (id == R.id.picker_ok) {
            // DatePicker months are zero-based like Calendar's, so they pass straight through;
            // seconds are zeroed here and milliseconds next, so picking 14:30 gives exactly
            // 14:30:00.000.
            this.calendar.set(this.datePicker.getYear(), this.datePicker.getMonth(), this.datePicker.getDayOfMonth(), this.timePicker.getHour(), this.timePicker.getMinute(), 0);
            this.calendar.set(Calendar.MILLISECOND, 0);
            CallDelaySelector delaySelector = this.delaySelector;
            // No preset stays highlighted; scheduleCall accepts the call by its delay above 100.
            delaySelector.resetSelection();
            delaySelector.callTimeMillis = this.calendar.getTimeInMillis();
            // -1 marks a custom moment rather than a preset count of seconds.
            delaySelector.selectedDelaySeconds = -1;
            delaySelector.summaryView.setText(DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.SHORT).format(this.calendar.getTime()));
        }
        // Reached by both OK and Cancel, so the dialog closes either way.
        this.dialog.dismiss();
    }
}
