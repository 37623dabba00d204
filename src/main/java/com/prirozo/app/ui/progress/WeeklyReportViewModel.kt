/*
 * Builds the weekly progress report and publishes it through a StateFlow that starts out loading.
 * On creation it reads the current user id once: with no user it publishes an empty report that is
 * no longer loading, and otherwise it hands this instance to WeeklyReportLoader. buildReportImpl
 * turns symptom, bowel and meal logs into a WeeklyReportState. That state holds seven-day counts
 * and averages, a comparison with the seven days before, FODMAP meal shares, most-eaten and
 * high-risk foods, a narrative and a baseline-versus-latest assessment comparison. buildReportImpl
 * reads foodMap, baseline and latestAssessment, so these must be set first or the food and
 * assessment parts come out empty.
 */
package com.prirozo.app.ui.progress

import app.analytics.SymptomStats
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.prirozo.app.data.local.entity.AssessmentEntity
import com.prirozo.app.data.local.entity.BowelLogEntity
import com.prirozo.app.data.local.entity.MealLogEntity
import com.prirozo.app.data.local.entity.DormeToEntity
import com.prirozo.app.data.model.FodmapFood
import com.prirozo.app.data.repository.AssessmentRepository
import com.prirozo.app.data.repository.AuthRepository
import com.prirozo.app.data.repository.ContentRepository
import com.prirozo.app.data.repository.LoggingRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import app.i18n.LanguageManager
import app.i18n.Localizer
import java.text.SimpleDateFormat
import java.util.Date
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import app.ui.progress.AssessmentDimension
import app.ui.progress.SortComparator
import app.ui.progress.AssessmentImprovementData
import app.ui.progress.TopFoodItem
import app.ui.progress.WeeklyReportState
import app.ui.progress.WeeklyReportLoader

@HiltViewModel
class WeeklyReportViewModel @Inject constructor(
    internal val repo: LoggingRepository,
    internal val authRepo: AuthRepository,
    internal val contentRepo: ContentRepository,
    internal val assessmentRepo: AssessmentRepository,
) : ViewModel() {

    /**
     * Internal, like the repositories and the fields below, so code in this module that is handed
     * this instance, such as WeeklyReportLoader, can reach it.
     */
    internal val _state = MutableStateFlow(WeeklyReportState(isLoading = true))
    val state: StateFlow<WeeklyReportState> = _state.asStateFlow()

    /**
     * Keyed by food id. Ids missing from this map are silently dropped from topFoods and
     * highRiskFoodsEaten.
     */
    internal var foodMap: Map<String, FodmapFood> = emptyMap()
    /**
     * When null, the assessment comparison reports hasBaseline = false with no dimensions.
     */
    internal var baseline: AssessmentEntity? = null
    /**
     * Ignored when it has the same id as baseline, and the baseline is then compared with itself.
     */
    internal var latestAssessment: AssessmentEntity? = null

    init {
        viewModelScope.launch {
            // Resets to loading before the suspending user lookup, so the screen never shows stale
            // data while it waits.
            _state.value = WeeklyReportState(isLoading = true)

            // first() takes only the current value, so a later sign-in does not rerun this block.
            val userId = authRepo.userIdFlow.first()
            if (userId == null) {
                _state.value = WeeklyReportState(isLoading = false)
                return@launch
            }

            // WeeklyReportLoader fills the food map and the assessments, then rebuilds the report
            // from the last fourteen days' logs each time they change.
            WeeklyReportLoader(this@WeeklyReportViewModel)()
        }
    }

    /**
     * Returns 0.0 for an empty list instead of NaN, so a week with no records shows zero averages.
     */
    private fun avg(values: List<Double>): Double =
        if (values.isEmpty()) 0.0 else values.sum() / values.size

    /**
     * Pairs the same seven score fields from both assessments in a fixed order, each with a key, a
     * localized label and an icon.
     */
    private fun buildDimensions(
        base: AssessmentEntity,
        latest: AssessmentEntity
    ): List<AssessmentDimension> = listOf(
        AssessmentDimension(base.bowelScore, latest.bowelScore, "bowel", Localizer.localize("排便情况"), "🚽"),
        AssessmentDimension(base.bloatScore, latest.bloatScore, "bloat", Localizer.localize("腹胀"), "🫁"),
        AssessmentDimension(base.painScore, latest.painScore, "pain", Localizer.localize("腹痛"), "⚡"),
        AssessmentDimension(base.gasScore, latest.gasScore, "gas", Localizer.localize("排气"), "💨"),
        AssessmentDimension(base.fatigueScore, latest.fatigueScore, "fatigue", Localizer.localize("疲劳感"), "😴"),
        AssessmentDimension(base.moodScore, latest.moodScore, "mood", Localizer.localize("心情"), "😊"),
        AssessmentDimension(base.qolScore, latest.qolScore, "qol", Localizer.localize("生活质量"), "🌟"),
    )

    /**
     * Joins up to three sentences with spaces: a severity level, an optional week-over-week change
     * and an optional FODMAP share.
     */
    private fun buildNarrative(
        weekSymptoms: List<DormeToEntity>,
        thisWeekAvg: Double,
        prevWeekAvg: Double,
        hasPrevData: Boolean,
        compliance: Float?,
    ): String {
        // With no symptom days this single prompt is returned, and the comparison and compliance
        // sentences are skipped even when meals were logged.
        if (weekSymptoms.isEmpty()) {
            return Localizer.localize("本周没有症状记录。建议每天记录一次，哪怕只需 30 秒——坚持 2 周就能看到趋势规律。")
        }

        val parts = mutableListOf<String>()

        // Bands are checked in order: 1.9 counts as mild, 2.0 and 4.9 as moderate, and 5.0 or more
        // falls to the last branch.
        when {
            thisWeekAvg < 2 -> parts.add(
                Localizer.localize("本周症状整体较轻，三项均值仅 {0}/10，状态不错 👍", String.format("%.1f", thisWeekAvg))
            )
            thisWeekAvg < 5 -> parts.add(
                Localizer.localize("本周症状处于中等水平，平均综合评分 {0}/10。", String.format("%.1f", thisWeekAvg))
            )
            else -> parts.add(
                Localizer.localize("本周症状较明显，综合评分 {0}/10，建议认真回顾饮食记录。", String.format("%.1f", thisWeekAvg))
            )
        }

        // hasPrevData is true only when the previous week had symptom days, so an empty previous
        // week gives no comparison, not a comparison against 0.
        if (hasPrevData) {
            val diff = thisWeekAvg - prevWeekAvg
            when {
                // A change must exceed two thirds of a point. For example, 4.0 against 5.0 gives a
                // diff of -1.0, shown as improved by 1.0. 4.5 against 5.0 gives -0.5, shown as
                // little change.
                diff < -2.0 / 3 -> parts.add(
                    Localizer.localize("相比上周有明显改善（↓{0}）！继续保持。", String.format("%.1f", -diff))
                )
                diff > 2.0 / 3 -> parts.add(
                    Localizer.localize("相比上周有所加重（↑{0}），可对比两周的饮食日志找线索。", String.format("%.1f", diff))
                )
                else -> parts.add(Localizer.localize("与上周相比变化不大，保持现有节奏。"))
            }
        }

        if (compliance != null) {
            when {
                // toInt truncates, so a compliance of 0.799 prints as 79 even though it falls in
                // this top band.
                compliance >= 0.8f -> parts.add(
                    Localizer.localize("本周低 FODMAP 餐次占比 {0}%，饮食执行度很高！", (compliance * 100).toInt())
                )
                compliance >= 0.5f -> parts.add(
                    Localizer.localize("本周低 FODMAP 餐次占比 {0}%，还有提升空间。", (compliance * 100).toInt())
                )
                else -> parts.add(
                    Localizer.localize("本周高 / 中 FODMAP 餐次偏多（低比例仅 {0}%），注意饮食选择。", (compliance * 100).toInt())
                )
            }
        }

        return parts.joinToString(" ")
    }

    fun buildReportImpl(
        symptoms: List<DormeToEntity>,
        bowels: List<BowelLogEntity>,
        meals: List<MealLogEntity>,
    ): WeeklyReportState {
        // Both window starts come from the same clock reading. The current week starts seven days
        // back and the previous week fourteen days back.
        val nowMillis = System.currentTimeMillis()
        val sevenDaysAgo = SymptomStats.startOfDayDaysAgo(7, nowMillis)
        val fourteenDaysAgo = SymptomStats.startOfDayDaysAgo(14, nowMillis)

        // Drops soft-deleted and future-dated entries. Mood later uses this list, so days without
        // symptoms still count toward the mood average.
        val validSymptoms = symptoms.filter { it.deletedAt == null && it.date <= nowMillis }

        val checkTime = System.currentTimeMillis()
        // Keeps only entries that SymptomStats.hasSymptoms accepts. The repeated deletion and date
        // checks use a second clock reading taken a moment later.
        val symptomDays = validSymptoms.filter {
            it.deletedAt == null && it.date <= checkTime && SymptomStats.hasSymptoms(it)
        }

        // Symptom counts and severity averages use only symptom days, so symptom-free days do not
        // pull the averages down.
        val weekSymptoms = symptomDays.filter { it.date >= sevenDaysAgo }

        // Meals and bowel logs are filtered only by the window start. There is no deletion or
        // future-date check here.
        val weekMeals = meals.filter { it.date >= sevenDaysAgo }
        val weekBowels = bowels.filter { it.date >= sevenDaysAgo }

        // Half-open window: an entry dated exactly at sevenDaysAgo belongs to this week, not the
        // previous one.
        val prevWeekSymptoms = symptomDays.filter { it.date >= fourteenDaysAgo && it.date < sevenDaysAgo }

        // The label runs from the window start to today's date in the resolved locale, for example
        // "3/1 – 3/8".
        val dateFormat = SimpleDateFormat("M/d", LanguageManager.resolveLocale())
        val dateRange = "${dateFormat.format(Date(sevenDaysAgo))} – ${dateFormat.format(Date())}"

        // 7 日均分
        val bloatingAvg = avg(weekSymptoms.map { it.bloating.toDouble() })
        val painAvg = avg(weekSymptoms.map { it.pain.toDouble() })
        val gasAvg = avg(weekSymptoms.map { it.gas.toDouble() })
        // 心情取有效记录（不要求有症状），仅统计 1..5 的评分
        val moodAvg = validSymptoms.filter { it.date >= sevenDaysAgo }
            .filter { it.deletedAt == null && it.date <= nowMillis && it.mood in 1..5 }
            .takeIf { it.isNotEmpty() }
            ?.map { it.mood }
            ?.average() ?: 0.0
        // Averages Bristol types over all bowel entries in the week, giving 0.0 when there are
        // none.
        val bristolAvg = avg(weekBowels.map { it.bristolType.toDouble() })

        // 综合评分
        val thisWeekAvg = SymptomStats.averageSeverity(ArrayList(weekSymptoms)) ?: 0.0
        // A null result from averageSeverity, for either week, is reported as 0.0.
        val prevWeekAvg = SymptomStats.averageSeverity(ArrayList(prevWeekSymptoms)) ?: 0.0

        // 低/高 FODMAP 餐次比例
        val fodmapCompliance = if (weekMeals.isEmpty()) null else {
            // Only meals whose quickLevel is exactly "low" count, so 3 low meals out of 4 gives
            // 0.75. With no meals this is null, and the narrative drops its compliance sentence.
            weekMeals.count { it.quickLevel == "low" }.toFloat() / weekMeals.size
        }
        // Meals at any other level count toward neither this number nor the low share.
        val highRiskMeals = weekMeals.count { it.quickLevel == "high" }

        // 最常食用食物 Top5
        val foodIds = weekMeals.flatMap { meal ->
            meal.foodIds.split(",").map { it.trim() }.filter { it.isNotBlank() }
        }
        // foodIds splits each meal's comma list, trims the parts and drops blanks, so "a, b,,a"
        // yields a, b, a. Repeats inside one meal count twice, giving a=2 and b=1. The counts are
        // ordered by SortComparator(5) and the first five kept.
        val foodCount = foodIds.groupingBy { it }
            .eachCount()
            .entries
            .sortedWith(SortComparator(5))
            .take(5)

        // The cut to five happens before the map lookup, so unknown ids can leave fewer than five
        // entries.
        val topFoods = foodCount.mapNotNull { (foodId, count) ->
            foodMap[foodId]?.let { TopFoodItem(it.name, count, it.phaseRisk) }
        }

        // 高风险食物
        val highRiskFoodItems = foodIds.distinct()
            .mapNotNull { foodId -> foodMap[foodId] }
            .filter { it.phaseRisk == "high" }
            .map { TopFoodItem(it.name, foodIds.count { id -> id == it.id }, it.phaseRisk) }
            .sortedWith(SortComparator(6))

        // 智能总结
        val narrative = buildNarrative(weekSymptoms, thisWeekAvg, prevWeekAvg, prevWeekSymptoms.isNotEmpty(), fodmapCompliance)

        // ─── 评估对比数据 ──────────────────────────────────────────────
        val improvementData = computeAssessmentImprovement()

        // highRiskFoodsEaten holds each distinct known food whose phaseRisk is "high", with its
        // count of every occurrence in the week, ordered by SortComparator(6).
        return WeeklyReportState(
            isLoading = false,
            weekLabel = dateRange,
            narrative = narrative,
            mealCount = weekMeals.size,
            symptomCount = weekSymptoms.size,
            bowelCount = weekBowels.size,
            fodmapCompliance = fodmapCompliance,
            highFodmapCount = highRiskMeals,
            avgBloating = bloatingAvg,
            avgPain = painAvg,
            avgGas = gasAvg,
            avgMood = moodAvg,
            avgBristol = bristolAvg,
            prevWeekSymptomCount = prevWeekSymptoms.size,
            thisWeekAvg = thisWeekAvg,
            prevWeekAvg = prevWeekAvg,
            topFoods = topFoods,
            highRiskFoodsEaten = highRiskFoodItems,
            assessmentImprovement = improvementData,
        )
    }

    // ═══════════════════════════════════════════════════════════════════
    // 评估对比
    // ═══════════════════════════════════════════════════════════════════

    private fun computeAssessmentImprovement(): AssessmentImprovementData {
        // Copied to a local so the null check smart-casts, since baseline is a mutable property.
        val base = baseline
        if (base == null) {
            return AssessmentImprovementData(
                hasBaseline = false,
                baselineWeekIndex = 1,
                latestWeekIndex = 1,
                isBaselineOnly = false,
                dimensions = emptyList(),
                overallImprovementPct = 0.0
            )
        }

        // Falls back to the baseline when there is no later assessment or it is the same record.
        val latest = latestAssessment?.takeIf { it.id != base.id } ?: base
        // In that case every dimension compares the baseline with itself and shows no change.
        val isBaselineOnly = latest.id == base.id

        val dimensions = buildDimensions(base, latest)
        // A lower total means improvement: a baseline of 40 and latest of 30 gives 25.0, while a
        // higher latest gives a negative value. A baseline total of 0 yields 0.0 rather than
        // dividing by zero.
        val improvement = if (base.totalScore == 0) 0.0
        else ((base.totalScore - latest.totalScore).toDouble() / base.totalScore) * 100.0

        return AssessmentImprovementData(
            hasBaseline = true,
            baselineWeekIndex = base.weekIndex,
            latestWeekIndex = latest.weekIndex,
            isBaselineOnly = isBaselineOnly,
            dimensions = dimensions,
            overallImprovementPct = improvement
        )
    }
}
