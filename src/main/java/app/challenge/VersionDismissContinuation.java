/*
 * Resumption frame for VersionCheckRepository.isVersionDismissed, with a String slot in L$1.
 * Resuming saves the result in L$0, sets label's sign bit and calls isVersionDismissed again with
 * a null first argument and this object.
 */
package app.challenge;

import com.prirozo.app.data.repository.VersionCheckRepository;

public final class VersionDismissContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object L$0;
    public String L$1;
    public int label;
    public final VersionCheckRepository this$0;

    public VersionDismissContinuation(VersionCheckRepository versionCheckRepository, kotlin.coroutines.jvm.internal.ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = versionCheckRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.L$0 = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.isVersionDismissed(null, this);
    }
}
