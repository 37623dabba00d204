/*
 * Suspend lambda used as a six-argument transform. It takes a tip list, a phase string, a week
 * number, a note and a long counter, with the continuation last, and yields the day's tip text. It
 * either returns a fixed localized hint or asks TodayViewModel.computeDailyTip.
 */
package app.ui.today;

import com.prirozo.app.ui.today.TodayViewModel;

import localization.StringLookup;

import java.util.List;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function6;

public final class DailyTipContinuation extends SuspendLambda implements Function6<Object, Object, Object, Object, Object, Object, Object> {
    public List tips;
    public String phase;
    public int week;
    public String note;
    public long recoveryRemain;
    public final TodayViewModel viewModel;

    public DailyTipContinuation(TodayViewModel $receiver, Continuation continuation) {
        super(6, continuation);
        this.viewModel = $receiver;
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3, Object p4, Object p5, Object p6) {
        List $this$combine = (List) p1;
        String phase = (String) p2;
        int week = ((Number) p3).intValue();
        String note = (String) p4;
        long recoveryRemain = ((Number) p5).longValue();
        Continuation continuation = (Continuation) p6;
        // Each call builds a new instance and copies the five values into its fields before
        // running the body, so the receiver object's fields are never overwritten.
        DailyTipContinuation continuation2 = new DailyTipContinuation(this.viewModel, continuation);
        continuation2.tips = $this$combine;
        continuation2.phase = phase;
        continuation2.week = week;
        continuation2.note = note;
        continuation2.recoveryRemain = recoveryRemain;
        return continuation2.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        // Rethrows when the resume value is a failure. The body has no suspension point, so
        // otherwise it runs straight through to a result.
        ResultKt.throwOnFailure($result);
        List tips = this.tips;
        String phase = this.phase;
        int week = this.week;
        String note = this.note;
        long recoveryRemain = this.recoveryRemain;
        // Only an exact zero selects the fixed hint. For example, recoveryRemain 0 returns that
        // text without touching the tips. A value of 3 calls computeDailyTip, which never receives
        // the counter itself.
        if (recoveryRemain == 0) {
            return StringLookup.localize("可以先记录饮食和症状，慢慢观察自己的规律。");
        }
        return this.viewModel.computeDailyTip(tips, phase, week, note);
    }
}
