/*
 * A slide control built from an inflated layout: it finds the track, a lock slot and a label,
 * defers setup of the track to a task posted on it, and hands touches on the track to a touch
 * handler built with this view. The label is a string resource filled with an integer read from
 * app preferences, and demo mode decides whether that label shows.
 */
package am.fake.caller.ui.call.components;

import am.fake.caller.R;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import app.ui.input.TouchHandler;

import ui.widget.SlideLayoutTask;

public class SlideButton extends FrameLayout {
    public static final int DEFAULT_STATE = 0;
    public float grabOffsetX, trackStartX, trackEndX;
    public long lastClickTime = -1L;
    public final TextView labelView;
    public final View slideTrack;
    public final View secondaryView;
    public View.OnClickListener customClickListener;
    public boolean demoMode = true;
    public View.OnClickListener clickFailListener;

    public SlideButton(Context context, AttributeSet attrs) {
        super(context, attrs);

        getStoredNumber(getContext());

        View rootView = LayoutInflater.from(getContext()).inflate(R.layout.view_slide_button, this, true);

        slideTrack = rootView.findViewById(R.id.track);
        secondaryView = rootView.findViewById(R.id.lockSlot);
        labelView = rootView.findViewById(R.id.labelView);
        ImageView iconView = rootView.findViewById(R.id.iconView);

        // post queues the task on the UI thread, so it runs after this constructor returns rather
        // than during inflation.
        slideTrack.post(new SlideLayoutTask(this, 0));
        slideTrack.setOnTouchListener(new TouchHandler(this, 1));

        updateLabel();
    }

    /**
     * Reads the preferences file on each call; if the key has never been written, the default 0 is
     * returned.
     */
    public static int getStoredNumber(Context context) {
        return context.getSharedPreferences("MyPrefs", Context.MODE_PRIVATE).getInt("myNumber", 0);
    }

    public final void updateLabel() {
        // The number is read again here, so calling this after the preference changes refreshes
        // the text.
        labelView.setText(getContext().getString(R.string.message_battery_low, getStoredNumber(getContext())));
    }

    public void setClickFail(View.OnClickListener listener) {
        this.clickFailListener = listener;
    }

    public void setCustomClickListener(View.OnClickListener listener) {
        this.customClickListener = listener;
    }

    public void setDemoMode(boolean demo) {
        demoMode = demo;
        // GONE rather than INVISIBLE, so the hidden label also gives up its space in the layout.
        if (!demoMode) labelView.setVisibility(View.GONE);
        else labelView.setVisibility(View.VISIBLE);
    }
}
