// Stand-in for the Play services Tasks OnCompleteListener.
package tasks;

public interface CompletionCallback {
    void notifyComplete();
}
