/*
 * Back-press callback that, while enabled, invokes whatever zero-argument function the Compose
 * State holds at that moment, so the handler can change without registering a new callback.
 */
package app.compose;

import androidx.activity.OnBackPressedCallback;
import androidx.compose.runtime.State;

public final class BackCallback extends OnBackPressedCallback {
    /**
     * Read on every back press; its value must be a Function0 or the cast throws.
     */
    public final State callbackState;

    public BackCallback(boolean enabled, State callbackState) {
        super(enabled);
        this.callbackState = callbackState;
    }

    @Override
    public final void handleOnBackPressed() {
        ((kotlin.jvm.functions.Function0) this.callbackState.getValue()).invoke();
    }
}
