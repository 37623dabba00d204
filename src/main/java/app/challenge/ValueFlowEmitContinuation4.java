/*
 * Resume frame for PreferenceMapper.emit: on resume it stores the value, flags label and re-enters
 * emit with itself, returning that result, suspension marker included.
 */
package app.challenge;

import kotlin.coroutines.Continuation;

public final class ValueFlowEmitContinuation4 extends kotlin.coroutines.jvm.internal.ContinuationImpl {

    public final PreferenceMapper collector;

    public Object result;

    public int label;

    public ValueFlowEmitContinuation4(PreferenceMapper collector, Continuation continuation) {
        super(continuation);
        this.collector = collector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit of label is the Kotlin resume flag.
        this.label |= Integer.MIN_VALUE;
        return collector.emit(null, this);
    }
}
