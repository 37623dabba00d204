package app.ui.settings

import app.challenge.StoredChallengeState
import kotlin.coroutines.Continuation

/**
 * combine's transform in the profile loader: the five account values (name, user id, membership,
 * its expiry, IBS subtype) become one change of the profile state each time they or the stored
 * challenge state change (the plan's own figures come through ProfileStateCollector mode 0).
 * The arity and completion are the suspend lambda's own, as the loader passes them.
 */
class ProfileChallengeCombiner(arity: Int, completion: Continuation<Any?>?) :
    suspend (Array<Any?>, StoredChallengeState) -> (ProfileUiState) -> ProfileUiState {

    override suspend fun invoke(account: Array<Any?>, challenge: StoredChallengeState): (ProfileUiState) -> ProfileUiState = { s ->
        s.copy(
            displayName = (account[0] as String?).orEmpty(), userId = (account[1] as String?).orEmpty(),
            isMember = account[2] as Boolean, expiresAtMs = account[3] as Long?, ibsSubtype = (account[4] as String?).orEmpty(),
        )
    }
}
