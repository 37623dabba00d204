package app.history.ui;

import androidx.compose.material3.SwipeToDismissBoxState;
import androidx.compose.material3.SwipeToDismissBoxValue;

import b2.i_2;

import j2.e_2;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import V1.a_2;

import v2.D_2;

/**
 * Two-argument suspend block (arity 2 passed to super); create builds a fresh instance for each
 * run.
 */
public final class SwipeToDismissObserver extends i_2 implements e_2 {
    public final SwipeToDismissBoxState state;

    public SwipeToDismissObserver(SwipeToDismissBoxState swipeToDismissBoxState, Continuation continuation) {
        super(2, continuation);
        this.state = swipeToDismissBoxState;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new SwipeToDismissObserver(this.state, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each invoke runs on a new instance, so no state carries over between calls.
        SwipeToDismissObserver swipeToDismissObserver = (SwipeToDismissObserver) create((D_2) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        // The result of invokeSuspend is dropped; invoke always returns Unit.
        swipeToDismissObserver.invokeSuspend(unit);
        return unit;
    }

    // Reads the current swipe value; nothing is done with it
    @Override
    public final Object invokeSuspend(Object obj) {
        a_2.e(obj);
        if (this.state.getCurrentValue() == SwipeToDismissBoxValue.StartToEnd) {
            Unit unit = Unit.INSTANCE;
        }
        return Unit.INSTANCE;
    }
}
