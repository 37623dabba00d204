package app.ui.recipes

import app.challenge.NotificationFilterFunction
import com.prirozo.app.ui.recipes.RecipesViewModel
import kotlinx.coroutines.flow.combine

internal suspend fun RecipesViewModel.collectChallengeRecipes() {
    // Nothing is emitted until both challenge flows have emitted once. After that, each change is
    // handled with selector 1.
    combine(
        challengeRepository.currentPhaseFlow,
        challengeRepository.toleratedSubtypesFlow,
        NotificationFilterFunction(3, 2, null),
    ).collect(RecipesStateCollector(this, 1))
}
