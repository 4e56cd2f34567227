package app.dialogs;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

public final class CallDelayDialog {
    public long delay;
    public Activity activity;
    public long selectedDelay;
    public View rootView;
    public TextView summaryView;

    /**
     * Greys out both text views of one option row.
     */
    public static void dimOptions(View view) {
        int parseColor = Color.parseColor("#9E9EA1");
        ((TextView) view.findViewById(2131296944)).setTextColor(parseColor);
        ((TextView) view.findViewById(2131296945)).setTextColor(parseColor);
    }

    /**
     * The two unit strings are read here and handed to the listener, which compares them with the
     * label ignoring case.
     */
    public final void bindOption(View view, String label, String amount, int position) {
        String unitLabel = this.activity.getResources().getString(2131951959);
        String otherUnitLabel = this.activity.getResources().getString(2131951957);
        ((TextView) view.findViewById(2131296944)).setText(label);
        ((TextView) view.findViewById(2131296945)).setText(amount);
        view.setOnClickListener(new CallDelayClickListener(this, position, label, unitLabel, amount, otherUnitLabel));
    }

    /**
     * Clears the summary and greys all five option rows; CallDelayClickListener relies on this
     * before highlighting one.
     */
    public final void resetSelection() {
        this.summaryView.setText("");
        View view = this.rootView;
        dimOptions(view.findViewById(2131296797));
        dimOptions(view.findViewById(2131296800));
        dimOptions(view.findViewById(2131296798));
        dimOptions(view.findViewById(2131296801));
        dimOptions(view.findViewById(2131296799));
    }
}
