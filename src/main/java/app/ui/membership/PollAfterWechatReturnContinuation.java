/*
 * Continuation object for AutoRenewalViewModel.pollAfterWechatReturn: on resume it stores the
 * delivered value, flags the label, and calls pollAfterWechatReturn again with itself, so that
 * function continues from the state kept in these fields.
 */
package app.ui.membership;

import com.prirozo.app.ui.membership.AutoRenewalViewModel;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class PollAfterWechatReturnContinuation extends ContinuationImpl {
    public AutoRenewalViewModel L$0;
    public int I$0;
    public int I$1;
    public int I$2;
    /**
     * Value or failure delivered at resumption, which pollAfterWechatReturn reads after it is
     * re-entered.
     */
    public Object result;
    public int label;
    public final AutoRenewalViewModel this$0;

    public PollAfterWechatReturnContinuation(AutoRenewalViewModel autoRenewalViewModel, Continuation continuation) {
        super(continuation);
        this.this$0 = autoRenewalViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Marks the call as resumed so the suspend function continues from its saved state.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.pollAfterWechatReturn(this);
    }
}
