package app.ui.knowledge;

import kotlin.jvm.functions.Function0;

import flow.ValueCollector;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import model.ValuePair;

/**
 * Runs the action when an emitted index and count pair reaches the last index.
 */
public final class ThresholdCollector implements ValueCollector {
    public final boolean skipFirst;
    public final Function0 action;

    public ThresholdCollector(boolean skipFirst, Function0 action) {
        this.skipFirst = skipFirst;
        this.action = action;
    }

    @Override
    public final Object emit(Object value, Continuation continuation) {
        ValuePair pair = (ValuePair) value;
        int index = ((Number) pair.first).intValue();
        int count = ((Number) pair.second).intValue();
        // When skipFirst is set, the action never runs.
        boolean skip = this.skipFirst;
        Function0 composeNodeFactory = this.action;
        if (!skip) {
            // Fires once the index reaches the last of a non-empty range.
            int lastIndex = count - 1;
            // With count 5 it fires for index 4 or above; count 0 never fires.
            if (count > 0 && index >= lastIndex) {
                composeNodeFactory.invoke();
            }
        }
        return Unit.INSTANCE;
    }
}
