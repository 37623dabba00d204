/*
 * Click action that stores a fixed string into a Compose state; every kind, including any unlisted
 * one, writes the same value, so the kind does not change the result.
 */
package app.ui.logging;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class StringSetterAction implements Function0 {
    public final int kind;
    public final String value;
    public final MutableState state;

    public StringSetterAction(String value, MutableState state, int kind) {
        this.kind = kind;
        this.value = value;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0, 1 -> this.state.setValue(this.value);
            default -> this.state.setValue(this.value);
        }
        return Unit.INSTANCE;
    }
}
