// Stand-in for the Play services measurement session timeout timer.
package measurement;

public class SessionTimer {
    public void cancel() {
    }
}
