/*
 * Turns a Preferences snapshot into a renewal-banner state using reads only. invoke builds a fresh
 * instance bound to the snapshot and runs invokeSuspend once, and that run never suspends. The
 * decision goes in stages: missing or lifetime membership, then past expiry, then a per-plan day
 * threshold together with whether this expiry was already dismissed. The label and price are
 * looked up only when every stage passes, and both are chosen by planId alone.
 */
package app.challenge;

import androidx.datastore.preferences.core.Preferences;

import com.prirozo.app.data.repository.MembershipRepository;

import app.i18n.Localizer;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function3;

/**
 * Builds the renewal reminder from stored membership preferences. It returns
 * SubscriptionBannerState.Hidden when nothing should show, otherwise a VisibleState with days left,
 * price, expiry and plan label.
 */
public final class MembershipStatusReader extends SuspendLambda implements Function3<Object, Object, Object, Object> {

    /**
     * Set by invoke before invokeSuspend reads it.
     */
    public Preferences preferences;

    public MembershipStatusReader(int arity, Continuation continuation) {
        super(arity, continuation);
    }

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object prefs, Object text, Object continuation) {
        MembershipStatusReader membershipStatusReader = new MembershipStatusReader(3, (Continuation) continuation);
        membershipStatusReader.preferences = (Preferences) prefs;
        return membershipStatusReader.invokeSuspend(Unit.INSTANCE);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object result) {
        String planLabel;
        ResultKt.throwOnFailure(result);
        Preferences preferences = this.preferences;
        // Each missing key falls back to a neutral default (false, 0 or empty), so an empty store
        // takes the first Hidden exit.
        Boolean storedMember = (Boolean) preferences.get(MembershipRepository.Companion.isMemberKey());
        boolean isMember = storedMember != null ? storedMember.booleanValue() : false;
        Long storedExpiresAt = (Long) preferences.get(MembershipRepository.Companion.getMembershipExpiresAtKey());
        long expiresAt = storedExpiresAt != null ? storedExpiresAt.longValue() : 0L;
        String storedPlanId = (String) preferences.get(MembershipRepository.Companion.getPlanIdKey());
        String planId = storedPlanId == null ? "" : storedPlanId;
        Long storedDismissed = (Long) preferences.get(MembershipRepository.Companion.getRenewalDismissedForCycleKey());
        long dismissedCycle = storedDismissed != null ? storedDismissed.longValue() : 0L;
        SubscriptionBannerState.Hidden hidden = SubscriptionBannerState.Hidden.INSTANCE;
        // An expiresAt of 0 means no expiry is stored, and the lifetime plan never gets the
        // reminder.
        if (!isMember || expiresAt == 0 || planId.equals("lifetime")) {
            return hidden;
        }
        // Whole days left until the membership expires
        int daysLeft = (int) ((expiresAt - System.currentTimeMillis()) / 86400000);
        int threshold = 7;
        // The division truncates toward zero. A membership that ran out 12 hours ago gives
        // -43200000 / 86400000 = 0 and still passes this check; only a full day past expiry yields
        // -1 and hides the banner.
        if (daysLeft < 0) {
            return hidden;
        }
        // Stays 0 for any plan ID the price switch does not list.
        int price = 0;
        // Days before expiry at which the renewal reminder shows, per plan
        switch (planId) {
            case "yearly":
                threshold = 30;
                break;
            case "quarterly":
                threshold = 3;
                break;
            case "halfyear":
                threshold = 14;
                break;
            case "annual":
                threshold = 30;
                break;
            case "once_yearly":
                threshold = 30;
                break;
            case "once_quarterly":
                threshold = 3;
                break;
            // once_monthly, monthly and any unlisted plan all use 7.
            default:
                threshold = 7;
                break;
        }
        // Example: a quarterly plan expiring in 2 days shows the banner, since 2 <= 3, but one
        // expiring in 5 days does not. When the stored dismissed value equals this expiresAt, the
        // banner stays hidden until the expiry changes.
        if (daysLeft <= threshold && dismissedCycle != expiresAt) {
            switch (planId) {
                case "once_monthly":
                    planLabel = Localizer.localize("包月");
                    break;
                case "once_quarterly":
                    planLabel = Localizer.localize("包季");
                    break;
                case "once_yearly":
                    planLabel = Localizer.localize("包年");
                    break;
                case "monthly":
                    planLabel = Localizer.localize("连续包月");
                    break;
                case "quarterly":
                    planLabel = Localizer.localize("连续包季");
                    break;
                case "halfyear":
                    planLabel = Localizer.localize("半年");
                    break;
                case "yearly":
                    planLabel = Localizer.localize("包年");
                    break;
                case "annual":
                    planLabel = Localizer.localize("包年");
                    break;
                // Any plan ID not listed above, including the empty one, gets the generic label.
                default:
                    planLabel = Localizer.localize("会员");
                    break;
            }
            // Whole-number price per plan; an unlisted ID keeps 0.
            switch (planId) {
                case "once_monthly":
                    price = 58;
                    break;
                case "once_quarterly":
                    price = 158;
                    break;
                case "once_yearly":
                    price = 368;
                    break;
                case "monthly":
                    price = 39;
                    break;
                case "quarterly":
                    price = 99;
                    break;
                case "halfyear":
                    price = 218;
                    break;
                case "yearly":
                    price = 368;
                    break;
                case "annual":
                    price = 368;
                    break;
            }
            // The expiry carried here is the same value compared with the dismissed key above.
            return new VisibleState(daysLeft, planLabel, price, expiresAt);
        }
        return hidden;
    }
}
