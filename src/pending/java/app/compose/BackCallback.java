package app.compose;

import androidx.compose.runtime.State;

public final class BackCallback extends c.v_2 {
    public final State callbackState;

    public BackCallback(boolean enabled, State callbackState) {
        super(enabled);
        this.callbackState = callbackState;
    }

    /**
     * The state is read on each call, so the latest stored callback is the one that runs.
     */
    @Override
    public final void b() {
        ((kotlin.jvm.functions.Function0) this.callbackState.getValue()).invoke();
    }
}
