/*
 * Holds the saved state of a suspended LogFilteringCollector.emit call: result keeps the resume
 * value, label keeps the flagged resume point, and owner is the collector to call back.
 */
package app.ui.today;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class EmitSuspendState extends ContinuationImpl {
    public Object result;
    public int label;
    public final LogFilteringCollector owner;

    public EmitSuspendState(LogFilteringCollector owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // The resumed value or failure is stored first, so it is in place before emit is
        // re-entered.
        this.result = obj;
        // mark the call as resumed for the state machine in emit()
        this.label |= Integer.MIN_VALUE;
        return this.owner.emit(null, this);
    }
}
