/*
 * Suspend block that runs a ChallengeDayTask for the given day on the view model's repository,
 * wrapped by runGuarded with the session.
 */
package app.ui.challenge

import challenge.ChallengeDayTask
import com.prirozo.app.ui.challenge.ChallengeViewModel
import session.UserSession

class ChallengeRepoLambda(
    val viewModel: ChallengeViewModel,
    val day: Int,
    val session: UserSession,
) : suspend () -> Unit {

    override suspend fun invoke() {
        val repository = viewModel.repo
        repository.runGuarded(session, ChallengeDayTask(repository, day, 0))
    }
}
