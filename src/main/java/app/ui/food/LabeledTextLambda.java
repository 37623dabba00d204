/*
 * Restart block for two composables, chosen by which constructor ran. The form that takes a
 * Modifier builds kind 1, which redraws FoodCategoryIcon with a category string, a long value and
 * the modifier. The form that starts with an int builds kind 0, which redraws PortionReferenceRow
 * with two strings and the same long.
 */
package app.ui.food;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class LabeledTextLambda implements Function2 {
    public final int kind;
    public final String $category;
    // Holds a String for kind 0 and a Modifier otherwise.
    public final Object $noMatches;
    /**
     * The same long is passed right after the category string in both calls.
     */
    public final long $tint;
    public final int $$changed;

    public LabeledTextLambda(String str, long j, Modifier modifier, int i) {
        this.kind = 1;
        this.$category = str;
        this.$tint = j;
        this.$noMatches = modifier;
        this.$$changed = i;
    }

    public LabeledTextLambda(int i, String str, String str2, long j) {
        this.kind = 0;
        this.$$changed = i;
        this.$category = str;
        this.$noMatches = str2;
        this.$tint = j;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.kind;
        Composer composer = (Composer) obj;
        switch (i) {
            case 0: {
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
                // This cast holds only because the kind 0 constructor stores a String in
                // $noMatches.
                AIFoodQueryScreen.PortionReferenceRow_XO_JAsU(this.$category, (String) this.$noMatches, this.$tint, composer, updateChangedFlags);
                return Unit.INSTANCE;
            }
            default: {
                int updateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
                // Kind 1 stored a Modifier in $noMatches, so the cast here matches it.
                FoodCategoryIconKt.FoodCategoryIcon_iJQMabo(this.$category, this.$tint, (Modifier) this.$noMatches, composer, updateChangedFlags2);
                return Unit.INSTANCE;
            }
        }
    }
}
