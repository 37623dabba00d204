/*
 * Restart lambda that serves nine composables through three untyped slots (payload, callback and
 * extra), plus a boolean flag and the stored changed bits. Each constructor fills the slots in its
 * own arrangement and either fixes kind or takes it from the caller. invoke then casts the slots
 * back to the types its case's target expects. The constructor and kind must therefore agree: a
 * slot holding another type makes the cast throw ClassCastException when the composer replays the
 * call.
 */
package app.ui.food;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.vector.ImageVector;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import com.prirozo.app.data.model.FodmapFood;
import fodmap.FodmapTolerance;
import app.ui.logging.BowelLogScreenKt;
import app.ui.logging.BristolType;
import app.ui.logging.MealDashboardComponentsKt;
import app.ui.membership.MembershipPaywallScreenKt;
import app.ui.onboarding.DimensionQuestion;
import app.ui.onboarding.OnboardingScreenKt;
import app.data.payment.PaymentMethod;
import app.ui.settings.EatingOutState;
import app.ui.settings.EatingOutScreenKtKt;
import app.ui.settings.ProfileDetailScreenKt;
import app.ui.settings.SettingsScreenKt;
import kotlin.Function;
import kotlin.jvm.functions.Function1;

public final class MultiComposable implements Function2 {

    /**
     * Chooses the case in invoke; values of 8 and above, and negatives, reach the membership
     * banner.
     */
    public final int kind;

    public final boolean flag;

    public final int $$changed;

    /**
     * The slot's meaning changes with kind: for example, it holds a food for kind 1 but the onNext
     * callback for kind 3.
     */
    public final Object payload;

    /**
     * Usually the click callback, but kind 7 stores a Modifier here and kind 5 expects a
     * Function1.
     */
    public final Object callback;

    public final Object extra;

    public MultiComposable(FodmapFood food, Function0 onSelect, boolean selected, FodmapTolerance tolerance, int changed) {
        // Fixed to kind 1, whose case calls FoodRow with food, onSelect, selected and tolerance in
        // that order.
        this.kind = 1;
        this.payload = food;
        this.callback = onSelect;
        this.flag = selected;
        this.extra = tolerance;
        this.$$changed = changed;
    }

    public MultiComposable(String phaseTitle, boolean linkFodmap, Function0 onPrev, Function0 onNext, int changed) {
        // Kind 3 puts the title in extra, onPrev in callback and onNext in payload, matching the
        // argument order used in case 3.
        this.kind = 3;
        this.extra = phaseTitle;
        this.flag = linkFodmap;
        this.callback = onPrev;
        this.payload = onNext;
        this.$$changed = changed;
    }

    public MultiComposable(Object payload, Object iconRes, boolean isSelected, Function onSelect, int changed, int kind) {
        // Caller-set kind. iconRes lands in extra and onSelect may be any Function, which fits
        // kind 0 (a String in extra) and kind 5 (an Integer in extra and a Function1 callback).
        this.kind = kind;
        this.payload = payload;
        this.extra = iconRes;
        this.flag = isSelected;
        this.callback = onSelect;
        this.$$changed = changed;
    }

    public MultiComposable(Object payload, boolean enabled, Function0 onClick, Modifier modifier, int changed, int kind) {
        // Caller-set kind with the Modifier in extra, the shape read by kinds 2, 4 and 6; kind 2
        // also casts extra to Modifier.Companion.
        this.kind = kind;
        this.payload = payload;
        this.flag = enabled;
        this.callback = onClick;
        this.extra = modifier;
        this.$$changed = changed;
    }

    /**
     * Phase chip
     */
    public MultiComposable(String phaseCode, String phaseName, boolean selected, Modifier modifier, int changed) {
        // Unlike the other constructors, this one puts the Modifier in callback, and case 7 casts
        // callback back to Modifier.
        this.kind = 7;
        this.extra = phaseCode;
        this.payload = phaseName;
        this.flag = selected;
        this.callback = modifier;
        this.$$changed = changed;
    }

    public MultiComposable(boolean enabled, Long countdownMs, String extraText, Function0 onClick, int changed) {
        // Kind 8 has no named case, so it relies on the default branch to reach MembershipBanner.
        this.kind = 8;
        this.flag = enabled;
        this.payload = countdownMs;
        this.extra = extraText;
        this.callback = onClick;
        this.$$changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (kind) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                // ORing in 1 forces recomposition on replay; every case derives its flags the same
                // way.
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags($$changed | 1);
                FoodPhotoRecognizeScreenKt.photoSourceButton((ImageVector) payload, (String) extra, flag, (Function0) callback, composer, updateChangedFlags);
                break;
            case 1:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                int updateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags($$changed | 1);
                FoodSearchScreenKt.FoodRow((FodmapFood) payload, (Function0) callback, flag, (FodmapTolerance) extra, composer2, updateChangedFlags2);
                break;
            case 2:
                Composer composer3 = (Composer) obj;
                ((Integer) obj2).intValue();
                int updateChangedFlags3 = RecomposeScopeImplKt.updateChangedFlags($$changed | 1);
                // The trailing 0 is passed as a fixed extra int after the changed flags.
                BowelLogScreenKt.BristolTypeRow((BristolType) payload, flag, (Function0) callback, (Modifier.Companion) extra, composer3, updateChangedFlags3, 0);
                break;
            case 3:
                Composer composer4 = (Composer) obj;
                ((Integer) obj2).intValue();
                int updateChangedFlags4 = RecomposeScopeImplKt.updateChangedFlags($$changed | 1);
                MealDashboardComponentsKt.datePickerBar((String) extra, flag, (Function0) callback, (Function0) payload, composer4, updateChangedFlags4);
                break;
            case 4:
                Composer composer5 = (Composer) obj;
                ((Integer) obj2).intValue();
                int updateChangedFlags5 = RecomposeScopeImplKt.updateChangedFlags($$changed | 1);
                MembershipPaywallScreenKt.PaymentMethodChip((PaymentMethod) payload, flag, (Function0) callback, (Modifier) extra, composer5, updateChangedFlags5);
                break;
            case 5:
                Composer composer6 = (Composer) obj;
                ((Integer) obj2).intValue();
                int updateChangedFlags6 = RecomposeScopeImplKt.updateChangedFlags($$changed | 1);
                // extra is read as an Integer, which may be null, and callback as a Function1,
                // unlike the Function0 used in the other cases.
                OnboardingScreenKt.DarkDimensionContent((DimensionQuestion) payload, (Integer) extra, flag, (Function1) callback, composer6, updateChangedFlags6);
                break;
            case 6:
                Composer composer7 = (Composer) obj;
                ((Integer) obj2).intValue();
                int updateChangedFlags7 = RecomposeScopeImplKt.updateChangedFlags($$changed | 1);
                EatingOutScreenKtKt.SceneCapsule((EatingOutState) payload, flag, (Function0) callback, (Modifier) extra, composer7, updateChangedFlags7);
                break;
            case 7:
                Composer composer8 = (Composer) obj;
                ((Integer) obj2).intValue();
                int updateChangedFlags8 = RecomposeScopeImplKt.updateChangedFlags($$changed | 1);
                ProfileDetailScreenKt.PhaseSegment((String) extra, (String) payload, flag, (Modifier) callback, composer8, updateChangedFlags8);
                break;
            default:
                Composer composer9 = (Composer) obj;
                ((Integer) obj2).intValue();
                int updateChangedFlags9 = RecomposeScopeImplKt.updateChangedFlags($$changed | 1);
                SettingsScreenKt.MembershipBanner(flag, (Long) payload, (String) extra, (Function0) callback, composer9, updateChangedFlags9);
                break;
        }
        return Unit.INSTANCE;
    }
}
