/*
 * Adapts an upstream Flow so that each collection passes through a ChallengePreferenceFlow built
 * around the downstream collector and the repository. Nothing is cached between collect calls,
 * because each call creates a new wrapper, so repeated collectors do not share one. The variant
 * fixed at construction picks the tag handed to the wrapper, and collect stays suspended for as
 * long as upstream collection does.
 */
package app.challenge;

import com.prirozo.app.data.repository.ChallengeRepository;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

/**
 * Flow that collects upstream through a new ChallengePreferenceFlow tagged with variant. The ChallengePreferenceFlow wraps
 * the downstream collector on every collect call.
 */
public final class ChallengeFlowCollector implements Flow {

    /**
     * Passed to each wrapper; collect itself never calls it.
     */
    public final ChallengeRepository challengeRepository;

    /**
     * Set once in the constructor. Values 0 to 7 reach the wrapper unchanged, and any other value
     * becomes 8.
     */
    public final int variant;

    /**
     * Collected once per collect call, with the new wrapper as its collector.
     */
    public final kotlinx.coroutines.flow.Flow upstream;

    public ChallengeFlowCollector(kotlinx.coroutines.flow.Flow upstream, ChallengeRepository challengeRepository, int variant) {
        this.variant = variant;
        this.upstream = upstream;
        this.challengeRepository = challengeRepository;
    }

    @Override // kotlinx.coroutines.flow.Flow
    public final Object collect(FlowCollector flowCollector, Continuation continuation) {
        // The cases differ only in the literal tag, so a new variant needs its own case, or it
        // falls through to 8.
        switch (this.variant) {
            case 0: {
                ChallengePreferenceFlow preferenceFlow = new ChallengePreferenceFlow(flowCollector, this.challengeRepository, 0);
                Object collected = this.upstream.collect(preferenceFlow, continuation);
                // A suspended upstream collect has to return the COROUTINE_SUSPENDED marker
                // unchanged so the caller waits. Any finished result is replaced by Unit, since
                // completing a Flow.collect carries no value.
                return collected == CoroutineSingletons.COROUTINE_SUSPENDED ? collected : Unit.INSTANCE;
            }
            case 1: {
                ChallengePreferenceFlow preferenceFlow = new ChallengePreferenceFlow(flowCollector, this.challengeRepository, 1);
                Object collected = this.upstream.collect(preferenceFlow, continuation);
                return collected == CoroutineSingletons.COROUTINE_SUSPENDED ? collected : Unit.INSTANCE;
            }
            case 2: {
                ChallengePreferenceFlow preferenceFlow = new ChallengePreferenceFlow(flowCollector, this.challengeRepository, 2);
                Object collected = this.upstream.collect(preferenceFlow, continuation);
                return collected == CoroutineSingletons.COROUTINE_SUSPENDED ? collected : Unit.INSTANCE;
            }
            case 3: {
                ChallengePreferenceFlow preferenceFlow = new ChallengePreferenceFlow(flowCollector, this.challengeRepository, 3);
                Object collected = this.upstream.collect(preferenceFlow, continuation);
                return collected == CoroutineSingletons.COROUTINE_SUSPENDED ? collected : Unit.INSTANCE;
            }
            case 4: {
                ChallengePreferenceFlow preferenceFlow = new ChallengePreferenceFlow(flowCollector, this.challengeRepository, 4);
                Object collected = this.upstream.collect(preferenceFlow, continuation);
                return collected == CoroutineSingletons.COROUTINE_SUSPENDED ? collected : Unit.INSTANCE;
            }
            case 5: {
                ChallengePreferenceFlow preferenceFlow = new ChallengePreferenceFlow(flowCollector, this.challengeRepository, 5);
                Object collected = this.upstream.collect(preferenceFlow, continuation);
                return collected == CoroutineSingletons.COROUTINE_SUSPENDED ? collected : Unit.INSTANCE;
            }
            case 6: {
                ChallengePreferenceFlow preferenceFlow = new ChallengePreferenceFlow(flowCollector, this.challengeRepository, 6);
                Object collected = this.upstream.collect(preferenceFlow, continuation);
                return collected == CoroutineSingletons.COROUTINE_SUSPENDED ? collected : Unit.INSTANCE;
            }
            case 7: {
                ChallengePreferenceFlow preferenceFlow = new ChallengePreferenceFlow(flowCollector, this.challengeRepository, 7);
                Object collected = this.upstream.collect(preferenceFlow, continuation);
                return collected == CoroutineSingletons.COROUTINE_SUSPENDED ? collected : Unit.INSTANCE;
            }
            // Covers 8 itself and every out-of-range value; for example, variant 12 and variant -1
            // both tag the wrapper with 8.
            default: {
                ChallengePreferenceFlow preferenceFlow = new ChallengePreferenceFlow(flowCollector, this.challengeRepository, 8);
                Object collected = this.upstream.collect(preferenceFlow, continuation);
                return collected == CoroutineSingletons.COROUTINE_SUSPENDED ? collected : Unit.INSTANCE;
            }
        }
    }
}
