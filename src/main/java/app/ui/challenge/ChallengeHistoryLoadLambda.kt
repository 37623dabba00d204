/*
 * Suspend block that ignores its scope and simply calls the history view model's load.
 */
package app.ui.challenge

import com.prirozo.app.ui.challenge.ChallengeHistoryViewModel
import kotlinx.coroutines.CoroutineScope

class ChallengeHistoryLoadLambda(val viewModel: ChallengeHistoryViewModel) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.load()
    }
}
