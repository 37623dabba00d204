package app.challenge;

import com.prirozo.app.data.repository.ChallengeRepository;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

/**
 * Flow that collects upstream through a new SubmitState tagged with variant. The SubmitState wraps
 * the downstream collector on every collect call.
 */
public final class ChallengeFlowCollector implements Flow {

    public final ChallengeRepository challengeRepository;

    public final int variant;

    public final z2.o upstream;

    /**
     * The fields are final and set only here, so variant stays fixed for the life of the flow.
     */
    public ChallengeFlowCollector(z2.o upstream, ChallengeRepository challengeRepository, int variant) {
        this.variant = variant;
        this.upstream = upstream;
        this.challengeRepository = challengeRepository;
    }

    @Override // kotlinx.coroutines.flow.Flow
    public final Object collect(FlowCollector flowCollector, Continuation continuation) {
        // Variants 0 to 7 pass through unchanged. Any other value, negatives included, becomes 8.
        switch (this.variant) {
            case 0: {
                SubmitState submitState = new SubmitState(flowCollector, this.challengeRepository, 0);
                Object collected = this.upstream.collect(submitState, continuation);
                // COROUTINE_SUSPENDED must be passed back so the caller suspends. Any other result
                // from upstream is replaced by Unit.
                return collected == CoroutineSingletons.COROUTINE_SUSPENDED ? collected : Unit.INSTANCE;
            }
            case 1: {
                SubmitState submitState = new SubmitState(flowCollector, this.challengeRepository, 1);
                Object collected = this.upstream.collect(submitState, continuation);
                return collected == CoroutineSingletons.COROUTINE_SUSPENDED ? collected : Unit.INSTANCE;
            }
            case 2: {
                SubmitState submitState = new SubmitState(flowCollector, this.challengeRepository, 2);
                Object collected = this.upstream.collect(submitState, continuation);
                return collected == CoroutineSingletons.COROUTINE_SUSPENDED ? collected : Unit.INSTANCE;
            }
            case 3: {
                SubmitState submitState = new SubmitState(flowCollector, this.challengeRepository, 3);
                Object collected = this.upstream.collect(submitState, continuation);
                return collected == CoroutineSingletons.COROUTINE_SUSPENDED ? collected : Unit.INSTANCE;
            }
            case 4: {
                SubmitState submitState = new SubmitState(flowCollector, this.challengeRepository, 4);
                Object collected = this.upstream.collect(submitState, continuation);
                return collected == CoroutineSingletons.COROUTINE_SUSPENDED ? collected : Unit.INSTANCE;
            }
            case 5: {
                SubmitState submitState = new SubmitState(flowCollector, this.challengeRepository, 5);
                Object collected = this.upstream.collect(submitState, continuation);
                return collected == CoroutineSingletons.COROUTINE_SUSPENDED ? collected : Unit.INSTANCE;
            }
            case 6: {
                SubmitState submitState = new SubmitState(flowCollector, this.challengeRepository, 6);
                Object collected = this.upstream.collect(submitState, continuation);
                return collected == CoroutineSingletons.COROUTINE_SUSPENDED ? collected : Unit.INSTANCE;
            }
            case 7: {
                SubmitState submitState = new SubmitState(flowCollector, this.challengeRepository, 7);
                Object collected = this.upstream.collect(submitState, continuation);
                return collected == CoroutineSingletons.COROUTINE_SUSPENDED ? collected : Unit.INSTANCE;
            }
            default: {
                SubmitState submitState = new SubmitState(flowCollector, this.challengeRepository, 8);
                Object collected = this.upstream.collect(submitState, continuation);
                return collected == CoroutineSingletons.COROUTINE_SUSPENDED ? collected : Unit.INSTANCE;
            }
        }
    }
}
