/*
 * Resume state for the preference mapper's emit. On resume it stores the delivered value, sets the
 * sign bit of its state bits and calls emit again with itself as continuation.
 */
package app.ui.settings;

import app.challenge.PreferenceMapper;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlin.coroutines.Continuation;

public final class EmitContinuation2 extends ContinuationImpl {

    public final PreferenceMapper collector;
    /**
     * Holds the value delivered on resume, for emit to read after re-entry.
     */
    public Object result;
    public int stateBits;

    public EmitContinuation2(PreferenceMapper collector, Continuation continuation) {
        super(continuation);
        this.collector = collector;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // mark this continuation as resumed before re-entering emit
        this.stateBits |= Integer.MIN_VALUE;
        // Returns emit's result directly, which may be a suspension marker.
        return this.collector.emit(null, this);
    }
}
