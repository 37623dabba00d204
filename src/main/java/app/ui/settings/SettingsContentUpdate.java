/*
 * Restart callback for two breathing composables: on recomposition, invoke calls
 * BreathingTechniqueCard for kind 0 or BreathingExerciseScreen for any other kind again, with the
 * captured technique, callback and change mask. The change mask passed in is unboxed and ignored;
 * the stored one is used instead.
 */
package app.ui.settings;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class SettingsContentUpdate implements Function2 {
    public final int kind;
    public final BreathingTechnique $filteredTechniques;
    public final Function0 $isActive;
    public final int $$changed;

    public SettingsContentUpdate(BreathingTechnique breathingTechnique, Function0 onAction, int changed, int kind) {
        this.kind = kind;
        this.$filteredTechniques = breathingTechnique;
        this.$isActive = onAction;
        this.$$changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // The second argument is cast to Integer and then discarded, so a non-Integer argument
        // throws ClassCastException.
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        switch (this.kind) {
            case 0: {
                // ORing in 1 sets the force bit so the callee recomposes instead of skipping;
                // updateChangedFlags then normalizes the rest of the mask.
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
                BreathingScreensKt.BreathingTechniqueCard(this.$filteredTechniques, this.$isActive, composer, updateChangedFlags);
                return Unit.INSTANCE;
            }
            default: {
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
                BreathingScreensKt.BreathingExerciseScreen(this.$filteredTechniques, this.$isActive, composer, updateChangedFlags);
                return Unit.INSTANCE;
            }
        }
    }
}
