/*
 * On resumption, stores the result, sets the sign bit of resumeState and re-enters
 * RecipesStateCollector.emit with a null element and itself as the continuation.
 */
package app.ui.recipes;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlin.coroutines.Continuation;

/**
 * Holds the resume point for RecipesStateCollector.emit between suspensions.
 */
public final class StateCollectorContinuation extends ContinuationImpl {
    public final RecipesStateCollector this$0;
    public int resumeState;
    public Object result;

    public StateCollectorContinuation(RecipesStateCollector recipeFlowCollector, Continuation continuation) {
        super(continuation);
        this.this$0 = recipeFlowCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting bit 31 keeps the low bits, so a stored 2 becomes 0x80000002.
        this.resumeState |= Integer.MIN_VALUE;
        return this.this$0.emit(null, this);
    }
}
