/*
 * Loads the data for the profile detail screen. It bundles five account and membership flows into
 * a ConstraintFlowArray, combines that array with the challenge update flow through
 * ProfileChallengeCombiner, and collects the merged values with a ConstraintsCollector bound to
 * the given scope and this view model. The call suspends until the combined flow completes.
 */
package app.ui.settings

import com.prirozo.app.ui.settings.ProfileDetailViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import work.constraints.ConstraintFlowArray
import work.constraints.ConstraintsCollector

/**
 * Combines the account and membership flows with the challenge progress and collects the result in [scope].
 */
internal suspend fun ProfileDetailViewModel.loadProfileDetail(scope: CoroutineScope) {
    val profileFlows = ConstraintFlowArray(
        arrayOf<Flow<*>>(
            authRepository.displayName,
            authRepository.currentUser,
            membershipRepository.isMemberFlow,
            membershipRepository.currentExpiryMsFlow,
            authRepository.ibsSubtype,
        ),
        1,
    )
    combine(profileFlows, challengeRepository.challengeUpdates, ProfileChallengeCombiner(3, null))
        .collect(ConstraintsCollector(scope, this, 8))
}
