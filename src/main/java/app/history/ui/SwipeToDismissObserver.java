/*
 * Coroutine body built around a SwipeToDismissBoxState. When run, it checks whether the state's
 * current value is StartToEnd, and it returns Unit in either case.
 */
package app.history.ui;

import androidx.compose.material3.SwipeToDismissBoxState;
import androidx.compose.material3.SwipeToDismissBoxValue;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlin.ResultKt;

import kotlinx.coroutines.CoroutineScope;

public final class SwipeToDismissObserver extends SuspendLambda implements Function2<Object, Object, Object> {
    public final SwipeToDismissBoxState state;

    public SwipeToDismissObserver(SwipeToDismissBoxState swipeToDismissBoxState, Continuation continuation) {
        // Arity 2 matches the scope and continuation that invoke receives.
        super(2, continuation);
        this.state = swipeToDismissBoxState;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Each create builds a fresh coroutine object over the same state, so separate launches
        // share no progress.
        return new SwipeToDismissObserver(this.state, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The scope is only cast and not kept. The new instance runs to completion at once because
        // invokeSuspend never suspends.
        SwipeToDismissObserver swipeToDismissObserver = (SwipeToDismissObserver) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        swipeToDismissObserver.invokeSuspend(unit);
        return unit;
    }

    // Reads the current swipe value; nothing is done with it
    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the resumed value carries a failure, before the state is read.
        ResultKt.throwOnFailure(obj);
        if (this.state.getCurrentValue() == SwipeToDismissBoxValue.StartToEnd) {
            Unit unit = Unit.INSTANCE;
        }
        return Unit.INSTANCE;
    }
}
