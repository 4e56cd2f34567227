// Stand-in for Crashlytics' uncaught-exception handler: busy while it writes a crash.
package crashlog;

import java.util.concurrent.atomic.AtomicBoolean;

public class ExceptionHandler {
    public final AtomicBoolean busy = new AtomicBoolean();
}
