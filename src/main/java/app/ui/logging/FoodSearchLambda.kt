/*
 * Searches the FODMAP food list for a query and emits at most five matches. A food matches when
 * its name or any alias contains the query, ignoring case, and foods whose name starts with the
 * query come first.
 */
package app.ui.logging

import com.prirozo.app.data.model.FodmapFood
import com.prirozo.app.ui.logging.LoggingViewModel

internal class FoodSearchLambda(
    private val viewModel: LoggingViewModel,
    private val query: String
) {
    suspend operator fun invoke(collector: kotlinx.coroutines.flow.FlowCollector<Any?>) {
        // A blank query emits an empty list and skips loading the food list.
        if (query.isBlank()) { collector.emit(emptyList<FodmapFood>()); return }
        val foods = viewModel.contentRepo.loadFodmapFoods()
        // The later sort is stable, so for "ap" Apple comes before Grape, and each group keeps its
        // loaded order.
        val results = foods.filter { f ->
            f.name.contains(query, ignoreCase = true) ||
                    f.aliases.any { it.contains(query, ignoreCase = true) }
        }
        // prefix matches first
        val finalResults = results.sortedBy { !it.name.startsWith(query, ignoreCase = true) }
            .take(5)
        collector.emit(finalResults)
    }
}
