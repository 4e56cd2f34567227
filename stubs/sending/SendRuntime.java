// Stand-in for transport-runtime's TransportRuntime, whose upload scheduler is private.
package sending;

import com.google.android.datatransport.runtime.TransportContext;

public class SendRuntime {

    public static class Scheduler {
        /** No uploader runs here, so nothing is scheduled. */
        public void schedule(TransportContext context, int attempt) {
        }
    }

    private static final SendRuntime INSTANCE = new SendRuntime();
    public final Scheduler scheduler = new Scheduler();

    public static SendRuntime getInstance() {
        return INSTANCE;
    }
}
