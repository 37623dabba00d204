package app.ui.settings;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

/**
 * Hands a composable lambda with a receiver (a button's RowScope, a list item's LazyItemScope) on
 * as a plain three-argument function. A singleton holder's ComposableLambda casts its block to
 * the function type of its arity, and a composable lambda that Kotlin has already wrapped answers
 * that check as a two-argument one; through this class the holder finds the three arguments.
 */
public final class ComposableBlock3<A> implements Function3<A, Composer, Integer, Unit> {
    private final Function3 inner;

    public ComposableBlock3(Object inner) {
        this.inner = (Function3) inner;
    }

    @Override
    public Unit invoke(A receiver, Composer composer, Integer changed) {
        inner.invoke(receiver, composer, changed);
        return Unit.INSTANCE;
    }
}
