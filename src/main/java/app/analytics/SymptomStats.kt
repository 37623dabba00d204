/*
 * Scores symptom log entries: hasSymptoms decides whether an entry counts, averageSeverity
 * averages the per-entry scores of live, non-future entries that pass it, and startOfDayDaysAgo
 * gives a local-midnight cutoff for day windows.
 */
package app.analytics

import com.prirozo.app.data.local.entity.DormeToEntity
import java.util.Calendar

/**
 * 🦚 症状统计与评分逻辑
 */
object SymptomStats {

    /** 是否录入了症状分级（无标记时按任一分值大于 0 判断） */
    fun hasSymptoms(e: DormeToEntity): Boolean =
        e.symptomScoresRecorded ?: (maxOf(e.bloating, e.pain, e.gas) > 0)

    /** 计算平均症状严重度 */
    fun averageSeverity(logs: ArrayList<DormeToEntity>): Double? {
        val now = System.currentTimeMillis()
        val scored = logs
            .filter { it.deletedAt == null && it.date <= now }
            .filter { hasSymptoms(it) }
        // Returns null rather than 0 when nothing qualifies, so callers can tell missing data from
        // zero severity.
        if (scored.isEmpty()) return null
        return scored
            .map { (it.bloating + it.pain + it.gas) / 3.0 }
            .average()
    }

    /** 返回 now 所在日零点往前推 (daysAgo - 1) 天的时间戳 */
    fun startOfDayDaysAgo(daysAgo: Int, now: Long): Long {
        // Calendar.getInstance uses the default time zone, so the zeroed fields give local
        // midnight.
        val cal = Calendar.getInstance()
        cal.timeInMillis = now
        cal.set(Calendar.HOUR_OF_DAY, 0)
        cal.set(Calendar.MINUTE, 0)
        cal.set(Calendar.SECOND, 0)
        cal.set(Calendar.MILLISECOND, 0)
        // daysAgo = 1 yields today's midnight; daysAgo = 7 yields midnight six days back, a
        // seven-day window including today.
        cal.add(Calendar.DAY_OF_YEAR, -(daysAgo - 1))
        return cal.timeInMillis
    }
}
