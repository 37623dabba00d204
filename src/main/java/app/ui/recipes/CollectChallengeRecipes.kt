/*
 * Pairs the current phase with the set of subtype keys whose verdict is exactly "tolerated", and
 * sends each pair to a RecipesStateCollector. Nothing is sent until both flows have emitted once.
 */
package app.ui.recipes

import kotlinx.coroutines.flow.map
import com.prirozo.app.ui.recipes.RecipesViewModel
import kotlinx.coroutines.flow.combine

internal suspend fun RecipesViewModel.collectChallengeRecipes() {
    combine(
        challengeRepository.currentPhase,
        challengeRepository.challengeUpdates.map { state -> state.verdicts.filterValues { it == "tolerated" }.keys },
    ) { phase, tolerated -> Pair(phase, tolerated) }.collect(RecipesStateCollector(this, 1))
}
