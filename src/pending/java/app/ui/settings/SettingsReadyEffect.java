package app.ui.settings;

import androidx.compose.runtime.State;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Effect body that calls callback if the state already shows loggedOut when it runs. It reads the
 * state a single time and does not wait for later changes.
 */
public final class SettingsReadyEffect extends b2.i_2 implements j2.e_2 {
    public final j2.a_2 callback;
    public final State uiState;

    public SettingsReadyEffect(j2.a_2 callback, State state, Continuation continuation) {
        super(2, continuation);
        this.callback = callback;
        this.uiState = state;
    }

    /**
     * Each launch gets a fresh instance carrying the same callback and state.
     */
    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new SettingsReadyEffect(this.callback, this.uiState, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((SettingsReadyEffect) create((v2.D_2) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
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
