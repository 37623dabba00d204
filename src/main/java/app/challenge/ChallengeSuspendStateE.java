/*
 * Resume frame for ChallengeRepository.runGuarded. It carries the repository to re-enter and,
 * across the suspension point, a saved repository and the Function1 block.
 */
package app.challenge;

import com.prirozo.app.data.repository.ChallengeRepository;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ChallengeSuspendStateE extends ContinuationImpl {

    public final ChallengeRepository repository;

    public Object result;

    public ChallengeRepository savedRepository;

    /**
     * Block held on the frame while runGuarded is suspended.
     */
    public kotlin.jvm.functions.Function1 savedBlock;

    public int label;

    public ChallengeSuspendStateE(ChallengeRepository challengeRepository, Continuation continuation) {
        super(continuation);
        this.repository = challengeRepository;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sign bit tells the callee it is resuming from this frame
        this.label |= Integer.MIN_VALUE;
        // Both arguments are null on this path. runGuarded returns COROUTINE_SUSPENDED or its
        // finished value, which goes back unchanged.
        return this.repository.runGuarded(null, null, this);
    }
}
