package app.ui.settings

import app.i18n.Localizer

/** One week of the gut-brain course. */
data class GbtWeek(val week: Int, val title: String, val days: List<GbtDay>)

/**
 * The seven-week gut-brain course (two guided audio days a week) and its rules: non-members may
 * play the first [freePreviewCount] days in course order; a day counts as done once 90% is heard.
 */
object GutBrainCourse {
    const val COMPLETE_AT = 0.9

    private val weekTitles = listOf("认识肠脑轴", "放松身体", "呼吸与肠道", "与症状相处", "应对焦虑", "饮食与情绪", "巩固与展望")
    private val sessions = listOf("引导放松" to "跟随声音，放松腹部与全身", "身体扫描" to "留意身体感受，不评判")

    fun weeks(): List<GbtWeek> = weekTitles.mapIndexed { w, title ->
        GbtWeek(
            week = w + 1,
            title = Localizer.localize(title),
            days = sessions.mapIndexed { d, (label, tagline) ->
                GbtDay(
                    weekIndex = w + 1,
                    dayIndex = d,
                    id = "w${w + 1}d${d + 1}",
                    audioTitle = Localizer.localize("第 {0} 周 · {1}", w + 1, Localizer.localize(label)),
                    sessionLabel = Localizer.localize(label),
                    tagline = Localizer.localize(tagline),
                    durationMinutes = 10 + 5 * d,
                    audioAssetID = "gbt_w${w + 1}_d${d + 1}",
                )
            },
        )
    }

    fun days(): List<GbtDay> = weeks().flatMap { it.days }

    fun day(weekId: Int, dayIndex: Int): GbtDay? = weeks().firstOrNull { it.week == weekId }?.days?.getOrNull(dayIndex)

    /** The day's place in the whole course, 0 for week 1's first day. */
    fun courseIndex(day: GbtDay): Int = days().indexOfFirst { it.id == day.id }

    fun isLocked(day: GbtDay, isMember: Boolean, freePreviewCount: Int): Boolean =
        !isMember && courseIndex(day) >= freePreviewCount

    /** Days heard to [COMPLETE_AT] or further, by the progress map of GutBrainProgressRepository. */
    fun completedCount(progress: Map<String, Double>, days: List<GbtDay> = days()): Int =
        days.count { (progress[it.id] ?: 0.0) >= COMPLETE_AT }
}
