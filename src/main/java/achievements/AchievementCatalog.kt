/*
 * Holds the fixed badge list and derives day-based stats from log timestamps. stats maps each
 * timestamp to a local date in the given zone, then makes one ascending pass for the longest run
 * and walks backward from today for the current run; the week and month counts come from the same
 * date set.
 */
package achievements

import java.time.Instant
import java.time.LocalDate
import java.time.ZoneId
import java.time.temporal.ChronoUnit
import java.time.temporal.WeekFields
import java.util.Locale

object AchievementCatalog {
    /**
     * all() returns this list as is, in this order.
     */
    private val achievements = listOf(
        Achievement("first_record", 1, "🌱", "第一条记录", "完成任意一条记录", { it.stats.totalDaysWithAnyRecord >= 1 }),
        Achievement("first_meal", 1, "🍽️", "第一餐", "记录第一餐饮食", { it.mealDays >= 1 }),
        Achievement("first_symptom", 1, "📝", "倾听身体", "记录第一次症状", { it.symptomDays >= 1 }),
        Achievement("streak_7", 2, "🔥", "连续 7 天", "连续 7 天坚持记录", { it.stats.currentStreak >= 7 || it.stats.longestStreak >= 7 }),
        Achievement("week_4", 2, "📅", "坚持 4 周", "计划进行到第 4 周", { it.currentWeek >= 4 }),
        Achievement("reintroduction", 2, "🧪", "开始再引入", "进入再引入期", { it.currentPhase == "challenge" || it.currentPhase == "personalized" }),
        Achievement("first_group", 2, "✅", "第一个食物组", "完成一个食物组的逐项测试", { it.completedChallengeWeeks >= 1 }),
        Achievement("six_groups", 3, "🏅", "全部测试", "完成 6 个食物组的逐项测试", { it.completedChallengeWeeks >= 6 }),
        Achievement("personalized", 3, "🌟", "个人化饮食", "进入个人化饮食期", { it.currentPhase == "personalized" }),
        Achievement("records_100", 3, "💯", "百条记录", "累计 100 条记录", { it.mealDays + it.symptomDays + it.bowelDays >= 100 }),
        Achievement("streak_30", 3, "🏆", "连续 30 天", "连续 30 天坚持记录", { it.stats.currentStreak >= 30 || it.stats.longestStreak >= 30 }),
    )

    fun all(): List<Achievement> = achievements

    /**
     * The current streak ends today, or yesterday when nothing is logged yet today.
     */
    fun stats(timestamps: List<Long>, now: Long = System.currentTimeMillis(), zone: ZoneId = ZoneId.systemDefault()): AchievementStats {
        // The sorted set drops extra logs on the same day and orders dates ascending, which the
        // run loop relies on.
        val days = timestamps.map { Instant.ofEpochMilli(it).atZone(zone).toLocalDate() }.toSortedSet()
        // With no logs every field keeps its default 0.
        if (days.isEmpty()) return AchievementStats()
        var longest = 0
        var run = 0
        var prev: LocalDate? = null
        for (d in days) {
            // A run grows only when a date is exactly one day after the previous one: days 1, 2
            // and 4 of a month give runs 1, 2, 1 and longest 2.
            run = if (prev != null && ChronoUnit.DAYS.between(prev, d) == 1L) run + 1 else 1
            longest = maxOf(longest, run)
            prev = d
        }
        val today = Instant.ofEpochMilli(now).atZone(zone).toLocalDate()
        // Starting at yesterday keeps a streak alive until today ends; if neither day is logged,
        // current stays 0.
        var day = if (today in days) today else today.minusDays(1)
        var current = 0
        while (day in days) { current++; day = day.minusDays(1) }
        val week = WeekFields.of(Locale.getDefault())
        // The week count matches week-based year and week number under the device locale, so early
        // January days can fall in the previous year's last week; days after today are left out of
        // both counts.
        return AchievementStats(
            totalDaysWithAnyRecord = days.size,
            currentStreak = current,
            longestStreak = longest,
            activeDaysThisWeek = days.count { it.get(week.weekBasedYear()) == today.get(week.weekBasedYear()) && it.get(week.weekOfWeekBasedYear()) == today.get(week.weekOfWeekBasedYear()) && !it.isAfter(today) },
            activeDaysThisMonth = days.count { it.year == today.year && it.month == today.month && !it.isAfter(today) },
        )
    }
}
