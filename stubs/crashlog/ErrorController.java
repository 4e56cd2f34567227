// Stand-in for Crashlytics' controller: flags (nothing reads them here), the open session and the event writer.
package crashlog;

import reports.EventPersister;

public class ErrorController {
    public ExceptionHandler handler;
    public EventPersister reporter;
    public String session;

    public void setFlag(String name, Boolean value) {
    }

    public String currentSession() {
        return session;
    }
}
