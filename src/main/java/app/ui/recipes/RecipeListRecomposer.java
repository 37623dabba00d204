/*
 * Re-runs RecipeCardKt.RecipePhaseTags with the list, modifier and changed flags captured at
 * construction. It takes the shape Compose expects for a restart callback: a Composer plus an
 * integer.
 */
package app.ui.recipes;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import java.util.List;

import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class RecipeListRecomposer implements Function2 {
    public final int variant;
    public final int $$changed;
    public final Modifier $modifier;
    public final List $phaseTags;

    public RecipeListRecomposer(List phaseTags, Modifier modifier, int changed, int variant) {
        this.variant = variant;
        this.$phaseTags = phaseTags;
        this.$modifier = modifier;
        this.$$changed = changed;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        int variant = this.variant;
        Composer composer = (Composer) composerObject;
        ((Integer) changedObject).getClass();
        switch (variant) {
            case 0:
                // Bit 0 of the saved flags is set before updateChangedFlags, which asks for a
                // forced run; for example, saved flags 6 become 7.
                RecipeCardKt.RecipePhaseTags(this.$phaseTags, this.$modifier, composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1), 0);
                return Unit.INSTANCE;
            default:
                RecipeCardKt.RecipePhaseTags(this.$phaseTags, this.$modifier, composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1), 0);
                return Unit.INSTANCE;
        }
    }
}
