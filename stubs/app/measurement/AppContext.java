// Stand-in for Play services' measurement app context (zzhy) and its service client.
package app.measurement;

import java.util.concurrent.atomic.AtomicReference;

public class AppContext {
    public final Dispatcher executor = new Dispatcher();

    public Dispatcher getExecutor() {
        return executor;
    }

    public static class Dispatcher {
        /** No measurement service answers here: the reference stays unset and its waiters are woken. */
        public void dispatch(AtomicReference result) {
            synchronized (result) {
                result.notifyAll();
            }
        }
    }
}
