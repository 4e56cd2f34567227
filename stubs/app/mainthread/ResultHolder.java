// Stand-in for the Play services Tasks completion source that a background callable reports into.
package app.mainthread;

public class ResultHolder {
    public Object result;
    public Exception exception;

    public void setResult(Object result) {
        this.result = result;
    }

    public void setException(Exception exception) {
        this.exception = exception;
    }
}
