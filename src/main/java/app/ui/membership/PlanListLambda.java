/*
 * Restarts MembershipPaywallScreenKt.PlanGroup with a name, subtitle, item list, SubscriptionPlan,
 * label, enabled flag, value callback and map captured at construction; the flags given to invoke
 * are discarded.
 */
package app.ui.membership;

import app.data.payment.SubscriptionPlan;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function1;

import java.util.ArrayList;
import java.util.Map;

import kotlin.Unit;

public final class PlanListLambda implements Function2 {
    public final ArrayList items;
    public final SubscriptionPlan settings;
    public final String label;
    public final boolean enabled;
    public final Function1 onClick;
    public final Map extras;
    public final int changedFlags;
    public final String name;
    public final String subtitle;

    /**
     * Constructor order differs from field order: name and subtitle come first and the flag word i
     * comes last.
     */
    public PlanListLambda(String name, String subtitle, ArrayList arrayList, SubscriptionPlan settings, String str, boolean z, Function1 valueCallback, Map map, int i) {
        this.name = name;
        this.subtitle = subtitle;
        this.items = arrayList;
        this.settings = settings;
        this.label = str;
        this.enabled = z;
        this.onClick = valueCallback;
        this.extras = map;
        this.changedFlags = i;
    }

    @Override
    public final Object invoke(Object composer, Object changedFlags) {
        Composer c = (Composer)composer;
        ((Number)changedFlags).intValue();
        int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        ArrayList composer1 = this.items;
        Map onClick1 = this.extras;
        // The call gets the captured flags with bit 0 set; composer1 holds the item list and
        // onClick1 the extras map, while onClick itself goes in seventh position.
        MembershipPaywallScreenKt.PlanGroup(this.name, subtitle, composer1, settings, label, enabled, onClick, onClick1, c, updatedFlags);
        return Unit.INSTANCE;
    }
}
