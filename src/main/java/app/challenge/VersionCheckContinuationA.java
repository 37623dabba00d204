/*
 * Resumption frame for VersionCheckRepository.checkVersion, with a repository slot in L$1.
 * Resuming stores the result in L$0, sets label's sign bit and calls checkVersion again with this
 * object.
 */
package app.challenge;

import com.prirozo.app.data.repository.VersionCheckRepository;

public final class VersionCheckContinuationA extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object L$0;
    public VersionCheckRepository L$1;
    public int label;
    public final VersionCheckRepository this$0;

    public VersionCheckContinuationA(VersionCheckRepository versionCheckRepository, kotlin.coroutines.jvm.internal.ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = versionCheckRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.L$0 = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.checkVersion(this);
    }
}
