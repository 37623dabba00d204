/*
 * Coroutine body that marks a support request as sent once its status reaches success, failure,
 * cancellation or expiry. It only ever sets the flag to true and never back, so the flag stays
 * raised after the first such status.
 */
package app.ui.settings;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class SupportStatusEffect extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final MutableState sentFlag;
    public final State supportStatus;

    public SupportStatusEffect(State state, MutableState mutableState, Continuation continuation) {
        super(2, continuation);
        this.supportStatus = state;
        this.sentFlag = mutableState;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new SupportStatusEffect(this.supportStatus, this.sentFlag, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((SupportStatusEffect) create((kotlinx.coroutines.CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
        return Unit.INSTANCE;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.ResultKt.throwOnFailure(obj);
        SupportStatus supportStatus = (SupportStatus) this.supportStatus.getValue();
        // Any other status, null included, fails all four instanceof tests and leaves the flag
        // untouched.
        if ((supportStatus instanceof SupportStatusSuccess) || (supportStatus instanceof SupportStatusFailure) || (supportStatus instanceof SupportStatusCancelled) || (supportStatus instanceof SupportStatusExpired)) {
            this.sentFlag.setValue(Boolean.TRUE);
        }
        return Unit.INSTANCE;
    }
}
