package app.challenge;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Resume frame for ChallengePreferenceFlow.emit. result keeps the value it was resumed with.
 */
public final class CollectorEmitState extends ContinuationImpl {

    public final ChallengePreferenceFlow collector;

    public Object result;

    public int label;

    public CollectorEmitState(ChallengePreferenceFlow preferenceFlow, Continuation continuation) {
        super(continuation);
        this.collector = preferenceFlow;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sign bit tells the callee it is resuming from this frame
        this.label |= Integer.MIN_VALUE;
        // Re-enters emit with this frame, so it continues from label.
        return this.collector.emit(null, this);
    }
}
