/*
 * Holds the suspended state of ChallengeHistoryViewModel.load between resumptions and resumes by
 * calling load again with itself as the continuation.
 */
package app.ui.challenge;

import com.prirozo.app.ui.challenge.ChallengeHistoryViewModel;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class HistoryLoadContinuation extends ContinuationImpl {
    public ChallengeHistoryViewModel viewModel;
    public Object savedValue;
    public Object L$0;
    public int label;
    public final ChallengeHistoryViewModel this$0;

    public HistoryLoadContinuation(ChallengeHistoryViewModel challengeHistoryViewModel, Continuation continuation) {
        super(continuation);
        this.this$0 = challengeHistoryViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.L$0 = obj;
        // The result is stored in L$0 first. Setting the sign bit of label then marks this call as
        // a resumption, which load reads and clears under Kotlin's coroutine state-machine
        // convention before it continues from the saved label.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.load((Continuation) this);
    }
}
