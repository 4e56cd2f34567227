// Stand-in for Play services' TaskCompletionSource: records the result or exception the task completes with.
package app.tasks;

public class CompletionSource {
    public Object result;
    public Exception exception;
    public boolean complete;

    public synchronized void setResult(Object result) {
        this.result = result;
        complete = true;
    }

    public synchronized void setException(Exception exception) {
        this.exception = exception;
        complete = true;
    }
}
