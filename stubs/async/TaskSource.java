// Stand-in for the Play Core tasks' TaskCompletionSource (the in-app review library is not served
// here): the side that completes its task.
package async;

public final class TaskSource {
    public final PendingTask task = new PendingTask();

    public void setResult(Object result) {
        task.setResult(result);
    }
}
