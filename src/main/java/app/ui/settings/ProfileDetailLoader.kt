package app.ui.settings

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import work.constraints.ConstraintFlowArray
import work.constraints.ConstraintsCollector

/**
 * Combines the account and membership flows with the challenge progress and collects the result in [scope].
 */
internal suspend fun ProfileDetailViewModel.loadProfileDetail(scope: CoroutineScope) {
    // The five profile flows are grouped into a single input for combine below.
    val profileFlows = ConstraintFlowArray(
        arrayOf<Flow<*>>(
            authRepository.userProfile,
            authRepository.currentUser,
            membershipRepository.membershipStatus,
            membershipRepository.membershipPlan,
            authRepository.loginState,
        ),
        1,
    )
    // combine emits only after both inputs have produced a value, and collect suspends until the
    // combined flow completes.
    combine(profileFlows, challengeRepository.challengeProgress, ProfileChallengeCombiner(3, null))
        .collect(ConstraintsCollector(scope, this, 8))
}
