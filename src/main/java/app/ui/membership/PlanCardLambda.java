/*
 * Restarts RenewalReminderCardKt.RetentionSheet with the VisibleState, two ints, three callbacks
 * and flag word captured at construction, ignoring the flags passed to invoke.
 */
package app.ui.membership;

import app.challenge.VisibleState;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;

import kotlin.Unit;

public final class PlanCardLambda implements Function2 {
    public final VisibleState plan;
    public final int planIndex;
    public final int planCount;
    public final Function0 onSelect;
    public final Function0 onRenew;
    public final Function0 onCancel;
    public final int changedFlags;

    /**
     * Parameters map in order to plan, planIndex, planCount, onSelect, onRenew, onCancel and
     * changedFlags; the final int i5 is the flag word.
     */
    public PlanCardLambda(VisibleState State, int i, int i2, Function0 onSelect, Function0 onRenew, Function0 onCancel, int i5) {
        this.plan = State;
        this.planIndex = i;
        this.planCount = i2;
        this.onSelect = onSelect;
        this.onRenew = onRenew;
        this.onCancel = onCancel;
        this.changedFlags = i5;
    }

    @Override
    public final Object invoke(Object composer, Object changedFlags) {
 
        Composer c = (Composer)composer;
        ((Number)changedFlags).intValue();
        // Bit 0 is ORed into the captured flags before updateChangedFlags; the locals composer1,
        // samples and planIndex1 hold planIndex, planCount and onCancel.
        int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        VisibleState plan = this.plan;
        int composer1 = this.planIndex;
        int samples = this.planCount;
        Function0 onSelect1 = onSelect;
        Function0 onRenew1 = onRenew;
        Function0 planIndex1 = onCancel;
        RenewalReminderCardKt.RetentionSheet(plan, composer1, samples, onSelect1, onRenew1, planIndex1, c, updatedFlags);
        return Unit.INSTANCE;
    }
}
