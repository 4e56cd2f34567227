// Stand-in for the analytics SDK (Firebase Analytics) that the app logs named events to; the SDK is
// not served here, so events only go to the log.
package analytics;

import android.content.Context;
import android.util.Log;

public final class EventLogger {

    public static void logEvent(Context context, String event) {
        Log.d("EventLogger", event);
    }

    public static void log(Context context, String event) {
        logEvent(context, event);
    }
}
