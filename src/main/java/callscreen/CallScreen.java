package callscreen;

import android.view.View;

import callinfo.CallActionListener;
import callinfo.CallerInfo;

/**
 * One call screen (ring, answer, reject or hang-up) of a style family.
 */
public interface CallScreen {
    void setCallerInfo(CallerInfo callerInfo);

    long getCallStartTime();

    /**
     * The listener gets the user's taps; it must support the cast described in CallActionListener.
     */
    void setActionListener(CallActionListener listener);

    View getView();

    void setCallStartTime(long value);
}
