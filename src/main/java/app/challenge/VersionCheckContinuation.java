/*
 * Holds the suspended state of VersionCheckRepository.isCheckDue, including a double value kept
 * across suspension.
 */
package app.challenge;

import com.prirozo.app.data.repository.VersionCheckRepository;

public final class VersionCheckContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public int label;
    public final VersionCheckRepository repository;
    public Object result;
    public double version;

    public VersionCheckContinuation(VersionCheckRepository versionCheckRepository, kotlin.coroutines.jvm.internal.ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.repository = versionCheckRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // Once the sign bit of label marks the resumption, isCheckDue is re-entered with 0.0 and
        // this continuation, and its result is returned unboxed.
        return this.repository.isCheckDue(0.0, this);
    }
}
