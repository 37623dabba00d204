/*
 * Coroutine body that hands one captured bitmap to the view model's bitmapToBase64 and returns
 * that call's result as its own. It never suspends, so the work runs on whatever dispatcher
 * launches it.
 */
package app.ui.food;

import android.graphics.Bitmap;

import com.prirozo.app.ui.food.FoodPhotoViewModel;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class EncodeBitmapTask extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2<Object, Object, Object> {
    public final FoodPhotoViewModel $viewModel;
    public final Bitmap $bitmap;

    public EncodeBitmapTask(FoodPhotoViewModel foodPhotoViewModel, Bitmap bitmap, Continuation continuation) {
        super(2, continuation);
        this.$viewModel = foodPhotoViewModel;
        this.$bitmap = bitmap;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new EncodeBitmapTask(this.$viewModel, this.$bitmap, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        // Unlike the effects that discard their result, invoke returns what invokeSuspend
        // produces, so the caller receives bitmapToBase64's return value.
        return ((EncodeBitmapTask) create(obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.ResultKt.throwOnFailure(obj);
        return this.$viewModel.bitmapToBase64(this.$bitmap);
    }
}
