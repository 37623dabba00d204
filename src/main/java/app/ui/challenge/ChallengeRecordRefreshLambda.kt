/*
 * Suspend block that hands the view model's repository a ChallengeRefreshAction built with
 * argument 0, run through runGuarded for the given session.
 */
package app.ui.challenge

import app.challenge.ChallengeRefreshAction
import com.prirozo.app.ui.challenge.ChallengeViewModel
import session.UserSession

class ChallengeRecordRefreshLambda(
    val viewModel: ChallengeViewModel,
    val session: UserSession,
) : suspend () -> Unit {

    override suspend fun invoke() {
        val repository = viewModel.repo
        repository.runGuarded(session, ChallengeRefreshAction(repository, 0))
    }
}
