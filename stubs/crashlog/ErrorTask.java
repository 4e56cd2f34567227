// Stand-in for Crashlytics' task that writes a non-fatal exception through its controller.
package crashlog;

public class ErrorTask {
    public ErrorController controller;
}
