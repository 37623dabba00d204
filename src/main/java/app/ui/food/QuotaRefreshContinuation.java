/*
 * Suspension state for AIFoodQueryViewModel.refreshQuota. It keeps the view model in L$0 and a
 * long in J$0 across suspension, and on resume it calls back into refreshQuota with this object.
 */
package app.ui.food;

import com.prirozo.app.ui.food.AIFoodQueryViewModel;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class QuotaRefreshContinuation extends ContinuationImpl {

    public AIFoodQueryViewModel L$0;

    public long J$0;

    public Object result;

    public int label;

    public final AIFoodQueryViewModel this$0;

    public QuotaRefreshContinuation(AIFoodQueryViewModel viewModel, Continuation continuation) {
        super(continuation);
        this.this$0 = viewModel;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the sign bit tells refreshQuota it is resuming with this state rather than
        // starting a fresh call.
        this.label |= Integer.MIN_VALUE;
        return this$0.refreshQuota(this);
    }
}
