/*
 * Coroutine body that, when run, marks a purchase as successful if the navigation state is a
 * SuccessState or the auto-renewal UI state reports checkout complete. create copies the three
 * captured states into a fresh instance bound to a new continuation. invoke builds that instance
 * and runs invokeSuspend at once, and invokeSuspend makes the single check with no suspension
 * point.
 */
package app.ui.membership;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

import kotlin.jvm.functions.Function2;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import com.prirozo.app.ui.membership.MembershipViewModel.UiState.SuccessState;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.ResultKt;
import kotlinx.coroutines.CoroutineScope;

public final class PaywallStateSyncJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final State $navState;
    public final State $autoRenewalState;
    /**
     * This class only ever sets it to true; nothing here resets it to false.
     */
    public final MutableState $purchaseSuccess$delegate;

    public PaywallStateSyncJob(State state, State state2, MutableState mutableState, Continuation continuation) {
        super(2, continuation);
        this.$navState = state;
        this.$autoRenewalState = state2;
        this.$purchaseSuccess$delegate = mutableState;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new PaywallStateSyncJob(this.$navState, this.$autoRenewalState, this.$purchaseSuccess$delegate, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((PaywallStateSyncJob) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
        // The result of invokeSuspend is ignored and Unit is returned, which matches because
        // invokeSuspend has no suspension point and always returns Unit.
        return Unit.INSTANCE;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        MutableState mutableState;
        // Rethrows if the resume value is a failure, before any state is read. In the check below,
        // the nav test runs first and short-circuits; the second test requires the auto-renewal
        // state to hold an AutoRenewalUiState, or the cast throws.
        ResultKt.throwOnFailure(obj);
        // Flag the purchase as successful once either source reports completion.
        if ((this.$navState.getValue() instanceof SuccessState) || ((AutoRenewalUiState) this.$autoRenewalState.getValue()).getCheckoutComplete()) {
            mutableState = this.$purchaseSuccess$delegate;
            mutableState.setValue(Boolean.TRUE);
        }
        return Unit.INSTANCE;
    }
}
