/*
 * Re-runs one of two Section composables with its captured modifier and flags, for use when that
 * call's scope has to recompose. classId 0 calls GutBrainTrainingUi.Section and any other value
 * calls TodayScreenComponents.Section.
 */
package app.ui.settings;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import app.ui.today.TodayScreenComponents;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

public final class UpdatingComposable implements Function2 {
    public final int $changed;
    public final int classId;
    public final Modifier $modifier;
    /**
     * Passed through unchanged as the third argument of either Section call.
     */
    public final int $$dirty;

    /**
     * Takes the dirty value first and the variant id last, in a different order from the fields.
     */
    public UpdatingComposable(int i, Modifier modifier, int i2, int i3) {
        this.classId = i3;
        this.$modifier = modifier;
        this.$$dirty = i;
        this.$changed = i2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        switch (this.classId) {
            case 0:
                // OR-ing in 1 sets the force bit before updateChangedFlags, so the section runs
                // again instead of skipping.
                GutBrainTrainingUi.Section(this.$modifier, composer, this.$$dirty, RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1));
                return Unit.INSTANCE;
            default:
                TodayScreenComponents.Section(this.$modifier, composer, this.$$dirty, RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1));
                return Unit.INSTANCE;
        }
    }
}
