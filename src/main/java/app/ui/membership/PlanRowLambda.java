/*
 * Restarts RenewalReminderCardKt.RenewalReminderCard with the VisibleState, two ints, two
 * callbacks, modifier and two flag words captured at construction; the flags passed to invoke are
 * ignored.
 */
package app.ui.membership;

import app.challenge.VisibleState;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;

import kotlin.Unit;

public final class PlanRowLambda implements Function2 {
    public final VisibleState plan;
    public final int planIndex;
    public final int planCount;
    public final Function0 onSelect;
    public final Function0 onRenew;
    public final Modifier modifier;
    public final int changedFlags;
    public final int changedFlags1;

    public PlanRowLambda(VisibleState plan, int i, int i2, Function0 onSelect, Function0 onRenew, Modifier modifier, int i5, int i6) {
        this.plan = plan;
        this.planIndex = i;
        this.planCount = i2;
        this.onSelect = onSelect;
        this.onRenew = onRenew;
        this.modifier = modifier;
        this.changedFlags = i5;
        this.changedFlags1 = i6;
    }

    @Override
    public final Object invoke(Object composer, Object changedFlags) {
        Composer c = (Composer)composer;
        ((Number)changedFlags).intValue();
        // Only the first flag word gets bit 0 and updateChangedFlags; changedFlags1 is forwarded
        // exactly as stored, unlike MembershipCardLambda, and the local onSelect1 holds the
        // modifier, not a callback.
        int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        Modifier onSelect1 = this.modifier;
        int changedFlags1 = this.changedFlags1;
        RenewalReminderCardKt.RenewalReminderCard(plan, this.planIndex, planCount, onSelect, onRenew, onSelect1, c, updatedFlags, changedFlags1);
        return Unit.INSTANCE;
    }
}
