/*
 * Click action that writes a fixed int into a Compose int state: kinds 0 to 2 set it outright, and
 * any other kind toggles between the value and -1.
 */
package app.ui.logging;

import androidx.compose.runtime.MutableIntState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class IntSetterAction implements Function0 {
    public final int kind;
    public final int value;
    public final MutableIntState state;

    public IntSetterAction(int value, MutableIntState state, int kind) {
        this.kind = kind;
        this.value = value;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0, 1, 2 -> this.state.setIntValue(this.value);
            default -> {
                // toggle: clear the selection when the same value is picked again
                MutableIntState mutableIntState = this.state;
                // Example: with value 4, a state of 4 becomes -1, and a state of -1 or 2 becomes
                // 4.
                mutableIntState.setIntValue(mutableIntState.getIntValue() == this.value ? -1 : this.value);
            }
        }
        return Unit.INSTANCE;
    }
}
