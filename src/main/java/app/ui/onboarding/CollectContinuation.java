/*
 * Resumes a ConstraintsCollector's emit after a suspension: the resumed result is stored, and emit
 * is called again with this continuation.
 */
package app.ui.onboarding;

import kotlin.coroutines.Continuation;

import work.constraints.ConstraintsCollector;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class CollectContinuation extends ContinuationImpl {
    public Object result;
    public int continuationLabel;
    public final ConstraintsCollector downstream;

    public CollectContinuation(ConstraintsCollector downstream, Continuation continuation) {
        super(continuation);
        this.downstream = downstream;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the sign bit marks the label as a resumed call.
        this.continuationLabel |= Integer.MIN_VALUE;
        return this.downstream.emit(null, this);
    }
}
