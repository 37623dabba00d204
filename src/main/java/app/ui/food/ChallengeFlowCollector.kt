/*
 * Merges the challenge repository's group id and verdicts, both mapped from challengeUpdates, with
 * its currentPhase flow into one Triple. Each Triple is passed to the view model's
 * onChallengeStateChanged. combine emits only after all three flows have emitted once, and then
 * again on any change.
 */
package app.ui.food

import androidx.lifecycle.viewModelScope
import com.prirozo.app.ui.food.FoodSearchViewModel
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

/**
 * Combines three flows of the view model's challenge repository and forwards the result to the view model.
 */
internal class ChallengeFlowCollector(private val viewModel: FoodSearchViewModel) {

    fun collectChallengeState() {
        // The coroutine runs in viewModelScope, so collection stops when the view model is
        // cleared. Each call starts another collector.
        viewModel.viewModelScope.launch {
            val activeChallenge = viewModel.challengeRepo.challengeUpdates.map { it.groupId }
            val challengeResults = viewModel.challengeRepo.challengeUpdates.map { it.verdicts }
            val repository = viewModel.challengeRepo
            combine(
                activeChallenge,
                challengeResults,
                repository.currentPhase,
            ) { active, results, foods ->
                Triple(active, results, foods)
            }.collect { state -> viewModel.onChallengeStateChanged(state) }
        }
    }
}
