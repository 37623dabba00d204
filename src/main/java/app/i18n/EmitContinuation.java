/*
 * Continuation for PreferenceMapper.emit. On resume it keeps the result, sets the sign bit of
 * label to mark a resumed call, and re-enters emit with a null value and itself.
 */
package app.i18n;

import app.challenge.PreferenceMapper;

import kotlin.coroutines.Continuation;

public final class EmitContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public final PreferenceMapper collector;
    public int label;
    public Object result;

    public EmitContinuation(PreferenceMapper preferenceMapper, Continuation continuation) {
        super(continuation);
        this.collector = preferenceMapper;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label = this.label | Integer.MIN_VALUE;
        return this.collector.emit(null, this);
    }
}
