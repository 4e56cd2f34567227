// Stand-in for the Play services measurement session tracker (foreground/background sessions).
package measurement;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * SessionHandler.a is empty here, so no session or engagement events are logged.
 */
public class SessionTracker extends Component {

    public static class Preferences {
        public final AtomicBoolean backgroundFlag = new AtomicBoolean();
    }

    public static class SessionHandler {
        public Object t = new SessionTimer();

        public void a(long elapsedMillis, boolean force, boolean send) {
        }
    }

    private final Preferences preferences = new Preferences();
    private final TriggerManager triggers = new TriggerManager();
    public final SessionHandler sessionHandler = new SessionHandler();
    public boolean isBackgrounded;

    public Preferences preferences() {
        return preferences;
    }

    public TriggerManager triggers() {
        return triggers;
    }
}
