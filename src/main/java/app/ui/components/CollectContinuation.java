/*
 * Resume state for a suspended DispatchingCollector.emit; resuming stores the value and re-enters
 * emit with this continuation.
 */
package app.ui.components;

import app.challenge.DispatchingCollector;

import kotlin.coroutines.Continuation;

public final class CollectContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public int label;
    public final DispatchingCollector collector;

    public CollectContinuation(DispatchingCollector collector, Continuation continuation) {
        super(continuation);
        this.collector = collector;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        this.result = value;
        // Setting the sign bit of label lets emit treat this call as a resume of this continuation
        // rather than a fresh start.
        this.label |= Integer.MIN_VALUE;
        return collector.emit(null, this);
    }
}
