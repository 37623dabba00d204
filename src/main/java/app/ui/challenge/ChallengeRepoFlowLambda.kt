/*
 * Collects the repository's challenge updates for as long as the calling coroutine runs, feeding
 * each one to ChallengeFlowCollector with index 1.
 */
package app.ui.challenge

import com.prirozo.app.ui.challenge.ChallengeViewModel
import kotlinx.coroutines.CoroutineScope

class ChallengeRepoFlowLambda(val viewModel: ChallengeViewModel) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.repo.challengeUpdates.collect(ChallengeFlowCollector(viewModel, 1))
    }
}
