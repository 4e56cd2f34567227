/*
 * Base click listener that drops taps arriving within one second of the last accepted tap and
 * passes the rest to onThrottledClick.
 */
package app.listeners;

import android.os.SystemClock;
import android.view.View;

public abstract class ViewClickListener implements View.OnClickListener {
    private static final long DELAY_MS = 1000;
    public long lastClickTime = 0;

    public abstract void onThrottledClick(View v);

    @Override
    public final void onClick(View v) {
        long currentTime = SystemClock.elapsedRealtime();
        // Each instance keeps its own lastClickTime, measured on the elapsedRealtime clock: after
        // a tap at 1000, a tap at 1500 or 2000 is dropped and one at 2001 is accepted.
        if (currentTime - lastClickTime > DELAY_MS) {
            lastClickTime = currentTime;
            onThrottledClick(v);
        }
    }
}
