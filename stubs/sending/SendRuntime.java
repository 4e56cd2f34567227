// Stand-in for transport-runtime's TransportRuntime, whose upload scheduler is private.
package sending;

import com.google.android.datatransport.runtime.TransportContext;

import java.util.ArrayList;
import java.util.List;

public class SendRuntime {

    public static class Scheduler {
        public final List<TransportContext> scheduled = new ArrayList<>();

        public void schedule(TransportContext context, int attempt) {
            scheduled.add(context);
        }
    }

    private static final SendRuntime INSTANCE = new SendRuntime();
    public final Scheduler scheduler = new Scheduler();

    public static SendRuntime getInstance() {
        return INSTANCE;
    }
}
