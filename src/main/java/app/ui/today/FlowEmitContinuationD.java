/*
 * Resume frame for DateFilteringCollector.emit. It holds the collector, the resume result and the
 * state label, and on resume it re-enters emit with a null value and itself as continuation.
 */
package app.ui.today;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FlowEmitContinuationD extends ContinuationImpl {
    public Object result;
    public int label;
    public final DateFilteringCollector collector;

    public FlowEmitContinuationD(DateFilteringCollector $receiver, Continuation continuation) {
        super(continuation);
        this.collector = $receiver;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        // 保存恢复结果并置位恢复标记，再重新进入挂起函数
        this.result = $result;
        this.label |= Integer.MIN_VALUE;
        return this.collector.emit(null, this);
    }
}
