/*
 * Resume frame for TodayViewModel.checkAndShowAchievementBanner. It holds the receiver view model,
 * slots for values kept across suspension, the resume result and the state label. On resume it
 * hands itself back to that method.
 */
package app.ui.today;

import com.prirozo.app.ui.today.TodayViewModel;

import java.util.Collection;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class AchievementBannerContinuation extends ContinuationImpl {
    public TodayViewModel spilledViewModel;
    public Object spilledValue;
    public String spilledText;
    public Collection spilledCollection;
    public int firstSpilledInt;
    public int secondSpilledInt;
    public int thirdSpilledInt;
    public int fourthSpilledInt;
    public int fifthSpilledInt;
    public Object result;
    public int label;
    public final TodayViewModel viewModel;

    public AchievementBannerContinuation(TodayViewModel $receiver, Continuation continuation) {
        super(continuation);
        this.viewModel = $receiver;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        // 保存恢复结果并置位恢复标记，再重新进入挂起函数
        this.result = $result;
        // Under the Kotlin coroutine convention, the set sign bit lets the re-entered method
        // recognise this object as its own resumed frame instead of building a new one.
        this.label |= Integer.MIN_VALUE;
        return this.viewModel.checkAndShowAchievementBanner(this);
    }
}
