/*
 * Coroutine body that clears the meal form on each launch after the first. loadedState acts as a
 * first-run latch: the first run only sets it to true. Later runs reset the name, category, level,
 * selected foods and a flag, then ask the view model for a fresh prefill keyed by mealIdState. The
 * reset is skipped whenever clearFlag is set or a meal id or meal name was supplied.
 */
package app.ui.logging;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.snapshots.SnapshotStateList;

import com.prirozo.app.ui.logging.LoggingViewModel;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class ResetFormCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final boolean clearFlag;
    public final String mealId;
    public final String mealName;
    public final MutableState categoryState;
    public final SnapshotStateList foodIds;
    public final LoggingViewModel model;
    public final MutableState flagState;
    public final MutableState loadedState;
    public final MutableState mealIdState;
    public final MutableState nameState;
    public final MutableState levelState;

    public ResetFormCoroutine(boolean clearFlag, String mealId, String mealName, SnapshotStateList foodIds, LoggingViewModel model, MutableState loadedState, MutableState nameState, MutableState categoryState, MutableState levelState, MutableState flagState, MutableState mealIdState, Continuation continuation) {
        super(2, continuation);
        this.clearFlag = clearFlag;
        this.mealId = mealId;
        this.mealName = mealName;
        this.foodIds = foodIds;
        this.model = model;
        this.loadedState = loadedState;
        this.nameState = nameState;
        this.categoryState = categoryState;
        this.levelState = levelState;
        this.flagState = flagState;
        this.mealIdState = mealIdState;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Copies the captured values into a new instance, as the constructor does; the obj
        // argument is unused.
        MutableState mutableState = this.flagState;
        MutableState mutableState2 = this.mealIdState;
        return new ResetFormCoroutine(this.clearFlag, this.mealId, this.mealName, this.foodIds, this.model, this.loadedState, this.nameState, this.categoryState, this.levelState, mutableState, mutableState2, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ResetFormCoroutine) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Because the first run returns right after setting the latch, values already in the form
        // are not wiped on that run.
        if (!(Boolean) this.loadedState.getValue()) {
            this.loadedState.setValue(true);
        } else {
            // Example: on a second launch with clearFlag false and mealId and mealName both null,
            // the form resets; any non-null id or name, or clearFlag true, leaves it untouched.
            if (!this.clearFlag && this.mealId == null && this.mealName == null) {
                this.nameState.setValue("");
                this.categoryState.setValue("");
                // The level restarts at the string "low", not empty like the name and category.
                this.levelState.setValue("low");
                this.foodIds.clear();
                this.flagState.setValue(false);
                // The prefill request is made after clearing, using whatever id mealIdState holds
                // at that point.
                this.model.loadMealPrefill((String) this.mealIdState.getValue());
            }
        }
        return Unit.INSTANCE;
    }
}
