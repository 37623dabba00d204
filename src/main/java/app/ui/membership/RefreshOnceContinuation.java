/*
 * Continuation object for AutoRenewalViewModel.refreshOnce; each resume records the delivered
 * value, flags the label and re-enters refreshOnce with this same object.
 */
package app.ui.membership;

import com.prirozo.app.ui.membership.AutoRenewalViewModel;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class RefreshOnceContinuation extends ContinuationImpl {
    public Object L$0;
    /**
     * Resume value that refreshOnce reads once it is re-entered.
     */
    public Object result;
    public int label;
    public final AutoRenewalViewModel this$0;

    public RefreshOnceContinuation(AutoRenewalViewModel autoRenewalViewModel, Continuation continuation) {
        super(continuation);
        this.this$0 = autoRenewalViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Marks the call as resumed so the suspend function continues from its saved state.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.refreshOnce(this);
    }
}
