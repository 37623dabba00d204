/*
 * Replays one of two CenteredText composables with a captured padding and label. Branch 0 calls
 * the ArticleDetailScreenKt version and any other branch value calls the RecipeDetailScreenKt
 * version.
 */
package app.ui.knowledge;

import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.ui.recipes.RecipeDetailScreenKt;

import kotlin.Unit;

public final class PaddedTextSwitch implements kotlin.jvm.functions.Function2 {
    /**
     * Fixed at construction, so a given instance always calls the same one of the two composables.
     */
    public final int branch;
    public final PaddingValues padding;
    public final String label;
    public final int changed;

    public PaddedTextSwitch(PaddingValues padding, String label, int changed, int branch) {
        this.branch = branch;
        this.padding = padding;
        this.label = label;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int i = this.branch;
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        switch (i) {
            case 0:
                // Both branches set bit 0 of the saved flags and normalize them. The changed value
                // passed to invoke is unboxed but never used.
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                ArticleDetailScreenKt.CenteredText(this.padding, this.label, composer, updateChangedFlags);
                return Unit.INSTANCE;
            default:
                int updateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                RecipeDetailScreenKt.CenteredText(this.padding, this.label, composer, updateChangedFlags2);
                return Unit.INSTANCE;
        }
    }
}
