/*
 * Observes the log entries for whichever user session is current and passes each emitted result to
 * ChallengeFlowCollector with index 0.
 */
package app.ui.challenge

import com.prirozo.app.ui.challenge.ChallengeViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.transformLatest

class ChallengeAuthStatusLambda(val viewModel: ChallengeViewModel) : suspend (CoroutineScope) -> Unit {

    @OptIn(ExperimentalCoroutinesApi::class)
    override suspend fun invoke(scope: CoroutineScope) {
        // transformLatest cancels the previous inner flow when the session changes; a null session
        // yields one empty list instead.
        val latestLogs = viewModel.authRepo.userSession.transformLatest(ViewModelFlowLambda(viewModel, 0))
        latestLogs.collect(ChallengeFlowCollector(viewModel, 0))
    }
}
