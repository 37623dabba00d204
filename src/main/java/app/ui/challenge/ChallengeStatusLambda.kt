/*
 * Returns a suspend action rather than running one, so the repository check and any submission
 * happen only when the lambda is invoked, and again on every invocation.
 */
package app.ui.challenge

import com.prirozo.app.ui.challenge.ChallengeViewModel
import session.UserSession

/**
 * 登记挑战结果；登记成功、结果不是「放弃」且有对应分组时，
 * 把结果换成中文标签，再带着会话提交给账户端。
 */
fun ChallengeViewModel.persistChallengeStatus(
    challengeId: String,
    status: String,
    session: UserSession,
    group: ChallengeGroup?
): suspend () -> Unit = {
    val hasPending = repo.hasPendingClaim(challengeId, status, session)
    if (hasPending && status != "abandoned" && group != null) {
        // Statuses outside the four listed are passed through unchanged as the label.
        val msg = when (status) {
            "intolerant" -> "不耐受"
            "tolerated" -> "完全耐受"
            "partial_low" -> "低量耐受"
            "partial_washout" -> "需洗脱"
            else -> status
        }
        authRepo.sessionGuard.withSession(session, LoggingCompletionLambda(this, session, group, msg))
    }
}
