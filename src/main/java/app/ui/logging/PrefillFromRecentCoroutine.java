/*
 * Coroutine body that prefills the meal log form on launch. An existing meal id wins and is loaded
 * through the view model. Otherwise the captured time, name, category and food id are copied into
 * the form states, and only if none of them applied does it ask the view model for a prefill keyed
 * by the foodIdState value. hasPrefilled is the shared flag that records a successful prefill and
 * stops later launches from repeating the local steps.
 */
package app.ui.logging;

import androidx.compose.runtime.MutableLongState;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.snapshots.SnapshotStateList;

import com.prirozo.app.ui.logging.LoggingViewModel;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class PrefillFromRecentCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final String mealId;
    public final LoggingViewModel model;
    public final MutableState categoryState;
    public final MutableState nameState;
    public final MutableLongState timeState;
    public final MutableState foodIdState;
    public final MutableState hasPrefilled;
    public final Long timeMillis;
    public final String prefillName;
    public final String prefillCategory;
    public final String foodId;
    public final SnapshotStateList foodIds;

    public PrefillFromRecentCoroutine(String mealId, LoggingViewModel model, Long timeMillis, String prefillName, String prefillCategory, String foodId, SnapshotStateList foodIds, MutableState hasPrefilled, MutableLongState timeState, MutableState nameState, MutableState categoryState, MutableState foodIdState, Continuation continuation) {
        super(2, continuation);
        this.mealId = mealId;
        this.model = model;
        this.timeMillis = timeMillis;
        this.prefillName = prefillName;
        this.prefillCategory = prefillCategory;
        this.foodId = foodId;
        this.foodIds = foodIds;
        this.hasPrefilled = hasPrefilled;
        this.timeState = timeState;
        this.nameState = nameState;
        this.categoryState = categoryState;
        this.foodIdState = foodIdState;
    }

    /**
     * Builds a fresh instance with the same captured values, bound to the new continuation; the
     * incoming obj is ignored.
     */
    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        MutableState mutableState = this.categoryState;
        MutableState mutableState2 = this.foodIdState;
        return new PrefillFromRecentCoroutine(this.mealId, this.model, this.timeMillis, this.prefillName, this.prefillCategory, this.foodId, this.foodIds, this.hasPrefilled, this.timeState, this.nameState, mutableState, mutableState2, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((PrefillFromRecentCoroutine) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Editing a known meal bypasses every local prefill step and the hasPrefilled check.
        if (this.mealId != null) {
            this.model.loadMealPrefillById(this.mealId);
        } else if (!(Boolean) this.hasPrefilled.getValue()) {
            Long l = this.timeMillis;
            if (l != null) {
                // 12 hours later
                this.timeState.setLongValue(l.longValue() + 43200000L);
                this.hasPrefilled.setValue(true);
            }
            String str = this.prefillName;
            // The category is applied only together with a name; a category without a name is
            // ignored.
            if (str != null) {
                this.nameState.setValue(str);
                String str2 = this.prefillCategory;
                if (str2 != null) {
                    this.categoryState.setValue(str2);
                }
                this.hasPrefilled.setValue(true);
            }
            String str3 = this.foodId;
            // The contains check keeps a repeated launch from adding the same food id twice.
            if (str3 != null && !this.foodIds.contains(str3)) {
                this.foodIds.add(str3);
                this.hasPrefilled.setValue(true);
            }
            // The flag can still be false here only when no time, name or new food id was applied
            // in this run.
            if (!(Boolean) this.hasPrefilled.getValue()) {
                this.model.loadMealPrefill((String) this.foodIdState.getValue());
            }
        }
        return Unit.INSTANCE;
    }
}
