/*
 * Keeps the state of MembershipRepository.getArticlePreviewPercent while it is suspended, resuming
 * on repository1.
 */
package app.challenge;

import com.prirozo.app.data.repository.MembershipRepository;

public final class MembershipContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public int label;
    public MembershipRepository repository;
    public final MembershipRepository repository1;
    public Object result;
    public String userId;

    public MembershipContinuation(MembershipRepository membershipRepository, kotlin.coroutines.jvm.internal.ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.repository1 = membershipRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks a resumption; getArticlePreviewPercent is then re-entered with null
        // and this continuation, and its result is returned as is.
        this.label |= Integer.MIN_VALUE;
        return this.repository1.getArticlePreviewPercent(null, this);
    }
}
