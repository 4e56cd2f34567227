/*
 * Base for suspend-function continuations that keeps a coroutine context and an intercepted
 * continuation. On release it waits until the dispatched continuation's state leaves the marker
 * value, cancels any x4.f_2 state it finds, and then replaces the intercepted reference with a
 * fixed value.
 */
package app.coroutine;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.ContinuationInterceptor;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.jvm.internal.BaseContinuationImpl;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

import kotlin.jvm.internal.Intrinsics;

public abstract class ContinuationBase extends BaseContinuationImpl {

    public transient Continuation intercepted;

    public final CoroutineContext context;

    /**
     * Takes the context explicitly; the one-argument constructor passes the completion's context,
     * or null when the completion is null.
     */
    public ContinuationBase(Continuation completion, CoroutineContext _context) {
        super(completion);
        this.context = _context;
    }

    public ContinuationBase(Continuation completion) {
        this(completion, completion != null ? completion.getContext() : null);
    }

    @Override
    public CoroutineContext getContext() {
        CoroutineContext coroutineContext = context;
        // Throws if the context is null, which happens when the object was built from a null
        // completion with no explicit context.
        Intrinsics.checkNotNull(coroutineContext);
        return coroutineContext;
    }

    @Override
    public void releaseIntercepted() {
        Continuation intercepted = this.intercepted;
        // Only a separately intercepted continuation needs releasing; a null or self reference
        // goes straight to the reset below.
        if (intercepted != null && intercepted != this) {
            CoroutineContext.Element contextElement = getContext().get(ContinuationInterceptor.Key);
            Intrinsics.checkNotNull(contextElement);
            ContinuationInterceptor interceptor = (ContinuationInterceptor) contextElement;
            C4.h_2 dispatched = (C4.h_2) intercepted;
            AtomicReferenceFieldUpdater stateUpdater;
            // Wait until the dispatched continuation's state is no longer the marker value
            do {
                stateUpdater = C4.h_2.y;
            } while (stateUpdater.get(dispatched) == C4.a_2.d);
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

        // Reset on every call, so the field never keeps the previous intercepted continuation.
        this.intercepted = h4.b_2.r;
    }
}
