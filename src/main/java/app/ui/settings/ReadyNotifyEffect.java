/*
 * Coroutine body that calls the given callback when the settings state it reads reports a
 * logged-out user, and otherwise does nothing. Each run checks the state once and does not wait
 * for it to change.
 */
package app.ui.settings;

import androidx.compose.runtime.State;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class ReadyNotifyEffect extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Function0 callback;
    public final State uiState;

    public ReadyNotifyEffect(Function0 callback, State state, Continuation continuation) {
        super(2, continuation);
        this.callback = callback;
        this.uiState = state;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ReadyNotifyEffect(this.callback, this.uiState, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((ReadyNotifyEffect) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
        return Unit.INSTANCE;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        if (((SettingsUiState) this.uiState.getValue()).getLoggedOut()) {
            this.callback.invoke();
        }
        return Unit.INSTANCE;
    }
}
