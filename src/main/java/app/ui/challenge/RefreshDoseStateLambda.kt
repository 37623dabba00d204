/*
 * When invoked, builds a new ChallengeKeyEditor from this key and the view model's repo, then
 * passes it with the session to the repo's runGuarded.
 */
package app.ui.challenge

import app.challenge.ChallengeKeyEditor
import com.prirozo.app.ui.challenge.ChallengeViewModel
import app.session.UserSession

class RefreshDoseStateLambda(
    private val viewModel: ChallengeViewModel,
    private val key: String,
    private val callback: UserSession
) : suspend () -> Unit {
    override suspend fun invoke() {
        viewModel.repo.runGuarded(callback, ChallengeKeyEditor(key, viewModel.repo))
    }
}
