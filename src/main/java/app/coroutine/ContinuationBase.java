package app.coroutine;

import f4.i_2;

import app.coroutine.a_2;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

import o4.h_2;

public abstract class ContinuationBase extends a_2 {

    public transient f4.d_2 intercepted;

    public final i_2 context;

    public ContinuationBase(f4.d_2 completion, i_2 _context) {
        super(completion);
        this.context = _context;
    }

    public ContinuationBase(f4.d_2 completion) {
        this(completion, completion != null ? completion.getContext() : null);
    }

    @Override
    public i_2 getContext() {
        i_2 coroutineContext = context;
        h_2.c(coroutineContext);
        return coroutineContext;
    }

    /**
     * Releases the intercepted continuation. Afterwards the field holds h4.b_2.r rather than null,
     * even when nothing was intercepted.
     */
    @Override
    public void o() {
        f4.d_2 intercepted = this.intercepted;
        if (intercepted != null && intercepted != this) {
            f4.g_2 contextElement = getContext().d(f4.e.r);
            h_2.c(contextElement);
            f4.f_2 interceptor = (f4.f_2) contextElement;
            C4.h_2 dispatched = (C4.h_2) intercepted;
            AtomicReferenceFieldUpdater stateUpdater;
            // Wait until the dispatched continuation's state is no longer the marker value
            do {
                stateUpdater = C4.h_2.y;
            } while (stateUpdater.get(dispatched) == C4.a_2.d);
            // The state is read again after the loop; only an x4.f_2 state gets p() called, and
            // any other value is ignored.
            Object state = stateUpdater.get(dispatched);
            x4.f_2 cancellable;
            if (state instanceof x4.f_2) {
                cancellable = (x4.f_2) state;
            } else {
                cancellable = null;
            }
            if (cancellable != null) {
                cancellable.p();
            }
        }

        this.intercepted = h4.b_2.r;
    }
}
