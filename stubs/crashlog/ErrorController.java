// Stand-in for Crashlytics' controller: flags, the open session and the event writer.
package crashlog;

import java.util.HashMap;
import java.util.Map;

import reports.RateDialog;

public class ErrorController {
    public final Map<String, Boolean> flags = new HashMap<>();
    public ExceptionHandler handler;
    public RateDialog reporter;
    public String session;

    public void setFlag(String name, Boolean value) {
        flags.put(name, value);
    }

    public String currentSession() {
        return session;
    }
}
