/*
 * Resume frame for PreferenceMapper.emit, holding the mapper to re-enter, the value it was resumed
 * with and the step label.
 */
package app.challenge;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class NotificationEmitState extends ContinuationImpl {

    public final PreferenceMapper mapper;

    public Object result;

    public int label;

    public NotificationEmitState(PreferenceMapper preferenceMapper, Continuation continuation) {
        super(continuation);
        this.mapper = preferenceMapper;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sign bit tells the callee it is resuming from this frame
        this.label |= Integer.MIN_VALUE;
        // Returns whatever emit gives back, COROUTINE_SUSPENDED included, so a suspended
        // downstream keeps this frame waiting.
        return this.mapper.emit(null, this);
    }
}
