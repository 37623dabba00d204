package app.ui.today

import achievements.Achievement
import achievements.AchievementCatalog
import app.analytics.SymptomStats
import app.challenge.ChallengeCatalog
import app.challenge.StoredChallengeState
import app.challenge.SubscriptionBannerState
import app.i18n.Localizer
import com.prirozo.app.data.achievement.AchievementService
import com.prirozo.app.data.local.entity.BowelLogEntity
import com.prirozo.app.data.local.entity.DormeToEntity
import com.prirozo.app.data.local.entity.MealLogEntity
import com.prirozo.app.data.model.ServerUser
import com.prirozo.app.ui.today.TodayViewModel
import java.util.Calendar
import kotlin.math.roundToInt
import kotlinx.coroutines.flow.first

// What the kinds of TodayFlowLambda load and compute, from the signed-in user's own records.

/** Days logged in a row up to today (meals and symptoms); 0 when signed out. */
suspend fun TodayViewModel.loadStreak(): Int {
    val uid = authRepository.currentUserId.first() ?: return 0
    return countConsecutiveDaysFromTimestamps(mealLogDao.allTimestamps(uid) + dormeToDao.allTimestamps(uid))
}

/**
 * A 0-100 gut score: the mean of the low-FODMAP share of the meals, the symptom-free share of
 * the symptom logs (1 - average severity / 10) and the share of normal stools (Bristol 3-4). A
 * record kind with no entries has no part; 0 when there are no records.
 */
fun TodayViewModel.computeGutScore(meals: List<MealLogEntity>, symptoms: List<DormeToEntity>, bowels: List<BowelLogEntity>): Int {
    val parts = listOfNotNull(
        meals.takeIf { it.isNotEmpty() }?.let { m -> m.count { it.quickLevel == "low" }.toDouble() / m.size },
        symptoms.takeIf { it.isNotEmpty() }?.let { 1 - (SymptomStats.averageSeverity(ArrayList(it)) ?: 0.0) / 10 },
        bowels.takeIf { it.isNotEmpty() }?.let { b -> b.count { it.bristolType in 3..4 }.toDouble() / b.size },
    )
    return if (parts.isEmpty()) 0 else (parts.average() * 100).roundToInt()
}

/** The signed-in user's challenge state: week, phase, group under test, its day and the verdicts. */
suspend fun TodayViewModel.loadChallengeProgress(): StoredChallengeState = challengeRepository.challengeUpdates.first()

/** Today's meals of the user [userId], in meal order: the meals a FODMAP level is picked for. */
suspend fun TodayViewModel.loadForSelection(userId: Any?): List<MealLogEntity> {
    val uid = userId as String? ?: return emptyList()
    val (start, end) = todayRange()
    return mealLogDao.getForDay(uid, start, end).sortedBy { mealTypeOrder(it.mealType) }
}

/** The insight for the current streak and today's meals; "" when there is none. */
suspend fun TodayViewModel.loadRecommendations(): String =
    computeInsightMessage(loadStreak(), loadForSelection(authRepository.currentUserId.first()))

/** The membership renewal reminder to show. */
suspend fun TodayViewModel.loadReminders(): SubscriptionBannerState = membershipRepository.renewalBannerState.first()

/** The FODMAP groups that have no challenge verdict yet. */
suspend fun TodayViewModel.loadPendingChallenges(): List<String> {
    val verdicts = loadChallengeProgress().verdicts
    return ChallengeCatalog.groups().filter { it.id !in verdicts }.map { Localizer.localize(it.name) }
}

/** The day of the 84-day plan and its length; null while no plan is started. */
suspend fun TodayViewModel.loadGoals(): Pair<Int, Int>? {
    val start = challengeRepository.planStartDate.first()
    if (start <= 0L) return null
    val day = ((System.currentTimeMillis() - start) / 86_400_000L + 1).toInt()
    return Pair(day.coerceIn(1, 84), 84)
}

/** The achievements that the signed-in user has unlocked, newest first. */
suspend fun TodayViewModel.loadBadges(): List<Achievement> {
    val uid = authRepository.currentUserId.first() ?: return emptyList()
    val unlocked = AchievementService(authRepository.context).getUnlockedAchievements(uid)
    return AchievementCatalog.all().filter { it.id in unlocked }.sortedByDescending { unlocked[it.id] }
}

/** Today's tip, as the Today flows pick it (TodayFlowLambda kind 7), read once. */
suspend fun TodayViewModel.loadTips(): String? {
    val uid = authRepository.currentUserId.first()
        ?: return TodayViewModel.generalTips()[TodayViewModel.tipKey(0, Calendar.getInstance().get(Calendar.DAY_OF_YEAR), "")]
    val symptoms = dormeToDao.observeSince(uid, System.currentTimeMillis() - 3 * 24 * 3600 * 1000L).first()
    return buildDailyTip(
        symptoms, challengeRepository.currentPhase.first(), challengeRepository.currentWeek.first(),
        authRepository.profile.first(), challengeRepository.planStartDate.first(),
    )
}

/**
 * The daily tip for the recent [symptoms], plan [phase] and [week] and the IBS subtype of
 * [profile]; before a plan is started ([planStart] 0) the prompt to start logging
 * (DailyTipContinuation).
 */
@Suppress("UNCHECKED_CAST")
suspend fun TodayViewModel.buildDailyTip(
    symptoms: List<DormeToEntity>,
    phase: String,
    week: Int,
    profile: ServerUser?,
    planStart: Long,
): String? = (DailyTipContinuation(this, null) as suspend (List<DormeToEntity>, String, Int, String, Long) -> String?)(
    symptoms, phase, week, profile?.ibsSubtype ?: "", planStart,
)

/**
 * A meal's photo analysis: a meal saved from a food photo holds the dish and its ingredients as
 * its text and no food ids (savePhotoResult); null for meals picked from the food list.
 */
val MealLogEntity.photoLocal: String? get() = freeText.takeIf { foodIds.isBlank() }

/** A meal's FODMAP load by its level: low 0, mid 1, high 2 (0 while unrated). */
val MealLogEntity.gl: Float get() = when (quickLevel) { "mid" -> 1f; "high" -> 2f; else -> 0f }
