/*
 * Holds the suspension state for ConstraintsCollector.emit: its fields keep that function's
 * locals, and label records where it stopped so a resumed call can pick up at the same point.
 * invokeSuspend stores the resumed result and calls emit again with this frame.
 */
package app.ui.settings;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import work.constraints.ConstraintsCollector;

public final class PagedFetchContinuation extends ContinuationImpl {
    public ConstraintsCollector L$0;
    public String L$1;
    public String L$2;
    public Long L$3;
    public String L$4;
    public int I$0;
    public int I$1;
    public Object result;
    public int label;
    /**
     * The collector whose emit this frame resumes; it is fixed at construction.
     */
    public final ConstraintsCollector this$0;

    public PagedFetchContinuation(ConstraintsCollector constraintsCollector, Continuation continuation) {
        super(continuation);
        this.this$0 = constraintsCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Flags the call as a resumption so the suspend function continues from the saved label.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.emit(null, this);
    }
}
