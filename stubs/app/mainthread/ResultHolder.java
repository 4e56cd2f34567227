// Stand-in for the Play services Tasks completion source that a background callable reports into;
// no task waits on it here, so what it is given is dropped.
package app.mainthread;

public class ResultHolder {
    /**
     * Unlike TaskCompletionSource, a second call throws nothing here.
     */
    public void setResult(Object result) {
    }

    public void setException(Exception exception) {
    }
}
