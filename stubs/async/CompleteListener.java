// Stand-in for the Play Core tasks' completion listener (the in-app review library is not served
// here): told once a PendingTask has its result or exception.
package async;

public interface CompleteListener {
    void onComplete(PendingTask task);
}
