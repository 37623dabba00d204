/*
 * Plain JVM tests of AchievementCatalog, with no Android runtime involved. All timestamps are
 * built in UTC from a fixed date, so the results do not depend on the machine's clock or time
 * zone.
 */
package com.prirozo.app.ui.achievements

import achievements.AchievementCatalog
import achievements.AchievementStats
import achievements.AchievementsNavContext
import java.time.LocalDate
import java.time.ZoneOffset
import org.junit.Assert.assertEquals
import org.junit.Test

/** Streak figures from log timestamps and the conditions that unlock badges. */
class AchievementRulesTest {
    private val zone = ZoneOffset.UTC
    private val today = LocalDate.of(2026, 3, 18) // a Wednesday
    /**
     * Epoch milliseconds at the given hour, daysAgo days before the fixed today.
     */
    private fun at(daysAgo: Long, hour: Int = 9) = today.minusDays(daysAgo).atTime(hour, 0).toInstant(zone).toEpochMilli()
    private val now = at(0, 20)

    @Test
    fun streaksCountCalendarDaysWithAnyLog() {
        // The logs fall on days 0 (twice), 1, 2, 5, 6, 7 and 8, which is 7 distinct days. The
        // current streak covers days 0 to 2, giving 3. The longest run covers days 5 to 8, giving
        // 4. All seven days fall between March 10 and 18, so all count for this month.
        val stats = AchievementCatalog.stats(listOf(at(0), at(0, 18), at(1), at(2), at(5), at(6), at(7), at(8)), now, zone)
        assertEquals(7, stats.totalDaysWithAnyRecord)
        assertEquals(3, stats.currentStreak)
        assertEquals(4, stats.longestStreak)
        assertEquals(7, stats.activeDaysThisMonth)
    }

    @Test
    fun theCurrentStreakSurvivesUntilTodayIsLogged() {
        assertEquals(2, AchievementCatalog.stats(listOf(at(1), at(2)), now, zone).currentStreak)
        // A missing log yesterday resets the current streak to 0, even though today is still open.
        assertEquals(0, AchievementCatalog.stats(listOf(at(2), at(3)), now, zone).currentStreak)
    }

    @Test
    fun badgesUnlockOnTheirThresholds() {
        fun unlocked(ctx: AchievementsNavContext) = AchievementCatalog.all().filter { it.condition(ctx) }.map { it.id }.toSet()
        // All counts are zero, in week 1 of the elimination phase, and unlock nothing; each case
        // below changes only one part of this base.
        val base = AchievementsNavContext(0, 0, 0, 0, 1, "elimination", AchievementStats())
        assertEquals(emptySet<String>(), unlocked(base))
        assertEquals(setOf("streak_7", "first_record"), unlocked(base.copy(stats = AchievementStats(totalDaysWithAnyRecord = 9, longestStreak = 7))))
        assertEquals(setOf("reintroduction", "personalized", "week_4"), unlocked(base.copy(currentWeek = 9, currentPhase = "personalized")))
        assertEquals(setOf("first_meal", "first_symptom", "records_100"), unlocked(base.copy(mealDays = 60, symptomDays = 40)))
    }
}
