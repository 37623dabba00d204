/*
 * A suspend lambda that sets the captured MutableState to true and finishes without suspending.
 */
package app.ui.challenge;

import androidx.compose.runtime.MutableState;

import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class SetFlagTrueContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MutableState state;

    public SetFlagTrueContinuation(MutableState mutableState, Continuation continuation) {
        super(2, continuation);
        this.state = mutableState;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Each launch gets a fresh copy that shares the same MutableState, so repeated runs all
        // write to one state.
        return new SetFlagTrueContinuation(this.state, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The coroutine scope argument is cast but never used, and Unit is passed as the starting
        // result.
        return ((SetFlagTrueContinuation) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // A failed result passed in is rethrown here before the state is touched, so the flag
        // stays unchanged on failure.
        ResultKt.throwOnFailure(obj);
        this.state.setValue(Boolean.TRUE);
        return Unit.INSTANCE;
    }
}
