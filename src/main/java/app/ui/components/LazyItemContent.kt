/*
 * Renders one lazy-list item by index, taking the layout from the kind fixed at construction. Each
 * branch casts the untyped fields (items, selected, selectedFoodIds) to what it needs, so the kind
 * and the field types must match or drawing fails with a cast error. The secondary constructor
 * fixes kind 2 for recipe lists. The extension function builds a kind 1 instance over a
 * one-element list and draws index 0.
 */
package app.ui.components

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.FilterChip
import androidx.compose.material3.FilterChipDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import app.history.ui.DayLog
import app.ui.recipes.RecipeListState
import app.ui.recipes.ReportContent
import com.prirozo.app.TodayRecordHeader
import com.prirozo.app.data.model.Recipe
import com.prirozo.app.ui.history.DayCard
import com.prirozo.app.ui.history.LogHistoryViewModel

// Item content for lazy lists: kind 0 is a filter chip, kind 1 a day card, any other kind a recipe item.
class LazyItemContent(
    private val items: List<Any?>,
    private val selected: Any?,
    private val onSelect: (Any?) -> Unit,
    private val onRemove: (Any?) -> Unit,
    private val selectedFoodIds: Any?,
    private val kind: Int,
) {

    /**
     * For recipe lists, the list state goes into selected and the favourite ids into
     * selectedFoodIds; kind 2 falls to the else branch.
     */
    constructor(
        items: List<Any?>,
        state: RecipeListState,
        onSelect: (Any?) -> Unit,
        favoriteIds: Set<*>,
        onRemove: (Any?) -> Unit,
    ) : this(items, state, onSelect, onRemove, favoriteIds, 2)

    @Composable
    operator fun invoke(
        scope: LazyItemScope,
        index: Int,
    ) {
        when (kind) {
            0 -> {
                val option = items[index] as String
                // selected holds the current option or null; with null, no chip shows as selected.
                val isSelected = (selected as String?) == option
                FilterChip(
                    selected = isSelected,
                    onClick = { onSelect(option) },
                    label = { TodayRecordHeader(option, onRemove, selectedFoodIds as String?, 2).invoke(currentComposer, 0) },
                    colors = FilterChipDefaults.filterChipColors(
                        selectedContainerColor = MaterialTheme.colorScheme.primaryContainer,
                        selectedLabelColor = MaterialTheme.colorScheme.onPrimaryContainer,
                    ),
                )
            }
            1 -> {
                val day = items[index] as DayLog
                // In kind 1, selected carries the view model; its delete methods are bound once
                // here and called with each entry's id.
                val viewModel = selected as LogHistoryViewModel
                val deleteMeal = viewModel::deleteMeal
                val deleteSymptom = viewModel::deleteSymptom
                val deleteBowel = viewModel::deleteBowel
                // DayCard gets three pairs, each a callback followed by a delete lambda, for
                // meals, symptoms and bowel entries; selectedFoodIds carries the third callback
                // here.
                DayCard(
                    day,
                    onSelect, { deleteMeal(it.id) },
                    onRemove, { deleteSymptom(it.id) },
                    selectedFoodIds as (Any?) -> Unit, { deleteBowel(it.id) },
                )
            }
            else -> {
                val recipe = items[index] as Recipe
                val state = selected as RecipeListState
                // A list counts as unfiltered only when the search is blank, no category is picked
                // and favourites are off.
                val isEmptyState = state.searchQuery.isBlank() && state.selectedCategory == null && !state.showFavoritesOnly
                // The key is built from the recipe id, e.g. recipe-42. Only an unfiltered list
                // passes the real index; a filtered list passes Int.MAX_VALUE, so index 3 becomes
                // Int.MAX_VALUE once a query is typed.
                SereneStaggeredItem(
                    "recipe-${recipe.id}",
                    if (isEmptyState) index else Int.MAX_VALUE,
                ) {
                    // ReportContent is built on each composition and invoked at once, with the
                    // favourite ids read as a Set.
                    ReportContent(recipe, onSelect, selectedFoodIds as Set<*>, state, onRemove)()
                }
            }
        }
    }
}

/**
 * The history form: the card of one [day] (kind 1), as the history list's items call it; the view
 * model deletes, the three callbacks open a meal, a symptom and a bowel entry.
 */
@Composable
fun LazyItemScope.LazyItemContent(
    day: DayLog,
    viewModel: LogHistoryViewModel,
    onEdit: (Any?) -> Any?,
    onOpen: (Any?) -> Any?,
    onDelete: (Any?) -> Any?,
) = LazyItemContent(listOf(day), viewModel, onEdit as (Any?) -> Unit, onOpen as (Any?) -> Unit, onDelete, 1)(this, 0)
