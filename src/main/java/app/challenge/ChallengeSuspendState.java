/*
 * Resume frame for ChallengeRepository.resetClaimStore, holding the repository to re-enter plus a
 * repository and a String ID saved across the suspension point.
 */
package app.challenge;

import com.prirozo.app.data.repository.ChallengeRepository;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ChallengeSuspendState extends ContinuationImpl {

    public final ChallengeRepository repository;

    /**
     * Outcome the awaited call resumed with, kept on the frame before re-entry.
     */
    public Object result;

    public ChallengeRepository savedRepository;

    public String savedId;

    public int label;

    public ChallengeSuspendState(ChallengeRepository challengeRepository, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.repository = challengeRepository;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sign bit tells the callee it is resuming from this frame
        this.label |= Integer.MIN_VALUE;
        // Returns COROUTINE_SUSPENDED if resetClaimStore suspends again, otherwise its finished
        // value.
        return this.repository.resetClaimStore(null, this);
    }
}
