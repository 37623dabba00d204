/*
 * Writes one assessment row for the session's user. The row is marked as the baseline when the
 * user has none yet or this id already is the baseline. scores must hold at least seven entries in
 * fixed order; a shorter list throws an index error before anything is inserted.
 */
package app.ui.onboarding

import com.prirozo.app.data.local.entity.AssessmentEntity
import com.prirozo.app.ui.onboarding.OnboardingViewModel
import session.UserSession

suspend fun OnboardingViewModel.saveAssessment(
    session: UserSession,
    assessmentId: String,
    scores: List<Int>,
    selfEsteemScore: Int,
) {
    val userId = session.userId
    val baseline = assessmentRepository.assessmentDao.getBaseline(userId)

    // Stored as baseline when none exists yet or when it replaces the existing baseline
    val isFirst = baseline == null || baseline.id == assessmentId
    assessmentRepository.assessmentDao.insert(
        AssessmentEntity(
            id = assessmentId,
            userId = userId,
            isBaseline = isFirst,
            bowelScore = scores[0],
            gasScore = scores[1],
            bloatScore = scores[2],
            painScore = scores[3],
            fatigueScore = scores[4],
            moodScore = scores[5],
            qolScore = scores[6],
            ibsFeatureMatch = selfEsteemScore,
        ),
    )
}
