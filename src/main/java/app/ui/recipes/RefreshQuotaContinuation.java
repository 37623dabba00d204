/*
 * Keeps the suspended state of RecipesViewModel.refreshRecipeQuota. When resumed, invokeSuspend
 * records the result, sets the sign bit of resumeState and calls refreshRecipeQuota again with
 * this object.
 */
package app.ui.recipes;

import com.prirozo.app.ui.recipes.RecipesViewModel;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlin.coroutines.Continuation;

public final class RefreshQuotaContinuation extends ContinuationImpl {
    public final RecipesViewModel this$0;
    public long J$0;
    public int resumeState;
    public RecipesViewModel viewModel;
    public Object result;

    public RefreshQuotaContinuation(RecipesViewModel recipesViewModel, Continuation continuation) {
        super(continuation);
        this.this$0 = recipesViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // ORing with Integer.MIN_VALUE sets bit 31 only, so 1 becomes 0x80000001 and the low bits
        // stay intact.
        this.resumeState |= Integer.MIN_VALUE;
        return this.this$0.refreshRecipeQuota(this);
    }
}
