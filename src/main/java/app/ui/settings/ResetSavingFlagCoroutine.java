/*
 * Sets the saving flag to false when showSuccess is true or the countdown equals exactly
 * Integer.MAX_VALUE; in every other case it leaves the flag as it is. Both State holders are read
 * when the body runs, and the body never suspends.
 */
package app.ui.settings;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class ResetSavingFlagCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MutableState $isSaving$delegate;
    public final State $showSuccess$delegate;
    public final State $showSuccessCountdown$delegate;

    /**
     * The constructor takes showSuccess, then the countdown, then isSaving, which differs from the
     * field declaration order. create passes the fields back in this constructor order.
     */
    public ResetSavingFlagCoroutine(State state, State state2, MutableState mutableState, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.$showSuccess$delegate = state;
        this.$showSuccessCountdown$delegate = state2;
        this.$isSaving$delegate = mutableState;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        return new ResetSavingFlagCoroutine(this.$showSuccess$delegate, this.$showSuccessCountdown$delegate, this.$isSaving$delegate, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ResetSavingFlagCoroutine) create(obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.ResultKt.throwOnFailure(obj);
        // For example, showSuccess false with a countdown of 3 leaves isSaving unchanged.
        // showSuccess false with a countdown of Integer.MAX_VALUE sets it to false.
        if (((Boolean) $showSuccess$delegate.getValue()).booleanValue() || ((Number) $showSuccessCountdown$delegate.getValue()).intValue() == Integer.MAX_VALUE) {
            $isSaving$delegate.setValue(Boolean.FALSE);
        }
        return Unit.INSTANCE;
    }
}
