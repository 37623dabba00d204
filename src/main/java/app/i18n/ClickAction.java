/*
 * Packs several unrelated click handlers into one Function0. The constructor used fixes kind, and
 * each kind parks its objects in the shared first, second, third and state slots. invoke then
 * casts those slots back to the types that kind expects. Kinds 0, 3 and 4 launch coroutines in a
 * supplied scope, kind 2 may start an activity through a Context, and the rest write Compose state
 * or call a view model directly. Kinds 4 and 5 come only from the five-argument constructor, so
 * its caller must pass objects that match those casts.
 */
package app.i18n;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.compose.foundation.layout.ColumnScopeInstance;
import androidx.compose.material3.SheetState;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.runtime.snapshots.SnapshotStateList;

import app.billing.PlayPlanCatalog;
import app.data.payment.PaymentMethod;
import app.ui.auth.StateSetter;
import app.ui.recipes.SheetDismissCallback;

import com.prirozo.app.data.local.entity.MealLogEntity;
import com.prirozo.app.ui.recipes.RecipesViewModel;
import com.prirozo.app.ui.settings.FeedbackViewModel;

import java.util.List;

import kotlin.Unit;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.ResultKt;
import app.ui.recipes.HideSheetEffectKt;
import app.ui.recipes.HideSheetOnCloseEffectKt;
import kotlin.coroutines.Continuation;

public final class ClickAction
        implements
            kotlin.jvm.functions.Function0<Unit> {
    /**
     * What each slot holds depends on kind: second is a Context for kinds 0 and 2, a
     * RecipesViewModel for kind 3 and a SheetState for kind 4.
     */
    public final Object second;
    public final Object first;
    public final MutableState state;
    public final Object third;
    /**
     * Values other than 0 to 5 run the meal-log branch, which is the branch the kind 6 constructor
     * is built for.
     */
    public final int kind;


    public ClickAction(Object obj, Object obj2, MutableState mutableState, MutableState mutableState2, int i) {
        this.kind = i;
        this.first = obj;
        this.second = obj2;
        this.state = mutableState;
        this.third = mutableState2;
    }

    public ClickAction(RecipesViewModel recipesViewModel, CoroutineScope coroutineScope, SheetState sheetState, MutableState mutableState) {
        this.kind = 3;
        this.second = recipesViewModel;
        this.first = coroutineScope;
        this.third = sheetState;
        this.state = mutableState;
    }

    public ClickAction(ColumnScopeInstance columnScopeInstance, kotlin.jvm.functions.Function0 action, MutableState mutableState, Context context, State state) {
        this.kind = 2;
        this.first = action;
        this.state = mutableState;
        this.second = context;
        this.third = state;
    }

    public ClickAction(CoroutineScope coroutineScope, MutableState mutableState, Context context, String str) {
        this.kind = 0;
        this.first = coroutineScope;
        this.state = mutableState;
        this.second = context;
        this.third = str;
    }

    public ClickAction(MealLogEntity mealLogEntity, String str, MutableState mutableState, MutableState mutableState2) {
        this.kind = 6;
        this.first = mealLogEntity;
        this.third = str;
        this.state = mutableState;
        this.second = mutableState2;
    }

    public ClickAction(MutableState mutableState, MutableState mutableState2, MutableState mutableState3, MutableState mutableState4) {
        this.kind = 1;
        this.state = mutableState;
        this.first = mutableState2;
        this.second = mutableState3;
        this.third = mutableState4;
    }

    @Override
    public final Unit invoke() {
        Unit unit = Unit.INSTANCE;
        Object obj = this.third;
        Object obj2 = this.second;
        MutableState mutableState = this.state;
        Object obj3 = this.first;
        switch (this.kind) {
            case 0:
                // The flag is cleared on the click itself, before the coroutine that applies the
                // language is launched, so the UI does not wait for that coroutine.
                Boolean valueOf = Boolean.valueOf(false);
                MutableState mutableState2 = this.state;
                mutableState2.setValue(valueOf);
                BuildersKt.launch((CoroutineScope)obj3, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SetLanguageLambda((Context)obj2, (String)this.third));
                return unit;
            case 1:
                mutableState.setValue(Boolean.valueOf(true));
                ((MutableState)obj3).setValue("");
                ((MutableState)obj2).setValue(Boolean.valueOf(false));
                ((MutableState)obj).setValue(Boolean.valueOf(false));
                return unit;
            case 2:
                // A Google Play payment opens the catalog's manage-subscription URL for the value
                // in third through a view intent; any other payment method runs the fallback
                // action held in first.
                if (((PaymentMethod)mutableState.getValue()) == PaymentMethod.GOOGLE_PLAY) {
                    try {
                        List plans = PlayPlanCatalog.INSTANCE.getPlans();
                        Uri uri = Uri.parse((String)PlayPlanCatalog.INSTANCE.manageSubscriptionUrl((String)((State)obj).getValue()));
                        Intent intent = new Intent("android.intent.action.VIEW", uri);
                        ((Context)obj2).startActivity(intent.addFlags(268435456));
                    }
                    catch (Throwable error) {
                        // A throwable from building the URL or starting the activity becomes a
                        // failure value that is not used, so the click ends without crashing.
                        ResultKt.createFailure(error);
                    }
                } else {
                    ((kotlin.jvm.functions.Function0)obj3).invoke();
                }
                return unit;
            case 3:
                ((RecipesViewModel)obj2).onAiEntryClosed();
                // The view model is notified first; the state update runs only after the hide
                // coroutine completes, whether normally, by failure or by cancellation.
                BuildersKt.launch((CoroutineScope)obj3, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, cont) -> HideSheetEffectKt.HideSheetEffect((SheetState)obj, (Continuation)cont)).invokeOnCompletion((kotlin.jvm.functions.Function1) new StateSetter(mutableState, 28));
                return unit;
            case 4:
                // Kind 4 keeps the sheet in second and hands both state and third to the dismiss
                // callback once hiding ends.
                BuildersKt.launch((CoroutineScope)obj3, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, cont) -> HideSheetOnCloseEffectKt.HideSheetOnCloseEffect((SheetState)obj2, (Continuation)cont)).invokeOnCompletion(new SheetDismissCallback(mutableState, (MutableState)obj, 0));
                return unit;
            // Kind 5 submits the two text values with a copy of the list, so later edits to the
            // snapshot list do not change what was submitted.
            case 5:
                ((FeedbackViewModel)obj3).submit((String)mutableState.getValue(), (String)((MutableState)obj).getValue(), (List)((SnapshotStateList)obj2).toList());
                return unit;
            default:
                // A non-null entry is stored in state; only when it is null does the string in
                // third go into the state held in second.
                MealLogEntity mealLogEntity = (MealLogEntity)obj3;
                if (mealLogEntity != null) {
                    mutableState.setValue(mealLogEntity);
                } else {
                    ((MutableState)obj2).setValue((String)obj);
                }
                return unit;
        }
    }
}
