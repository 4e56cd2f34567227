// Stand-in for WorkManager's internal Logger: debug lines go to android.util.Log.
package logging;

import android.util.Log;

public class Logger {
    private static final Logger INSTANCE = new Logger();

    public static String tagFor(String name) {
        return name;
    }

    public static Logger get() {
        return INSTANCE;
    }

    public void debug(String tag, String message, Throwable[] throwables) {
        Log.d(tag, message, throwables.length > 0 ? throwables[0] : null);
    }
}
