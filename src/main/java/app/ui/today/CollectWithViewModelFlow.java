/*
 * Flow wrapper whose collect wraps the downstream collector in a new DateFilteringCollector, built
 * from the stored long value and view model. It then collects the upstream flow through that
 * collector, so every collection gets a fresh one.
 */
package app.ui.today;

import com.prirozo.app.ui.today.TodayViewModel;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

public final class CollectWithViewModelFlow implements Flow {
    public final Flow flow;
    public final long samplePeriod;
    public final TodayViewModel viewModel;

    public CollectWithViewModelFlow(Flow flow, long samplePeriod, TodayViewModel viewModel) {
        this.flow = flow;
        this.samplePeriod = samplePeriod;
        this.viewModel = viewModel;
    }

    @Override
    public final Object collect(FlowCollector downstream, Continuation continuation) {
        TodayViewModel todayViewModel = this.viewModel;
        long j = this.samplePeriod;
        FlowCollector collector = new DateFilteringCollector(downstream, j, todayViewModel);
        Object $result = this.flow.collect(collector, continuation);
        // Returning COROUTINE_SUSPENDED unchanged lets the caller suspend. Any other result means
        // the upstream finished, and that is reported as Unit.
        if ($result == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return $result;
        }
        return Unit.INSTANCE;
    }
}
