/*
 * Holds the suspended state of refreshPhotoUsage so that function can resume where it stopped.
 */
package app.ui.food;

import com.prirozo.app.ui.food.FoodPhotoViewModel;

import kotlin.coroutines.Continuation;

public final class RefreshPhotoUsageContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public FoodPhotoViewModel L$0;
    public long J$0;
    public Object result;
    public int label;
    public final FoodPhotoViewModel $this_refreshPhotoUsage;

    public RefreshPhotoUsageContinuation(FoodPhotoViewModel foodPhotoViewModel, Continuation continuation) {
        super(continuation);
        this.$this_refreshPhotoUsage = foodPhotoViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit tells refreshPhotoUsage that this is a resumption, so it reuses
        // this object instead of wrapping a new continuation.
        this.label |= Integer.MIN_VALUE;
        return this.$this_refreshPhotoUsage.refreshPhotoUsage(this);
    }
}
