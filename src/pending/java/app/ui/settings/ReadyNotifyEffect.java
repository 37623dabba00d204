package app.ui.settings;

import androidx.compose.runtime.State;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Runs callback if loggedOut is already set when the effect runs. The state is read once, so a
 * later logout is only seen on another launch.
 */
public final class ReadyNotifyEffect extends b2.i_2 implements j2.e_2 {
    public final j2.a_2 callback;
    public final State uiState;

    public ReadyNotifyEffect(j2.a_2 callback, State state, Continuation continuation) {
        super(2, continuation);
        this.callback = callback;
        this.uiState = state;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ReadyNotifyEffect(this.callback, this.uiState, continuation);
    }

    /**
     * The result of invokeSuspend is discarded, and Unit is returned in its place.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((ReadyNotifyEffect) create((v2.D_2) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
        return Unit.INSTANCE;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        V1.a_2.e(obj);
        if (((SettingsUiState) this.uiState.getValue()).loggedOut) {
            this.callback.invoke();
        }
        return Unit.INSTANCE;
    }
}
