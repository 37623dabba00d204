/*
 * Resuming records the incoming result in L$0, sets label's sign bit and calls emit on the
 * collector passed in as articleDetailComposables, with a null value and this object as the
 * continuation.
 */
package app.challenge;

import kotlin.coroutines.Continuation;

/**
 * Holds the suspended state of a FlowCollector.emit between resumptions.
 */
public final class EmitContinuationG extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object L$0;
    public int label;
    public final kotlinx.coroutines.flow.FlowCollector this$0;

    public EmitContinuationG(kotlinx.coroutines.flow.FlowCollector articleDetailComposables, Continuation continuation) {
        super(continuation);
        this.this$0 = articleDetailComposables;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.L$0 = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.emit(null, this);
    }
}
