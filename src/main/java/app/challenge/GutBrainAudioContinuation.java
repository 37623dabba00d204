/*
 * Resumption frame for GutBrainAudioRepository.refreshAudioKeys, with one repository slot in L$1.
 * Resuming saves the result in L$0, sets label's sign bit and re-enters refreshAudioKeys with this
 * object as the continuation.
 */
package app.challenge;

import com.prirozo.app.data.repository.GutBrainAudioRepository;

public final class GutBrainAudioContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object L$0;
    public GutBrainAudioRepository L$1;
    public int label;
    public final GutBrainAudioRepository this$0;

    public GutBrainAudioContinuation(GutBrainAudioRepository gutBrainAudioRepository, kotlin.coroutines.jvm.internal.ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = gutBrainAudioRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.L$0 = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.refreshAudioKeys(this);
    }
}
