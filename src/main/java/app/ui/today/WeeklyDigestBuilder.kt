/*
 * Builds the weekly digest card state from meal and symptom logs, split at a week-start timestamp.
 * buildWeeklyDigest passes the plan week and the dismissed week into WeeklyDigestBuilder.build.
 * dismissWeeklyDigest stores the current week as dismissed, so later builds for that week return
 * null.
 */
package app.ui.today

import app.analytics.SymptomStats
import com.prirozo.app.data.local.entity.MealLogEntity
import com.prirozo.app.data.local.entity.DormeToEntity
import com.prirozo.app.data.repository.ChallengeRepository
import com.prirozo.app.data.repository.LoggingRepository

/** 以 startMillis 划分本周与上周，汇总餐食与症状记录。 */
private class WeeklyDigestBuilder(private val startMillis: Long) {
    fun build(
        days: Int,
        dayIndex: Int,
        meals: List<MealLogEntity>,
        symptoms: List<DormeToEntity>,
    ): WeeklyDigestState? {
        // Through buildWeeklyDigest, days is the plan week and dayIndex is the dismissed week, or
        // 0 when none. In week 3, dismissed week 3 gives null but dismissed week 2 does not.
        if (days <= 1 || dayIndex >= days) return null
        val mealsThisWeek = meals.filter { it.date >= startMillis }
        val mealsPrevWeek = meals.filter { it.date < startMillis }
        val symptomsThisWeek = symptoms.filter {
            val now = System.currentTimeMillis()
            it.date >= startMillis && it.date <= now && it.deletedAt == null
        }
        val symptomsPrevWeek = symptoms.filter {
            it.date < startMillis && it.deletedAt == null
        }
        val cal = java.util.Calendar.getInstance()
        val activeDayKeys = mutableSetOf<Int>()
        (symptomsThisWeek.map { it.date } + mealsThisWeek.map { it.date }).forEach { ts ->
            cal.timeInMillis = ts
            // Gives one key per calendar day in the default time zone. The day of year never
            // exceeds 366, so YEAR*1000+DAY_OF_YEAR cannot collide across years.
            activeDayKeys += cal.get(java.util.Calendar.YEAR) * 1000 +
                cal.get(java.util.Calendar.DAY_OF_YEAR)
        }
        // Meals without a level still count in the denominator, so 3 low out of 4 gives 0.75.
        val compliantThisWeek = if (mealsThisWeek.isEmpty()) null
        else mealsThisWeek.count { it.quickLevel == "low" }.toFloat() / mealsThisWeek.size
        val symptomAvgThisWeek = SymptomStats.averageSeverity(ArrayList(symptomsThisWeek))?.toFloat()
        val symptomAvgPrevWeek = SymptomStats.averageSeverity(ArrayList(symptomsPrevWeek))?.toFloat()

        return WeeklyDigestState(
            week = days,
            mealCount = mealsThisWeek.size,
            activeDays = activeDayKeys.size,
            avgSymptom = symptomAvgThisWeek,
            fodmapCompliance = compliantThisWeek,
            prevWeekMealCount = mealsPrevWeek.size,
            prevWeekSymptomAvg = symptomAvgPrevWeek,
        )
    }
}

/**
 * The digest of the week from [weekStart] against the week before it, for plan week [week]; none
 * in the plan's first week or once the digest of this week ([dismissedWeek]) is dismissed.
 */
fun buildWeeklyDigest(
    weekStart: Long,
    week: Int,
    dismissedWeek: Int?,
    meals: List<MealLogEntity>,
    symptoms: List<DormeToEntity>,
): WeeklyDigestState? = WeeklyDigestBuilder(weekStart).build(week, dismissedWeek ?: 0, meals, symptoms)

/** Hides the digest until the next plan week. */
suspend fun LoggingRepository.dismissWeeklyDigest(plan: ChallengeRepository) {
    // Falls back to week 1 when no current week is stored.
    plan.runGuarded(null) { it[plan.digestDismissedWeekKey] = it[plan.currentWeekKey] ?: 1 }
}
