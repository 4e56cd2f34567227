/*
 * Keeps the state of a call-delay picker. bindOption fills an option view and attaches a
 * CallDelayClickListener, and resetSelection, which that listener calls on each tap, blanks the
 * summary and greys the five fixed options. activity, rootView and summaryView are not set here
 * and must be assigned before either method runs.
 */
package app.dialogs;

import am.fake.caller.R;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

public final class CallDelaySelector {
    public long callTimeMillis;
    public Activity activity;
    public long selectedDelaySeconds;
    public View rootView;
    public TextView summaryView;

    public static void dimOptions(View view) {
        // Grey marks an unselected option; the click listener paints the chosen one black.
        int grey = Color.parseColor("#9E9EA1");
        ((TextView) view.findViewById(R.id.tv_option_unit)).setTextColor(grey);
        ((TextView) view.findViewById(R.id.tv_option_value)).setTextColor(grey);
    }

    /**
     * The two unit strings are read here and handed to the listener, which compares them with the
     * unit ignoring case.
     */
    public final void bindOption(View view, String unit, String amount, int delaySeconds) {
        String secondsUnit = this.activity.getResources().getString(R.string.unit_sec);
        String minutesUnit = this.activity.getResources().getString(R.string.unit_min);
        ((TextView) view.findViewById(R.id.tv_option_unit)).setText(unit);
        ((TextView) view.findViewById(R.id.tv_option_value)).setText(amount);
        view.setOnClickListener(new CallDelayClickListener(this, delaySeconds, unit, secondsUnit, amount, minutesUnit));
    }

    /**
     * Only these five ids are dimmed; an option bound under any other id keeps its colour.
     */
    public final void resetSelection() {
        this.summaryView.setText("");
        View view = this.rootView;
        dimOptions(view.findViewById(R.id.option_10s));
        dimOptions(view.findViewById(R.id.option_30s));
        dimOptions(view.findViewById(R.id.option_1min));
        dimOptions(view.findViewById(R.id.option_5min));
        dimOptions(view.findViewById(R.id.option_30min));
    }
}
