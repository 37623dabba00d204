package app.ui.components;

import app.challenge.DispatchingCollector;

import java.io.Serializable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * classId 0 collects one flow through a DispatchingCollector bound to a coachmark key. classId 1
 * combines two flows with a combiner.
 */
public final class MergedFlow implements y2.h_2 {
    public final int classId;
    public final Object viewModel;
    public final Serializable secondFlow;
    public final y2.h_2 firstFlow;

    public MergedFlow(y2.h_2 flow, y2.h_2 other, j2.f_2 combiner) {
        this.classId = 1;
        this.firstFlow = flow;
        this.viewModel = other;
        // The combiner is kept in a Serializable field and must be a b2.i_2, or this cast throws.
        this.secondFlow = (b2.i_2) combiner;
    }

    public MergedFlow(y2.h_2 challengeFlow, HomeCoachmarkViewModel coachFlow, String seenKey) {
        this.classId = 0;
        this.firstFlow = challengeFlow;
        this.viewModel = coachFlow;
        this.secondFlow = seenKey;
    }

    @Override
    public final Object collect(y2.i_2 flowCollector, Continuation continuation) {
        Object await;
        Unit unit = Unit.INSTANCE;
        a2.a_2 coroutineSingletons = a2.a_2.COROUTINE_SUSPENDED;
        Serializable serializable = secondFlow;
        Object obj = viewModel;
        y2.h_2 flow = firstFlow;
        switch (classId) {
            case 0:
                await = flow.collect(new DispatchingCollector(flowCollector, (HomeCoachmarkViewModel) obj, (String) serializable, 1), continuation);
                break;
            default:
                y2.h_2[] arrayOfFlows = new y2.h_2[]{flow, (y2.h_2) obj};
                await = z2.c_2.a(y2.M_2.b, new y2.K_2((j2.f_2) (b2.i_2) serializable, null), continuation, flowCollector, arrayOfFlows);
                break;
        }
        // Any result other than the suspended marker means collection finished, so Unit is
        // returned.
        if (await != coroutineSingletons) {
            await = unit;
        }
        return await;
    }
}
