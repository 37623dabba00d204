/*
 * Coroutine body that invokes the callback when the settings state currently reports logged out.
 * It checks once per run and does not wait.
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

public final class SettingsReadyEffect extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Function0 callback;
    public final State uiState;

    public SettingsReadyEffect(Function0 callback, State state, Continuation continuation) {
        super(2, continuation);
        this.callback = callback;
        this.uiState = state;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Copies the callback and state with a new continuation, so one instance is not reused
        // across runs.
        return new SettingsReadyEffect(this.callback, this.uiState, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Unlike the other effects here, the body's result is returned instead of being replaced
        // with Unit, though the body itself returns Unit.
        return ((SettingsReadyEffect) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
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
