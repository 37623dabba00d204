/*
 * Resumption continuation for ConstraintsCollector.emit: invokeSuspend stores the resume value in
 * result, sets the top bit of label, and re-enters emit with a null value and this object.
 */
package app.ui.settings;

import work.constraints.ConstraintsCollector;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class FlowCollectContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final ConstraintsCollector this$0;

    public FlowCollectContinuation(ConstraintsCollector constraintsCollector, Continuation continuation) {
        super(continuation);
        this.this$0 = constraintsCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.emit(null, this);
    }
}
