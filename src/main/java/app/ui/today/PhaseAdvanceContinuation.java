/*
 * Resume frame for TodayViewModel.handlePhaseAdvance. It has slots for a view model, two strings,
 * a UserSession and an int kept across suspension, plus the resume result and state label.
 */
package app.ui.today;

import com.prirozo.app.ui.today.TodayViewModel;

import session.UserSession;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class PhaseAdvanceContinuation extends ContinuationImpl {
    public TodayViewModel spilledViewModel;
    public String firstSpilledText;
    public String secondSpilledText;
    public UserSession spilledSession;
    public int spilledInt;
    public Object result;
    public int label;
    public final TodayViewModel viewModel;

    public PhaseAdvanceContinuation(TodayViewModel $receiver, Continuation continuation) {
        super(continuation);
        this.viewModel = $receiver;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        // 保存恢复结果并置位恢复标记，再重新进入挂起函数
        this.result = $result;
        this.label |= Integer.MIN_VALUE;
        // Re-entry passes null and 0 for every ordinary argument, so only this object carries
        // state into the resumed call.
        return this.viewModel.handlePhaseAdvance(null, null, 0, null, this);
    }
}
