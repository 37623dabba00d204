/*
 * Flow collector that runs a callback when an (index, count) pair shows that the last item of a
 * non-empty range has been reached, unless it was built with skipFirst set.
 */
package app.ui.knowledge;

import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.flow.FlowCollector;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlin.Pair;

public final class ThresholdCollector implements FlowCollector {
    public final boolean skipFirst;
    public final Function0 action;

    public ThresholdCollector(boolean skipFirst, Function0 action) {
        this.skipFirst = skipFirst;
        this.action = action;
    }

    @Override
    public final Object emit(Object value, Continuation continuation) {
        Pair pair = (Pair) value;
        // Each emitted value must be a Pair of Numbers; anything else fails the cast.
        int index = ((Number) pair.getFirst()).intValue();
        int count = ((Number) pair.getSecond()).intValue();
        boolean skip = this.skipFirst;
        Function0 composeNodeFactory = this.action;
        // When skipFirst is true, no emission ever runs the callback.
        if (!skip) {
            // Fires once the index reaches the last of a non-empty range.
            int lastIndex = count - 1;
            // With count 5 the callback fires for index 4 or more; count 0 never fires, and each
            // later qualifying emission fires again.
            if (count > 0 && index >= lastIndex) {
                composeNodeFactory.invoke();
            }
        }
        return Unit.INSTANCE;
    }
}
