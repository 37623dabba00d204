/*
 * Captures every argument of one RecipesContent call so that the call can be run again later as a
 * two-argument function taking a Composer and an int. invoke replays the stored values in
 * RecipesContent's own parameter order with the composer it is handed, so the list state,
 * callbacks and flags match the first call. All fields are final, so every replay uses the same
 * values.
 */
package app.ui.recipes;

import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.prirozo.app.data.remote.AIQuotaUsage;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import java.util.Set;

import kotlin.Unit;

public final class AiRecipeResultContent implements Function2 {

    public final PaddingValues contentPadding;
    public final int changedBits;
    public final int changedBits2;
    public final AIQuotaUsage quotaUsage;
    public final boolean enabled;
    public final Function1 onDeleteTag;
    public final RecipeListState state;
    public final Function1 onPickTag;
    public final Function0 onRegenerate;
    public final boolean loading;
    public final int mask;
    public final int maskSecondary;
    public final String selectedId;
    public final Function0 onCopy;
    public final Set selectedTags;
    public final Function1 onToggleTag;
    public final Function1 onSearch;
    public final Function0 onSave;
    public final Function0 onDismissSheet;
    public final Function0 onTogglePhaseFilter;
    public final Function0 onToggleFavoritesOnly;

    /**
     * Parameters arrive in RecipesContent's order, not in field order. Several of them share the
     * type Function0 or Function1, so only position decides which field each fills. A new argument
     * must go at the matching place here, in the assignments and in the invoke call.
     */
    public AiRecipeResultContent(RecipeListState recipeListState, PaddingValues paddingValues, Set set, Function1 valueCallback, Function1 valueCallback2, Function1 valueCallback3, Function0 composeNodeFactory, Function1 valueCallback4, Function0 composeNodeFactory2, Function0 composeNodeFactory3, boolean z10, int i10, int i11, boolean z11, AIQuotaUsage aIQuotaUsage, String str, Function0 composeNodeFactory4, Function0 onTogglePhaseFilter, Function0 onToggleFavoritesOnly, int i12, int i13) {
        this.state = recipeListState;
        this.contentPadding = paddingValues;
        this.selectedTags = set;
        this.onToggleTag = valueCallback;
        this.onDeleteTag = valueCallback2;
        this.onPickTag = valueCallback3;
        this.onRegenerate = composeNodeFactory;
        this.onSearch = valueCallback4;
        this.onSave = composeNodeFactory2;
        this.onDismissSheet = composeNodeFactory3;
        this.loading = z10;
        this.mask = i10;
        this.maskSecondary = i11;
        this.enabled = z11;
        this.quotaUsage = aIQuotaUsage;
        this.selectedId = str;
        this.onCopy = composeNodeFactory4;
        this.onTogglePhaseFilter = onTogglePhaseFilter;
        this.onToggleFavoritesOnly = onToggleFavoritesOnly;
        // The last two ints are flag words kept apart from mask and maskSecondary, which are
        // forwarded as ordinary arguments.
        this.changedBits = i12;
        this.changedBits2 = i13;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // Only the first flag word gets its lowest bit set before updateChangedFlags, so a stored
        // 6 is passed on as 7; the second word is forwarded as stored.
        RecipesScreenKt.RecipesContent(state, contentPadding, selectedTags, onToggleTag, onDeleteTag, onPickTag, onRegenerate, onSearch, onSave, onDismissSheet, loading, mask, maskSecondary, enabled, quotaUsage, selectedId, onCopy, onTogglePhaseFilter, onToggleFavoritesOnly, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1), RecomposeScopeImplKt.updateChangedFlags(this.changedBits2));
        return Unit.INSTANCE;
    }
}
