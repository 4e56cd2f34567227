/*
 * Handles a tap on one call-delay option of a CallDelaySelector. It records the option's
 * delaySeconds in the owner and lets resetSelection blank the summary and grey all five options.
 * It then saves the delay as a decimal string under "selected_call_delay" in "MyPrefs", colours
 * the tapped option black and writes a seconds or minutes summary from its amount. For an option
 * bound with amount "5", a minutes unit and delaySeconds 300, "300" is saved and the summary is
 * delay_summary_min filled with 5.
 */
package app.dialogs;

import am.fake.caller.R;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

public final class CallDelayClickListener implements View.OnClickListener {
    public final CallDelaySelector owner;
    public final int delaySeconds;
    public final String unit;
    public final String secondsUnit;
    public final String amount;
    public final String minutesUnit;

    public CallDelayClickListener(CallDelaySelector callDelayDialog, int delaySeconds, String unit, String secondsUnit, String amount, String minutesUnit) {
        this.owner = callDelayDialog;
        this.delaySeconds = delaySeconds;
        this.unit = unit;
        this.secondsUnit = secondsUnit;
        this.amount = amount;
        this.minutesUnit = minutesUnit;
    }

    @Override
    public final void onClick(View view) {
        // The stored delay is the option's delay in seconds, not its displayed amount.
        this.owner.selectedDelaySeconds = (long) this.delaySeconds;
        CallDelaySelector callDelayDialog = this.owner;
        // Must come before the black colouring: resetSelection greys the tapped option too, so
        // reversing the order would leave it grey.
        callDelayDialog.resetSelection();
        String delay = Long.toString(callDelayDialog.selectedDelaySeconds);
        Context context = callDelayDialog.activity;
        SharedPreferences.Editor editor = context.getSharedPreferences("MyPrefs", Context.MODE_PRIVATE).edit();
        editor.putString("selected_call_delay", delay);
        editor.apply();
        TextView unitView = (TextView) view.findViewById(R.id.tv_option_unit);
        unitView.setTextColor(Color.BLACK);
        TextView amountView = (TextView) view.findViewById(R.id.tv_option_value);
        amountView.setTextColor(Color.BLACK);
        String unit = this.unit;
        // Units are compared ignoring case; a unit matching neither string leaves the summary
        // blank after the reset.
        if (unit.equalsIgnoreCase(this.secondsUnit)) {
            TextView summary = callDelayDialog.summaryView;
            Context activityContext = callDelayDialog.activity;
            // parseInt throws NumberFormatException if amount is not a plain integer, and by then
            // the delay has already been saved.
            summary.setText(activityContext.getString(R.string.delay_summary_sec, new Object[]{Integer.valueOf(Integer.parseInt(this.amount))}));
        }
        // This is a separate if, so when both unit strings match the option's unit the second
        // text replaces the first.
        if (unit.equalsIgnoreCase(this.minutesUnit)) {
            TextView summary = callDelayDialog.summaryView;
            Context activityContext = callDelayDialog.activity;
            summary.setText(activityContext.getString(R.string.delay_summary_min, new Object[]{Integer.valueOf(Integer.parseInt(this.amount))}));
        }
    }
}
