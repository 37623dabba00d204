/*
 * Replays MembershipPaywallScreenKt.PaywallStickyBottomCTA with the plan, payment method, title,
 * four booleans, status response, three callbacks and modifier captured at construction. Invoke
 * ignores the flags it is handed and derives both flag words from the captured ones, so every
 * restart passes the same arguments as the original call.
 */
package app.ui.membership;

import app.data.payment.PaymentMethod;
import app.data.payment.PapStatusResponse;
import app.data.payment.SubscriptionPlan;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;

import kotlin.Unit;

public final class MembershipCardLambda implements Function2 {
    public final SubscriptionPlan settings;
    public final PaymentMethod status;
    public final String title;
    public final boolean flag1;
    public final boolean flag2;
    public final boolean flag3;
    public final boolean flag4;
    public final PapStatusResponse details;
    public final Function0 onPrimary;
    public final Function0 onSecondary;
    public final Function0 onTertiary;
    public final Modifier modifier;
    public final int changedFlags;
    public final int changedFlags1;

    /**
     * Arguments are stored unchanged and forwarded in the same order; i is the first flag word and
     * i2 the second.
     */
    public MembershipCardLambda(SubscriptionPlan settings, PaymentMethod status, String str, boolean z, boolean z2, boolean z3, boolean z4, PapStatusResponse papStatusResponse, Function0 onPrimary, Function0 onSecondary, Function0 onTertiary, Modifier modifier, int i, int i2) {
        this.settings = settings;
        this.status = status;
        this.title = str;
        this.flag1 = z;
        this.flag2 = z2;
        this.flag3 = z3;
        this.flag4 = z4;
        this.details = papStatusResponse;
        this.onPrimary = onPrimary;
        this.onSecondary = onSecondary;
        this.onTertiary = onTertiary;
        this.modifier = modifier;
        this.changedFlags = i;
        this.changedFlags1 = i2;
    }

    @Override
    public final Object invoke(Object composer, Object changedFlags) {
        // The composer arrives as Object and is cast, so a non-Composer argument throws
        // ClassCastException.
        Composer c = (Composer)composer;
        ((Number)changedFlags).intValue();
        // Only the first flag word gets bit 0 ORed in before updateChangedFlags; the second goes
        // through updateChangedFlags as stored.
        int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        int composer1 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags1);
        Function0 onTertiary1 = this.onTertiary;
        Modifier modifier1 = this.modifier;
        MembershipPaywallScreenKt.PaywallStickyBottomCTA(settings, status, title, flag1, flag2, flag3, flag4, details, onPrimary, onSecondary, onTertiary1, modifier1, c, updatedFlags, composer1);
        return Unit.INSTANCE;
    }
}
