// Stand-in for Play services' TaskCompletionSource; no task waits on it here, so what it completes with is dropped.
package app.tasks;

public class CompletionSource {
    /**
     * Drops the result; Play services' setResult completes the task.
     */
    public void setResult(Object result) {
    }

    public void setException(Exception exception) {
    }
}
