/*
 * Resume frame for PreferenceMapper.emit, identical in shape to NEmitContinuationOne. It keeps the
 * mapper, result and label, and re-enters emit with null and itself.
 */
package app.ui.today;

import app.challenge.PreferenceMapper;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class NEmitContinuationTwo extends ContinuationImpl {
    public Object result;
    public int label;
    public final PreferenceMapper mapper;

    public NEmitContinuationTwo(PreferenceMapper $receiver, Continuation continuation) {
        super(continuation);
        this.mapper = $receiver;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        // 保存恢复结果并置位恢复标记，再重新进入挂起函数
        this.result = $result;
        this.label |= Integer.MIN_VALUE;
        return this.mapper.emit(null, this);
    }
}
