/*
 * Merges the repository's challenge, reward and auth flows and pushes each combined value into the
 * view model. It suspends until collection ends, and nothing is pushed until all three flows have
 * emitted at least once.
 */
package app.ui.settings

import com.prirozo.app.ui.settings.ProfileDetailViewModel
import kotlinx.coroutines.flow.combine

internal suspend fun ChallengeFlowCollector(viewModel: ProfileDetailViewModel) {
    val repository = viewModel.challengeRepository
    combine(repository.challengeFlow, repository.rewardFlow, repository.authState) { challenge, reward, auth ->
        InsightMessage(
            challenge = challenge,
            reward = reward,
            auth = auth,
        )
    }.collect { state ->
        viewModel.updateChallenge(state.challenge)
        viewModel.updateReward(state.reward)
        viewModel.updateAuth(state.auth)
    }
}
