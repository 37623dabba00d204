/*
 * Resume frame for MembershipRepository.refreshStatus. Besides the repository and the step label,
 * it keeps two untyped values spilled across the suspension point.
 */
package app.challenge;

import com.prirozo.app.data.repository.MembershipRepository;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class MembershipSuspendState extends ContinuationImpl {

    public final MembershipRepository repository;

    /**
     * Outcome the awaited call resumed with.
     */
    public Object result;

    public Object spilledValue;

    public Object spilledExtra;

    public int label;

    public MembershipSuspendState(MembershipRepository membershipRepository, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.repository = membershipRepository;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sign bit tells the callee it is resuming from this frame
        this.label |= Integer.MIN_VALUE;
        // refreshStatus is re-entered with a null argument and this frame, and its
        // COROUTINE_SUSPENDED marker or finished value is returned as is.
        return this.repository.refreshStatus(null, this);
    }
}
