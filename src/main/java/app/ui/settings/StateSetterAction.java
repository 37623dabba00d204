/*
 * Click-style action that writes a fixed value into one MutableState, with the value picked by
 * index. Many call sites can share this one class by passing different indices. The index and the
 * state type must therefore match: an index that writes a Boolean has to be paired with a Boolean
 * state.
 */
package app.ui.settings;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class StateSetterAction implements Function0 {
    /**
     * Selects the value to write and never changes after construction.
     */
    public final /* synthetic */ int index;
    /**
     * This is a raw MutableState, so the compiler does not check that the written value fits the
     * state's type. A mismatch only shows up when a reader casts the value.
     */
    public final /* synthetic */ MutableState state;

    /**
     * State comes first and index second, the reverse of the field order.
     */
    public /* synthetic */ StateSetterAction(MutableState mutableState, int i) {
        this.index = i;
        this.state = mutableState;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Every case returns Unit, so the result carries no information.
        Object text;
        switch (this.index) {
            // Indices 0 to 3, 11 to 13, 16 to 18, 21 and 22 write false.
            case 0:
                this.state.setValue(Boolean.FALSE);
                text = Unit.INSTANCE;
                return text;
            case 1:
                this.state.setValue(Boolean.FALSE);
                text = Unit.INSTANCE;
                return text;
            case 2:
                this.state.setValue(Boolean.FALSE);
                text = Unit.INSTANCE;
                return text;
            case 3:
                this.state.setValue(Boolean.FALSE);
                text = Unit.INSTANCE;
                return text;
            // Indices 4, 5, 9, 10, 19, 20 and 23 write true.
            case 4:
                this.state.setValue(Boolean.TRUE);
                text = Unit.INSTANCE;
                return text;
            case 5:
                this.state.setValue(Boolean.TRUE);
                text = Unit.INSTANCE;
                return text;
            // Indices 6, 7 and 8 write the meal names breakfast, lunch and dinner, so their state
            // holds a String.
            case 6:
                this.state.setValue("breakfast");
                text = Unit.INSTANCE;
                return text;
            case 7:
                this.state.setValue("lunch");
                text = Unit.INSTANCE;
                return text;
            case 8:
                this.state.setValue("dinner");
                text = Unit.INSTANCE;
                return text;
            case 9:
                this.state.setValue(Boolean.TRUE);
                text = Unit.INSTANCE;
                return text;
            case 10:
                this.state.setValue(Boolean.TRUE);
                text = Unit.INSTANCE;
                return text;
            case 11:
                this.state.setValue(Boolean.FALSE);
                text = Unit.INSTANCE;
                return text;
            case 12:
                this.state.setValue(Boolean.FALSE);
                text = Unit.INSTANCE;
                return text;
            case 13:
                this.state.setValue(Boolean.FALSE);
                text = Unit.INSTANCE;
                return text;
            // Indices 14 and 15 clear the state to null, so that state must accept null.
            case 14:
                this.state.setValue(null);
                text = Unit.INSTANCE;
                return text;
            case 15:
                this.state.setValue(null);
                text = Unit.INSTANCE;
                return text;
            case 16:
                this.state.setValue(Boolean.FALSE);
                text = Unit.INSTANCE;
                return text;
            case 17:
                this.state.setValue(Boolean.FALSE);
                text = Unit.INSTANCE;
                return text;
            case 18:
                this.state.setValue(Boolean.FALSE);
                text = Unit.INSTANCE;
                return text;
            case 19:
                this.state.setValue(Boolean.TRUE);
                text = Unit.INSTANCE;
                return text;
            case 20:
                this.state.setValue(Boolean.TRUE);
                text = Unit.INSTANCE;
                return text;
            case 21:
                this.state.setValue(Boolean.FALSE);
                text = Unit.INSTANCE;
                return text;
            case 22:
                this.state.setValue(Boolean.FALSE);
                text = Unit.INSTANCE;
                return text;
            case 23:
                this.state.setValue(Boolean.TRUE);
                text = Unit.INSTANCE;
                return text;
            // Any other index, including negative values and values above 23, writes true.
            default:
                this.state.setValue(Boolean.TRUE);
                text = Unit.INSTANCE;
                return text;
        }
    }
}
