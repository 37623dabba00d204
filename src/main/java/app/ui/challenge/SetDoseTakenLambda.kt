/*
 * When invoked, builds a SupportStateLambda from the repo and key with the flag true, then runs it
 * through the repo's runGuarded with the session.
 */
package app.ui.challenge

import app.challenge.SupportStateLambda
import com.prirozo.app.ui.challenge.ChallengeViewModel
import app.session.UserSession

class SetDoseTakenLambda(
    private val viewModel: ChallengeViewModel,
    private val key: String,
    private val callback: UserSession
) : suspend () -> Unit {
    override suspend fun invoke() {
        viewModel.repo.runGuarded(callback, SupportStateLambda(viewModel.repo, key, true))
    }
}
