/*
 * A no-argument callback that reads the captured State when it is invoked and passes part of it to
 * a callback. With kind 0 it passes the state's String value itself; with any other kind it passes
 * the selectedDateMs of a MealDashboardState.
 */
package app.ui.challenge;

import androidx.compose.runtime.State;

import app.ui.logging.MealDashboardState;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public final class StateCallbackLambda implements Function0 {
    public final int kind;
    public final Function1 callback;
    public final State state;

    public StateCallbackLambda(Function1 valueCallback, State state, int i) {
        this.kind = i;
        this.callback = valueCallback;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                Function1 valueCallback = this.callback;
                // The value is read at invoke time, not at construction, so the callback always
                // gets the state's current value.
                String str = (String) this.state.getValue();
                valueCallback.invoke(str);
                break;
            default:
                Function1 valueCallback2 = this.callback;
                // The state's value must be a MealDashboardState here, or the cast throws
                // ClassCastException.
                Long selectedDateMs = ((MealDashboardState) this.state.getValue()).getSelectedDateMs();
                valueCallback2.invoke(selectedDateMs);
                break;
        }
        return Unit.INSTANCE;
    }
}
