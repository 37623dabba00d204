/*
 * Restart lambda for four composables that each take two Function0 arguments. The kind selects the
 * target, and each case rebuilds the changed flags from the stored value before replaying the
 * call. Argument order is kept in every case: $action goes first and $action2 second.
 */
package app.ui.food;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import app.ui.onboarding.JourneyDietScreensKt;
import app.ui.settings.ProfileDetailScreenKt;

public final class DualActionComposable implements Function2 {

    /**
     * 0 runs the photo-picking hero, 1 and 2 the diet research and plan screens, and any other
     * value the quick-actions section.
     */
    public final int kind;

    public final Function0 $action;

    public final int $$changed;

    /**
     * Stored second and passed in the second slot, so swapping the constructor arguments would
     * swap the two callbacks.
     */
    public final Function0 $action2;

    public DualActionComposable(Function0 action, Function0 action2, int changed, int kind) {
        this.kind = kind;
        this.$action = action;
        this.$action2 = action2;
        this.$$changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (kind) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                // ORing in 1 forces the replay to recompose rather than skip.
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags($$changed | 1);
                FoodPhotoRecognizeScreenKt.photoPickingHero($action, $action2, composer, updateChangedFlags);
                break;
            case 1:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                int updateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags($$changed | 1);
                JourneyDietScreensKt.JourneyDietResearchScreen($action, $action2, composer2, updateChangedFlags2);
                break;
            case 2:
                Composer composer3 = (Composer) obj;
                ((Integer) obj2).intValue();
                int updateChangedFlags3 = RecomposeScopeImplKt.updateChangedFlags($$changed | 1);
                JourneyDietScreensKt.JourneyDietPlanScreen($action, $action2, composer3, updateChangedFlags3);
                break;
            // Catches 3 and every value outside 0 to 2.
            default:
                Composer composer4 = (Composer) obj;
                ((Integer) obj2).intValue();
                int updateChangedFlags4 = RecomposeScopeImplKt.updateChangedFlags($$changed | 1);
                ProfileDetailScreenKt.QuickActionsSection($action, $action2, composer4, updateChangedFlags4);
                break;
        }
        return Unit.INSTANCE;
    }
}
