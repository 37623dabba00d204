/*
 * Resumption object for ConstraintsCollector.emit: it keeps the resumed result and a label, and on
 * resume calls emit again with itself so that emit can continue where it suspended.
 */
package app.ui.components;

import work.constraints.ConstraintsCollector;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FlowEmitContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final ConstraintsCollector this$0;

    public FlowEmitContinuation(ConstraintsCollector constraintsCollector, Continuation continuation) {
        super(continuation);
        this.this$0 = constraintsCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit of label, which Kotlin coroutines use to mark a resumed call; a label
        // of 1 becomes -2147483647.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.emit(null, this);
    }
}
