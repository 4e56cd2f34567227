// Stand-in for the Play services measurement logger and its channels; writes to the Android log.
package measurement;

import android.util.Log;

/**
 * Channels print each message, unfiltered, at their fixed priority under the Measurement tag.
 */
public class Logger {

    public static class Channel {
        private final int priority;

        Channel(int priority) {
            this.priority = priority;
        }

        public void log(String message) {
            Log.println(priority, "Measurement", message);
        }

        public void logValue(Object value, String message) {
            log(message + ": " + value);
        }

        public void logValues(String message, Object first, Object second) {
            log(message + ": " + first + ", " + second);
        }
    }

    public final Channel verboseLog = new Channel(Log.VERBOSE);
    public final Channel debugLog = new Channel(Log.DEBUG);
    public final Channel infoLog = new Channel(Log.INFO);
    public final Channel warningLog = new Channel(Log.WARN);
    public final Channel errorLog = new Channel(Log.ERROR);
}
