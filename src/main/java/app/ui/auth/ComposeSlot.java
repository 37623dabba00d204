/*
 * Callback that, given a Composer, calls NatureCTA, EntryCard or RecipeCard again with the
 * arguments stored at construction. Each constructor fixes $variant and spreads its arguments over
 * the shared fields. invoke casts those fields back to the types that variant's constructor
 * accepted. So $variant and the field contents must come from the same constructor.
 */
package app.ui.auth;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import app.data.entry.Entry;
import app.ui.logging.EntryCardKt;
import app.ui.recipes.RecipeCardKt;

import com.prirozo.app.data.model.Recipe;

import kotlin.Unit;

public final class ComposeSlot implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    // 0: auth button, 1: entry card, 2: recipe card
    public final int $variant;
    /**
     * $extra holds the AuthColors for variant 0, the Entry for variant 1 and the secondary action
     * for variant 2. $subject holds the text for variants 0 and 1 and the Recipe for variant 2.
     */
    public final Object $extra;
    public final boolean $enabled;
    public final boolean $loading;
    public final kotlin.jvm.functions.Function0 $onClick;
    public final Modifier $modifier;
    public final Object $subject;
    /**
     * Change flags from the original call, replayed on every invoke.
     */
    public final int $$changed;

    public ComposeSlot(Entry entry, boolean enabled, boolean loading, kotlin.jvm.functions.Function0 onClick, Modifier modifier, String text, int changed) {
        this.$variant = 1;
        this.$extra = entry;
        this.$enabled = enabled;
        this.$loading = loading;
        this.$onClick = onClick;
        this.$modifier = modifier;
        this.$subject = text;
        this.$$changed = changed;
    }

    public ComposeSlot(Recipe recipe, kotlin.jvm.functions.Function0 onClick, Modifier.Companion modifier, boolean enabled, boolean loading, kotlin.jvm.functions.Function0 secondaryAction, int changed) {
        this.$variant = 2;
        this.$subject = recipe;
        this.$onClick = onClick;
        this.$modifier = modifier;
        this.$enabled = enabled;
        this.$loading = loading;
        this.$extra = secondaryAction;
        this.$$changed = changed;
    }

    public ComposeSlot(String text, boolean enabled, boolean loading, AuthColors colors, Modifier.Companion modifier, kotlin.jvm.functions.Function0 onClick, int changed) {
        this.$variant = 0;
        this.$subject = text;
        this.$enabled = enabled;
        this.$loading = loading;
        this.$extra = colors;
        this.$modifier = modifier;
        this.$onClick = onClick;
        this.$$changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The second argument is ignored; only the Composer in obj is used.
        switch (this.$variant) {
            case 0:
                {
                    Composer composer = (Composer) obj;
                    // Bit 0 is set before updateChangedFlags, so the repeated call is forced and
                    // does not skip on unchanged arguments. Every branch starts with this same
                    // step.
                    int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
                    AuthColors colors = (AuthColors) this.$extra;
                    Modifier.Companion modifier = (Modifier.Companion) this.$modifier;
                    // The trailing 0 is the defaults mask, so no parameter is left at its default.
                    AuthUi.NatureCTA((String) this.$subject, this.$enabled, this.$loading, colors, modifier, this.$onClick, composer, updateChangedFlags, 0);
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    Composer composer = (Composer) obj;
                    int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
                    Entry entry = (Entry) this.$extra;
                    String text = (String) this.$subject;
                    EntryCardKt.EntryCard(entry, this.$enabled, this.$loading, this.$onClick, this.$modifier, text, composer, updateChangedFlags);
                    return Unit.INSTANCE;
                }
            // Any variant other than 0 or 1 lands here. Only the recipe constructor sets 2, and
            // these casts assume its field layout.
            default:
                {
                    Composer composer = (Composer) obj;
                    int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
                    Recipe recipe = (Recipe) this.$subject;
                    kotlin.jvm.functions.Function0 secondaryAction = (kotlin.jvm.functions.Function0) this.$extra;
                    RecipeCardKt.RecipeCard(recipe, this.$onClick, (Modifier.Companion) this.$modifier, this.$enabled, this.$loading, secondaryAction, composer, updateChangedFlags, 0);
                    return Unit.INSTANCE;
                }
        }
    }
}
