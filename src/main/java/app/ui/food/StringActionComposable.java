/*
 * Restart lambda for three composables that take a String and one Function0: kind 0 replays the
 * photo failure view, kind 1 the AI recipe result screen, and any other kind the reassessment row.
 * Each case casts the first argument to Composer, unboxes the second without using it, and
 * rebuilds the changed flags from the stored value.
 */
package app.ui.food;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import app.ui.recipes.AiRecipeResultScreenKt;
import app.ui.settings.SettingsComponentsKt;

public final class StringActionComposable implements Function2 {

    public final int kind;

    public final Function0 $action;

    public final int $$changed;

    /**
     * Passed as the first argument in every case, ahead of the action.
     */
    public final String $text;

    public StringActionComposable(String text, Function0 action, int changed, int kind) {
        this.kind = kind;
        this.$text = text;
        this.$action = action;
        this.$$changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (kind) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                // ORing in 1 sets the force bit, so the replayed call recomposes instead of
                // skipping.
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags($$changed | 1);
                FoodPhotoRecognizeScreenKt.photoFailureView($text, $action, composer, updateChangedFlags);
                break;
            case 1:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                int updateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags($$changed | 1);
                AiRecipeResultScreenKt.AiRecipeResultScreen($text, $action, composer2, updateChangedFlags2);
                break;
            // Covers kind 2 and every value outside 0 and 1.
            default:
                Composer composer3 = (Composer) obj;
                ((Integer) obj2).intValue();
                int updateChangedFlags3 = RecomposeScopeImplKt.updateChangedFlags($$changed | 1);
                SettingsComponentsKt.ReassessmentRow($text, $action, composer3, updateChangedFlags3);
                break;
        }
        return Unit.INSTANCE;
    }
}
