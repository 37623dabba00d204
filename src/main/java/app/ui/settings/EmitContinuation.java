/*
 * Holds the suspension state for PreferenceMapper.emit: L$0 receives the value passed on
 * resumption, and label records the suspension point.
 */
package app.ui.settings;

import app.challenge.PreferenceMapper;

import kotlin.coroutines.Continuation;

public final class EmitContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object L$0;
    public int label;
    public final PreferenceMapper this$0;

    public EmitContinuation(PreferenceMapper preferenceMapper, Continuation continuation) {
        super(continuation);
        this.this$0 = preferenceMapper;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.L$0 = obj;
        // Sets the sign bit of label to mark a resumption, then calls emit again with this object
        // as its continuation.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.emit(null, this);
    }
}
