// Stand-in for Play services' measurement component base: its config and logger.
package component;

import android.util.Log;

public class BaseComponent {
    public final Config config = new Config();
    public final Logger logger = new Logger();

    public Config getConfig() {
        return config;
    }

    public Logger getLogger() {
        return logger;
    }

    public static class Config {
        public final SessionConfig sessionConfig = new SessionConfig();
    }

    public static class SessionConfig {
        public void setTimeout(long timeout) {
        }
    }

    public static class Logger {
        public final SessionLog sessionLog = new SessionLog();
    }

    public static class SessionLog {
        public void log(long value, String message) {
            Log.v("FA", message + ": " + value);
        }
    }
}
