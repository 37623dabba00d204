/*
 * Shared Function0 adapter for dismiss-style actions, where one class serves many call sites
 * chosen by kind. Each call site pairs a piece of Compose state with a callback. Most kinds hide
 * by writing false to the state and then run the callback. Other kinds hide through a helper,
 * clear the state to null, skip hiding, or act only when the state currently reads true. In every
 * kind that both writes the state and calls back, the write comes first, so the callback already
 * sees the hidden value.
 */
package app.ui.food;

import androidx.compose.runtime.MutableState;

import kotlin.jvm.functions.Function0;
import app.ui.membership.RenewalReminderCardKt;
import app.ui.recipes.RecipesScreenKt;

import kotlin.Unit;

public final class DismissThenCallback implements Function0 {
    // Selects which lambda body this instance runs.
    public final int kind;
    public final Function0 $callback;
    public final MutableState $visibleState;

    /**
     * Arguments arrive as kind, state, callback, which differs from the field order.
     */
    public DismissThenCallback(int kind, MutableState mutableState, Function0 callback) {
        this.kind = kind;
        this.$callback = callback;
        this.$visibleState = mutableState;
    }

    @Override
    public final Object invoke() {
        // Kinds 0 to 4, 6, 7, 17 and 18, and any value not listed (negatives included), all set
        // the state to false and then call the callback.
        switch (this.kind) {
            case 0:
                {
                    Boolean hidden = Boolean.FALSE;
                    this.$visibleState.setValue(hidden);
                    this.$callback.invoke();
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    Boolean hidden = Boolean.FALSE;
                    this.$visibleState.setValue(hidden);
                    this.$callback.invoke();
                    return Unit.INSTANCE;
                }
            case 2:
                {
                    Boolean hidden = Boolean.FALSE;
                    this.$visibleState.setValue(hidden);
                    this.$callback.invoke();
                    return Unit.INSTANCE;
                }
            case 3:
                {
                    this.$visibleState.setValue(Boolean.FALSE);
                    this.$callback.invoke();
                    return Unit.INSTANCE;
                }
            case 4:
                {
                    this.$visibleState.setValue(Boolean.FALSE);
                    this.$callback.invoke();
                    return Unit.INSTANCE;
                }
            case 5:
                {
                    this.$visibleState.setValue(Boolean.FALSE);
                    // Only kind 5 accepts a null callback. The state is still hidden, and the call
                    // is skipped.
                    Function0 callback = this.$callback;
                    if (callback != null) {
                        callback.invoke();
                    }
                    return Unit.INSTANCE;
                }
            case 6:
                {
                    this.$visibleState.setValue(Boolean.FALSE);
                    this.$callback.invoke();
                    return Unit.INSTANCE;
                }
            case 7:
                {
                    this.$visibleState.setValue(Boolean.FALSE);
                    this.$callback.invoke();
                    return Unit.INSTANCE;
                }
            case 8:
                {
                    // Kind 8 neither reads nor writes the state and only runs the callback.
                    this.$callback.invoke();
                    return Unit.INSTANCE;
                }
            case 9:
                {
                    // Kind 9 hides through RenewalReminderCardKt.setReminderVisible with false
                    // instead of writing the state directly.
                    RenewalReminderCardKt.setReminderVisible(this.$visibleState, false);
                    this.$callback.invoke();
                    return Unit.INSTANCE;
                }
            case 10:
                {
                    // Dismiss if shown, otherwise run the callback.
                    MutableState visibleState = this.$visibleState;
                    // The state must hold a non-null Boolean, or unboxing throws. Example: a first
                    // call while the state is true hides and returns without calling back; a
                    // second call, with the state now false, runs the callback.
                    if ((Boolean) visibleState.getValue()) {
                        visibleState.setValue(Boolean.FALSE);
                    } else {
                        this.$callback.invoke();
                    }
                    return Unit.INSTANCE;
                }
            case 11:
                {
                    // Kind 11 clears the state through RecipesScreenKt.setFlagState before the
                    // callback runs.
                    RecipesScreenKt.setFlagState(this.$visibleState, false);
                    this.$callback.invoke();
                    return Unit.INSTANCE;
                }
            case 12:
                {
                    MutableState visibleState = this.$visibleState;
                    // Kinds 12 to 14 act only while the state is true. Repeated calls run the
                    // callback once until something sets the state back to true, and a false state
                    // makes the call a no-op.
                    if ((Boolean) visibleState.getValue()) {
                        visibleState.setValue(Boolean.FALSE);
                        this.$callback.invoke();
                    }
                    return Unit.INSTANCE;
                }
            case 13:
                {
                    MutableState visibleState = this.$visibleState;
                    if ((Boolean) visibleState.getValue()) {
                        visibleState.setValue(Boolean.FALSE);
                        this.$callback.invoke();
                    }
                    return Unit.INSTANCE;
                }
            case 14:
                {
                    MutableState visibleState = this.$visibleState;
                    if ((Boolean) visibleState.getValue()) {
                        visibleState.setValue(Boolean.FALSE);
                        this.$callback.invoke();
                    }
                    return Unit.INSTANCE;
                }
            case 15:
                {
                    // Kinds 15 and 16 clear the state to null instead of false, so that state must
                    // hold a nullable value rather than a flag.
                    this.$visibleState.setValue(null);
                    this.$callback.invoke();
                    return Unit.INSTANCE;
                }
            case 16:
                {
                    this.$visibleState.setValue(null);
                    this.$callback.invoke();
                    return Unit.INSTANCE;
                }
            case 17:
                {
                    this.$visibleState.setValue(Boolean.FALSE);
                    this.$callback.invoke();
                    return Unit.INSTANCE;
                }
            case 18:
                {
                    this.$visibleState.setValue(Boolean.FALSE);
                    this.$callback.invoke();
                    return Unit.INSTANCE;
                }
            default:
                {
                    this.$visibleState.setValue(Boolean.FALSE);
                    this.$callback.invoke();
                    return Unit.INSTANCE;
                }
        }
    }
}
