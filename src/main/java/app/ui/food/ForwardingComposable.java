/*
 * Restart callback that re-runs one of two quota banner composables with the arguments captured at
 * the first composition. Compose invokes it with a Composer and a changed mask. The stored values
 * are passed through unchanged, apart from the changed flags.
 */
package app.ui.food;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;
import app.ui.recipes.RecipesScreenKt;

import kotlin.Unit;

public final class ForwardingComposable implements Function2 {
    // Selects which quota banner is recomposed.
    public final int kind;
    public final int $remaining;
    public final int $used;
    public final boolean $canUse;
    public final Function0 $onUpgradeClick;
    public final Modifier $optionalMagnet;
    public final int $$changed;

    /**
     * Parameters are remaining, used, canUse, the upgrade click, the modifier and the changed
     * flags, with kind last.
     */
    public ForwardingComposable(int i, int i2, boolean z, Function0 viewModel, Modifier modifier, int i3, int i4) {
        this.kind = i4;
        this.$remaining = i;
        this.$used = i2;
        this.$canUse = z;
        this.$onUpgradeClick = viewModel;
        this.$optionalMagnet = modifier;
        this.$$changed = i3;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        switch (this.kind) {
            case 0:
                {
                    Composer composer = (Composer) o;
                    // Setting bit 0 before updateChangedFlags marks the re-run as forced, so the
                    // banner recomposes even if none of its arguments changed.
                    int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
                    Function0 onUpgradeClick = this.$onUpgradeClick;
                    Modifier modifier = this.$optionalMagnet;
                    AIFoodQueryScreen.AIQueryQuotaBanner(this.$remaining, this.$used, this.$canUse, onUpgradeClick, modifier, composer, updateChangedFlags);
                    return Unit.INSTANCE;
                }
            default:
                {
                    Composer composer = (Composer) o;
                    int updateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
                    Function0 onUpgradeClick = this.$onUpgradeClick;
                    // Any kind other than 0 requires the stored modifier to be Modifier.Companion,
                    // because the cast throws for any other modifier.
                    Modifier.Companion modifier2 = (Modifier.Companion) this.$optionalMagnet;
                    RecipesScreenKt.RecipeQuotaBanner(this.$remaining, this.$used, this.$canUse, onUpgradeClick, modifier2, composer, updateChangedFlags2, 0);
                    return Unit.INSTANCE;
                }
        }
    }
}
