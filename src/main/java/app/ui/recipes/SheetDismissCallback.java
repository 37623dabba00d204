/*
 * Provides one callback type with two behaviours selected by mode. Mode 0 takes a Throwable, does
 * not use it, and resets two flags through RecipesScreenKt helpers. Any other mode takes a
 * confirmation Boolean, sets sheet visibility to its opposite and runs the pending action only
 * when it is true.
 */
package app.ui.recipes;

import androidx.compose.runtime.MutableState;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlin.Unit;

public final class SheetDismissCallback implements Function1 {
    public final int mode;
    public final MutableState pendingAction;
    public final MutableState sheetVisible;

    public SheetDismissCallback(MutableState mutableState, MutableState mutableState2, int i10) {
        this.mode = i10;
        this.pendingAction = mutableState;
        this.sheetVisible = mutableState2;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.mode) {
            case 0:
                Throwable th = (Throwable) obj;
                RecipesScreenKt.setFlagState(this.pendingAction, false);
                RecipesScreenKt.setToggleState(this.sheetVisible, true);
                return Unit.INSTANCE;
            default:
                boolean booleanValue = ((Boolean) obj).booleanValue();
                // take the pending action once, then run it only on confirmation
                Function0 composeNodeFactory = (Function0) this.pendingAction.getValue();
                // Clearing before invoking means a repeated call finds null and runs nothing. For
                // example, true hides the sheet and runs the action once, while false shows it and
                // drops the action.
                this.pendingAction.setValue(null);
                this.sheetVisible.setValue(Boolean.valueOf(!booleanValue));
                if (booleanValue && composeNodeFactory != null) {
                    composeNodeFactory.invoke();
                }
                return Unit.INSTANCE;
        }
    }
}
