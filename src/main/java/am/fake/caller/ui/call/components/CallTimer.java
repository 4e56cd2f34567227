/*
 * A text view for showing elapsed time: it carries a main-looper handler, a start timestamp and a
 * tick runnable built around itself, plus a static formatter that turns a millisecond span into a
 * clock string.
 */
package am.fake.caller.ui.call.components;

import shared.CallbackRunnable;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import java.util.Locale;

public class CallTimer extends AppCompatTextView {

    /**
     * Bound to the main looper, so callbacks posted to it run on the UI thread whatever thread
     * posts them.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());
    public long startTimeMillis = 0L;
    public final CallbackRunnable tickRunnable = new CallbackRunnable(this, 25);

    public CallTimer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public static String formatDuration(long millis) {
        int seconds = (int) (millis / 1000) % 60;
        int minutes = (int) (millis / (1000 * 60)) % 60;
        // Hours are not wrapped, so 3,725,000 ms gives 1 h, 2 min and 5 s and prints 01:02:05,
        // while 65,000 ms has zero hours and prints 01:05.
        int hours   = (int) (millis / (1000 * 60 * 60));

        if (hours > 0) {
            return String.format(Locale.getDefault(), "%02d:%02d:%02d", hours, minutes, seconds);
        } else {
            return String.format(Locale.getDefault(), "%02d:%02d", minutes, seconds);
        }
    }
}
