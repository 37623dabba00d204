/*
 * A Flow with two modes chosen by the constructor. In classId 0 it collects an upstream flow
 * through a DispatchingCollector, which also receives a HomeCoachmarkViewModel and a key string.
 * In classId 1 it combines two flows with a suspend combiner and forwards the combined values to
 * the collector. The two modes share fields, which are cast back to their real types only inside
 * collect.
 */
package app.ui.components;

import app.challenge.DispatchingCollector;
import com.prirozo.app.ui.components.HomeCoachmarkViewModel;

import java.io.Serializable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class MergedFlow implements kotlinx.coroutines.flow.Flow {
    public final int classId;
    /**
     * Holds the HomeCoachmarkViewModel in mode 0 and the second flow in mode 1.
     */
    public final Object viewModel;
    /**
     * Holds the key string in mode 0 and the combiner lambda in mode 1; both fit the Serializable
     * type.
     */
    public final Serializable secondFlow;
    public final kotlinx.coroutines.flow.Flow firstFlow;

    public MergedFlow(kotlinx.coroutines.flow.Flow flow, kotlinx.coroutines.flow.Flow other, kotlin.jvm.functions.Function3 combiner) {
        this.classId = 1;
        this.firstFlow = flow;
        this.viewModel = other;
        // The combiner is kept in a Serializable field and must be a kotlin.coroutines.jvm.internal.SuspendLambda, or this cast throws.
        this.secondFlow = (kotlin.coroutines.jvm.internal.SuspendLambda) combiner;
    }

    public MergedFlow(kotlinx.coroutines.flow.Flow challengeFlow, HomeCoachmarkViewModel coachFlow, String seenKey) {
        this.classId = 0;
        this.firstFlow = challengeFlow;
        this.viewModel = coachFlow;
        this.secondFlow = seenKey;
    }

    @Override
    public final Object collect(kotlinx.coroutines.flow.FlowCollector flowCollector, Continuation continuation) {
        Object await;
        Unit unit = Unit.INSTANCE;
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        Serializable serializable = secondFlow;
        Object obj = viewModel;
        kotlinx.coroutines.flow.Flow flow = firstFlow;
        switch (classId) {
            case 0:
                await = flow.collect(new DispatchingCollector(flowCollector, (HomeCoachmarkViewModel) obj, (String) serializable, 1), continuation);
                break;
            default:
                kotlinx.coroutines.flow.Flow[] arrayOfFlows = new kotlinx.coroutines.flow.Flow[]{flow, (kotlinx.coroutines.flow.Flow) obj};
                await = kotlinx.coroutines.flow.FlowKt.combine(arrayOfFlows[0], arrayOfFlows[1], (kotlin.jvm.functions.Function3) (kotlin.coroutines.jvm.internal.SuspendLambda) serializable).collect(flowCollector, continuation);
                break;
        }
        // A suspended collect returns COROUTINE_SUSPENDED, which must pass through unchanged; any
        // other completion result is replaced by Unit.
        if (await != coroutineSingletons) {
            await = unit;
        }
        return await;
    }
}
