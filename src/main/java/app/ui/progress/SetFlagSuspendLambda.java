/*
 * Coroutine body that sets a Compose boolean state to true when enabled was captured as true, and
 * otherwise does nothing. invoke builds a fresh copy through create, runs it at once with Unit and
 * returns Unit. Because invokeSuspend never suspends, the whole effect happens synchronously
 * inside invoke.
 */
package app.ui.progress;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;
import kotlinx.coroutines.CoroutineScope;

public final class SetFlagSuspendLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final boolean enabled;
    public final MutableState flagState;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // A new instance is created per run, so this object's captured values are reused but its
        // coroutine state is not.
        SetFlagSuspendLambda setFlagSuspendLambda = (SetFlagSuspendLambda) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        setFlagSuspendLambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new SetFlagSuspendLambda(this.enabled, this.flagState, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the value it was resumed with carries a failure, before any state is
        // touched.
        ResultKt.throwOnFailure(obj);
        MutableState<Boolean> mutableState = this.flagState;
        // The change goes one way: the flag is only ever set here, never cleared, so a run with
        // enabled false leaves an earlier true in place.
        if (this.enabled) {
            mutableState.setValue(Boolean.TRUE);
        }
        return Unit.INSTANCE;
    }

    public SetFlagSuspendLambda(boolean z, MutableState<Boolean> mutableState, Continuation continuation) {
        // Arity 2 matches the Function2 shape of scope plus continuation.
        super(2, continuation);
        this.enabled = z;
        this.flagState = mutableState;
    }
}
