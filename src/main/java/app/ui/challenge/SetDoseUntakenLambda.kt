/*
 * The counterpart of SetDoseTakenLambda: on each call it passes the flag false to
 * SupportStateLambda, then runs it through the repo's runGuarded with the session.
 */
package app.ui.challenge

import app.challenge.SupportStateLambda
import com.prirozo.app.ui.challenge.ChallengeViewModel
import app.session.UserSession

class SetDoseUntakenLambda(
    private val viewModel: ChallengeViewModel,
    private val key: String,
    private val callback: UserSession
) : suspend () -> Unit {
    override suspend fun invoke() {
        viewModel.repo.runGuarded(callback, SupportStateLambda(viewModel.repo, key, false))
    }
}
