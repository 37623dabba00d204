/*
 * Adapts an upstream source into a Flow whose behavior is picked by classId when it is collected.
 * Cases 0 to 2 pass the downstream collector through a ConstraintsCollector, built with the
 * transform object and a mode number. Any other classId combines an array of flows with a
 * ViewModelFlowLambda transform. Nothing runs until collect is called, and each call starts a new
 * upstream collection.
 */
package app.ui.components;

import app.challenge.MappedFlow;
import work.constraints.ConstraintsCollector;
import app.ui.challenge.ViewModelFlowLambda;
import com.prirozo.app.ui.recipes.RecipeDetailViewModel;
import com.prirozo.app.ui.settings.GutBrainTrainingViewModel;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

import app.ui.today.DailyTipContinuation;

public final class CombinedFlow implements Flow {
    /**
     * Selects the branch in collect: 0 for a Flow with a CoachmarkId, 1 for a MappedFlow with
     * RecipeDetailViewModel, 2 for a StateFlow with GutBrainTrainingViewModel, and any other value
     * for an array of flows.
     */
    public final int classId;
    public final Object $this_unsafeFlow;
    public final Object $transform$inlined;

    public CombinedFlow(Object obj, Object obj2, int i) {
        this.classId = i;
        this.$this_unsafeFlow = obj;
        this.$transform$inlined = obj2;
    }

    @Override
    public final Object collect(FlowCollector flowCollector, Continuation continuation) {
        Object objCombine;
        switch (this.classId) {
            case 0:
                Flow flow = (Flow) this.$this_unsafeFlow;
                ConstraintsCollector constraintsCollector = new ConstraintsCollector(flowCollector, (CoachmarkId) this.$transform$inlined, 2);
                Object objCollect = flow.collect(constraintsCollector, continuation);
                // Passes the suspension marker through so the caller suspends; otherwise
                // collection has finished and Unit is returned.
                return objCollect == CoroutineSingletons.COROUTINE_SUSPENDED ? objCollect : Unit.INSTANCE;
            case 1:
                MappedFlow mappedFlow = (MappedFlow) this.$this_unsafeFlow;
                ConstraintsCollector constraintsCollector2 = new ConstraintsCollector(flowCollector, (RecipeDetailViewModel) this.$transform$inlined, 6);
                Object objCollect2 = mappedFlow.collect(constraintsCollector2, continuation);
                return objCollect2 == CoroutineSingletons.COROUTINE_SUSPENDED ? objCollect2 : Unit.INSTANCE;
            case 2:
                kotlinx.coroutines.flow.StateFlow stateFlow = (kotlinx.coroutines.flow.StateFlow) this.$this_unsafeFlow;
                ConstraintsCollector constraintsCollector3 = new ConstraintsCollector(flowCollector, (GutBrainTrainingViewModel) this.$transform$inlined, 7);
                // StateFlow collection never completes normally, so its result is not checked and
                // the suspension marker is returned.
                stateFlow.collect(constraintsCollector3, continuation);
                return CoroutineSingletons.COROUTINE_SUSPENDED;
            default:
                // combineInternal waits until every flow in the array has emitted once before
                // calling the transform, then calls it again on each new value from any flow; the
                // array factory here returns null.
                objCombine = kotlinx.coroutines.flow.internal.CombineKt.combineInternal(flowCollector, (Flow[]) this.$this_unsafeFlow, () -> null, new ViewModelFlowLambda((DailyTipContinuation) this.$transform$inlined, 4), continuation);
                return objCombine == CoroutineSingletons.COROUTINE_SUSPENDED ? objCombine : Unit.INSTANCE;
        }
    }
}
