/*
 * Resuming saves the incoming result in L$0, sets label's sign bit and re-enters
 * fetchLatestVersion with false and this object as the continuation. L$1 and L$2 are further
 * Object slots.
 */
package app.challenge;

import com.prirozo.app.data.repository.VersionCheckRepository;

/**
 * Holds the suspended state of VersionCheckRepository.fetchLatestVersion, keeping a flag in Z$0
 * across resumptions.
 */
public final class VersionSkipContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object L$0;
    public Object L$1;
    public Object L$2;
    public boolean Z$0;
    public int label;
    public final VersionCheckRepository this$0;

    public VersionSkipContinuation(VersionCheckRepository versionCheckRepository, kotlin.coroutines.jvm.internal.ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = versionCheckRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.L$0 = obj;
        // Under the Kotlin coroutine convention, the sign bit marks this as a resumed frame, not a
        // fresh call.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.fetchLatestVersion(false, this);
    }
}
