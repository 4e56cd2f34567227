package app.dialogs;

import am.fake.caller.R;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.TextView;

public final class CallDelayClickListener implements View.OnClickListener {
    public final CallDelayDialog owner;
    public final int position;
    public final String label;
    public final String unitLabel;
    public final String amount;
    public final String otherUnitLabel;

    public CallDelayClickListener(CallDelayDialog callDelayDialog, int position, String label, String unitLabel, String amount, String otherUnitLabel) {
        this.owner = callDelayDialog;
        this.position = position;
        this.label = label;
        this.unitLabel = unitLabel;
        this.amount = amount;
        this.otherUnitLabel = otherUnitLabel;
    }

    @Override
    public final void onClick(View view) {
        // The stored delay is the option's position, not its displayed amount.
        this.owner.selectedDelay = (long) this.position;
        CallDelayDialog callDelayDialog = this.owner;
        // Every option is dimmed first so that only the tapped row is turned black below.
        callDelayDialog.resetSelection();
        String delay = Long.toString(callDelayDialog.selectedDelay);
        Context context = callDelayDialog.activity;
        SharedPreferences.Editor editor = context.getSharedPreferences("MyPrefs", Context.MODE_PRIVATE).edit();
        editor.putString("selected_call_delay", delay);
        editor.apply();
        TextView labelView = (TextView) view.findViewById(R.id.tv_option_unit);
        // -16777216 is opaque black as an ARGB int.
        labelView.setTextColor(-16777216);
        TextView amountView = (TextView) view.findViewById(R.id.tv_option_value);
        amountView.setTextColor(-16777216);
        String label = this.label;
        if (label.equalsIgnoreCase(this.unitLabel)) {
            TextView summary = callDelayDialog.summaryView;
            Context activityContext = callDelayDialog.activity;
            // amount must parse as an int, otherwise parseInt throws NumberFormatException and the
            // summary is not set.
            summary.setText(activityContext.getString(R.string.delay_summary_sec, new Object[]{Integer.valueOf(Integer.parseInt(this.amount))}));
        }
        // This is a separate if, so when both unit strings match the label the second text
        // replaces the first.
        if (label.equalsIgnoreCase(this.otherUnitLabel)) {
            TextView summary = callDelayDialog.summaryView;
            Context activityContext = callDelayDialog.activity;
            summary.setText(activityContext.getString(R.string.delay_summary_min, new Object[]{Integer.valueOf(Integer.parseInt(this.amount))}));
        }
    }
}
