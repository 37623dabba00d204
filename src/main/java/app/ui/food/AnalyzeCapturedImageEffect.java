/*
 * Coroutine body that checks the captured bitmap held in shared Compose state and, if one is
 * present, clears the view model's added-meal and explanation state and then asks it to analyze
 * that bitmap. It never suspends. create copies the two captured references into a new instance
 * for each run, and invoke runs that instance once.
 */
package app.ui.food;

import android.graphics.Bitmap;

import androidx.compose.runtime.MutableState;

import com.prirozo.app.ui.food.FoodPhotoViewModel;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class AnalyzeCapturedImageEffect extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2<Object, Object, Object> {
    public final MutableState<Bitmap> $capturedBitmap;
    public final FoodPhotoViewModel $viewModel;

    public AnalyzeCapturedImageEffect(MutableState<Bitmap> mutableState, FoodPhotoViewModel foodPhotoViewModel, Continuation continuation) {
        super(2, continuation);
        this.$capturedBitmap = mutableState;
        this.$viewModel = foodPhotoViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new AnalyzeCapturedImageEffect(this.$capturedBitmap, this.$viewModel, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        // Each launch runs on a fresh copy with its own continuation. Whatever invokeSuspend
        // returns is dropped, and Unit is returned.
        AnalyzeCapturedImageEffect effect = (AnalyzeCapturedImageEffect) create(obj, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        effect.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.ResultKt.throwOnFailure(obj);
        Bitmap bitmap = (Bitmap) this.$capturedBitmap.getValue();
        // A null bitmap means nothing has been captured, and the view model is left untouched.
        if (bitmap != null) {
            FoodPhotoViewModel foodPhotoViewModel = this.$viewModel;
            // Both resets run before analyzeImage, so the old added-meal and explanation state is
            // cleared before the new analysis starts.
            foodPhotoViewModel.resetAddedMeal();
            foodPhotoViewModel.clearExplain();
            foodPhotoViewModel.analyzeImage(bitmap);
        }
        return Unit.INSTANCE;
    }
}
