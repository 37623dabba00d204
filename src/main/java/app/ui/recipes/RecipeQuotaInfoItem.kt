/*
 * Presents AiRecipeEntryCard as a lazy-list item, taking the category and phase label from
 * RecipeListState and mapping its own constructor values onto the card's parameters.
 */
package app.ui.recipes

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.prirozo.app.data.remote.AIQuotaUsage

class RecipeQuotaInfoItem(
    private val state: RecipeListState,
    private val title: String,
    private val enabled: Boolean,
    private val usedCount: Int,
    private val totalCount: Int,
    private val loading: Boolean,
    private val quota: AIQuotaUsage?,
    private val onClick: Function0<Unit>
) {
    @Composable
operator fun invoke(
        lazyItemScope: LazyItemScope
    ) {
            // The names do not line up one to one: enabled feeds isMember, totalCount feeds
            // limitCount and loading feeds quotaError; onClick is wrapped in a new lambda.
            AiRecipeEntryCard(
                category = state.currentPhase,
                phaseLabel = state.phaseLabel(),
                activeGroupName = title,
                isMember = enabled,
                usedCount = usedCount,
                limitCount = totalCount,
                quotaError = loading,
                usage = quota,
                onClick = { onClick() }
            )
        }
}
