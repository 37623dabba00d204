/*
 * Writes one entry to the logging repository for the session's user, stamped with the current
 * wall-clock time, with a note made of fixed text, the group's name and the result.
 */
package app.ui.challenge

import com.prirozo.app.ui.challenge.ChallengeViewModel
import session.UserSession

class LoggingCompletionLambda(
    val viewModel: ChallengeViewModel,
    val session: UserSession,
    val group: ChallengeGroup,
    val result: String,
) : suspend () -> Unit {

    override suspend fun invoke() {
        val repository = viewModel.loggingRepo
        val userId = session.userId
        val now = System.currentTimeMillis()
        val note = "\u3010\u6311\u6218\u65e5\u3011${group.name} \u6d4b\u8bd5\u5b8c\u6210\uff1a$result"
        repository.upsertDormeTo(null, userId, now, 0, 0, 0, 2, 0, note)
    }
}
