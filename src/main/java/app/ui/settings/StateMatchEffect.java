package app.ui.settings;

import androidx.compose.runtime.State;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import ui.DeleteAccountState;

// Runs the callback when the observed state is loaded.
public final class StateMatchEffect extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Function0 callback;
    public final State stateRef;

    public StateMatchEffect(Function0 callback, State state, Continuation continuation) {
        super(2, continuation);
        this.callback = callback;
        this.stateRef = state;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Each launch gets a fresh instance that carries the same callback and state.
        return new StateMatchEffect(this.callback, this.stateRef, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((StateMatchEffect) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        // The state is read once per launch, so later changes do not fire the callback until the
        // effect is relaunched. A null value or any other DeleteAccountState does nothing.
        if (((DeleteAccountState) this.stateRef.getValue()) instanceof DeleteAccountState.Deleted) {
            this.callback.invoke();
        }
        return Unit.INSTANCE;
    }
}
