/*
 * Flow wrapper whose collect routes the upstream through a new LogFilteringCollector. That
 * collector carries the downstream, the stored long period and a mode number. Completion is
 * reported as Unit, and suspension is passed through.
 */
package app.ui.today;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

public final class SampledFlow implements Flow {
    public final int mode;
    public final Flow upstream;
    public final long periodMs;

    public SampledFlow(Flow upstream, long periodMs, int mode) {
        this.mode = mode;
        this.upstream = upstream;
        this.periodMs = periodMs;
    }

    @Override
    public final Object collect(FlowCollector downstream, Continuation continuation) {
        // Modes 0 and 1 are forwarded as given. Any other value, negative or above 1, reaches the
        // collector as 2. For example, mode 5 builds LogFilteringCollector(downstream, periodMs,
        // 2).
        switch (this.mode) {
            case 0:
                FlowCollector collector = new LogFilteringCollector(downstream, this.periodMs, 0);
                Object $result = this.upstream.collect(collector, continuation);
                // Each branch returns COROUTINE_SUSPENDED unchanged so the caller suspends, and
                // returns Unit once the upstream collect has completed.
                if ($result != CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return Unit.INSTANCE;
                }
                return $result;
            case 1:
                FlowCollector collector2 = new LogFilteringCollector(downstream, this.periodMs, 1);
                Object $result2 = this.upstream.collect(collector2, continuation);
                if ($result2 != CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return Unit.INSTANCE;
                }
                return $result2;
            default:
                FlowCollector collector3 = new LogFilteringCollector(downstream, this.periodMs, 2);
                Object $result3 = this.upstream.collect(collector3, continuation);
                if ($result3 != CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return Unit.INSTANCE;
                }
                return $result3;
        }
    }
}
