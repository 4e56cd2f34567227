// Stand-in for the Play Core tasks' Task (the in-app review library is not served here): completes
// once with a result or an exception and then tells every listener, also those added later.
package async;

import java.util.ArrayList;
import java.util.List;

public final class PendingTask {
    private final Object lock = new Object();
    private final List<CompleteListener> listeners = new ArrayList<>();
    private boolean complete;
    private Object result;
    private Exception exception;

    public void setResult(Object result) {
        complete(result, null);
    }

    public void setException(Exception exception) {
        complete(null, exception);
    }

    private void complete(Object result, Exception exception) {
        List<CompleteListener> waiting;
        synchronized (lock) {
            if (complete) {
                throw new IllegalStateException("Task is already complete");
            }
            complete = true;
            this.result = result;
            this.exception = exception;
            waiting = new ArrayList<>(listeners);
            listeners.clear();
        }
        for (CompleteListener listener : waiting) {
            listener.onComplete(this);
        }
    }

    public PendingTask addCompleteListener(CompleteListener listener) {
        synchronized (lock) {
            if (!complete) {
                listeners.add(listener);
                return this;
            }
        }
        listener.onComplete(this);
        return this;
    }

    public boolean isSuccessful() {
        synchronized (lock) {
            return complete && exception == null;
        }
    }

    /**
     * Returns null while pending or after failure, where Play Core's getResult throws.
     */
    public Object getResult() {
        synchronized (lock) {
            return result;
        }
    }
}
