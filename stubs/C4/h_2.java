// Stand-in for kotlinx.coroutines' internal DispatchedContinuation: y updates its reusable-continuation state.
package C4;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public class h_2 {
    public static final AtomicReferenceFieldUpdater y =
            AtomicReferenceFieldUpdater.newUpdater(h_2.class, Object.class, "state");

    public volatile Object state;
}
