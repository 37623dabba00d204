package app.challenge;

import com.prirozo.app.data.repository.VersionCheckRepository;

/**
 * Holds the suspended state of VersionCheckRepository.getDismissedVersions between resumptions.
 */
public final class VersionPreferenceContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object L$0;
    public int label;
    public final VersionCheckRepository this$0;

    public VersionPreferenceContinuation(VersionCheckRepository versionCheckRepository, kotlin.coroutines.jvm.internal.ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = versionCheckRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.L$0 = obj;
        // The sign bit marks this frame as resumed, so getDismissedVersions reuses it.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.getDismissedVersions(this);
    }
}
