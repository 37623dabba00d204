/*
 * Gathers a user's symptom, bowel and meal logs, plus Health Connect steps and sleep, into one
 * ProgressUiState for the progress screen. Plan week, plan start and phase label come from
 * ChallengeRepository as StateFlows. buildState turns raw logs into trends, weekly averages,
 * distributions, meal–symptom pairings and next-day FODMAP and food correlations, and returns a
 * copy of the current state without writing it. loadHealthData writes the health fields into
 * _state directly. Its sleep correlation reads the 14-day symptom list that the latest buildState
 * call stored, so before the first buildState that list is empty.
 */
package com.prirozo.app.ui.progress

import app.ui.progress.DietSection
import app.ui.progress.SortComparator
import app.analytics.SymptomStats
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.prirozo.app.data.local.entity.BowelLogEntity
import com.prirozo.app.data.local.entity.MealLogEntity
import com.prirozo.app.data.local.entity.DormeToEntity
import com.prirozo.app.data.repository.AssessmentRepository
import com.prirozo.app.data.repository.AuthRepository
import com.prirozo.app.data.repository.ChallengeRepository
import com.prirozo.app.data.repository.ContentRepository
import com.prirozo.app.data.repository.HealthConnectRepository
import com.prirozo.app.data.repository.LoggingRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import app.i18n.LanguageManager
import app.i18n.Localizer
import java.text.SimpleDateFormat
import java.util.Calendar
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import app.ui.progress.AssessmentCompareLambda
import app.ui.progress.FodmapCorrelation
import app.ui.progress.FoodTrigger
import app.ui.progress.ProgressInitRunner
import app.ui.progress.GroupKey
import app.ui.progress.MealObservation
import app.ui.progress.MealTriggerAnalysis
import app.ui.progress.MoodTrendPoint
import app.ui.progress.ProgressUiState
import app.ui.progress.SleepCorrelation
import app.ui.progress.StressDotDay
import app.ui.progress.SuspectItem
import app.ui.progress.SymptomPoint
import app.ui.progress.WeekAverage

/**
 * Hilt-injected view model whose init starts three coroutines on viewModelScope: the init runner,
 * the assessment load and the health load. Each is cancelled when the view model is cleared.
 */
@HiltViewModel
class ProgressViewModel @Inject constructor(
    val repo: LoggingRepository,
    val authRepo: AuthRepository,
    private val healthRepo: HealthConnectRepository,
    val assessmentRepo: AssessmentRepository,
    val contentRepo: ContentRepository,
    private val challengeRepo: ChallengeRepository,
) : ViewModel() {
    /**
     * Falls back to "local" until loadAssessmentProgress reads the first value of userIdFlow, and
     * again when that value is null.
     */
    var userId: String = "local"

    /**
     * WhileSubscribed(5_000) keeps the upstream collected for five seconds after the last
     * collector leaves. Week 1 is shown until the repository emits.
     */
    val currentWeek = challengeRepo.currentWeek
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5_000), 1)

    /**
     * 0L is the value readers see before the repository emits.
     */
    val planStartDate = challengeRepo.planStartDate
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5_000), 0L)

    /**
     * The language flow is combined only to trigger recomputation, so the label re-localizes when
     * the language changes even if the phase does not. Any phase other than the two listed,
     * including an unknown one, maps to the same label used as the initial value.
     */
    val currentPhaseLabel = combine(
        challengeRepo.currentPhase,
        LanguageManager.languageFlow,
    ) { phase, _ ->
        when (phase) {
            "challenge" -> Localizer.localize("再引入期")
            "personalized" -> Localizer.localize("個人化飲食期")
            else -> Localizer.localize("排除期")
        }
    }.stateIn(
        scope = viewModelScope,
        started = SharingStarted.WhileSubscribed(5_000),
        initialValue = Localizer.localize("排除期"),
    )

    @Volatile
    private var _latestSymptoms14: List<DormeToEntity> = emptyList()

    /**
     * Food id to display name. An empty map disables computeTopFoodTriggers and leaves meal
     * observations without food names or food tags.
     */
    @Volatile
    var foodNameById: Map<String, String> = emptyMap()

    /**
     * The only writer in this class is loadHealthData. buildState only reads it as the base for
     * the copy it returns.
     */
    val _state = MutableStateFlow(ProgressUiState())
    val state: StateFlow<ProgressUiState> = _state.asStateFlow()

    init {
        viewModelScope.launch {
            ProgressInitRunner(this@ProgressViewModel).run()
        }
        loadAssessmentProgress()
        loadHealthData()
    }

    fun refreshHealthData() {
        loadHealthData()
    }

    /**
     * Read-only pass-through for callers that request Health Connect permissions.
     */
    val healthConnectPermissions: Set<String> get() = healthRepo.requiredPermissions

    /** Without a Health Connect provider (as on Robolectric) only healthAvailable = false is set. */
    private fun loadHealthData() {
        viewModelScope.launch {
            // isAvailable is copied, not forced to false, so an installed provider without granted
            // permissions still reports healthAvailable = true.
            if (!healthRepo.isAvailable || !healthRepo.hasPermissions()) {
                _state.update { it.copy(healthAvailable = healthRepo.isAvailable) }
                return@launch
            }
            val steps = healthRepo.stepsToday()
            val sleepByDay = healthRepo.sleepHoursByDay(14)
            _state.update {
                // healthSleep is the last entry in the map's iteration order, or -1.0 when the map
                // is empty.
                it.copy(
                    healthAvailable = true,
                    healthSteps = steps,
                    healthSleep = sleepByDay.values.lastOrNull() ?: -1.0,
                    sleepCorrelation = computeSleepCorrelation(sleepByDay, _latestSymptoms14),
                )
            }
        }
    }

    /**
     * Pure with respect to _state: it builds a new state from the given lists and the current
     * _state value, and the caller decides whether to publish it. Its only side effect is storing
     * the 14-day symptom list for loadHealthData.
     */
    fun buildState(
        symptoms: List<DormeToEntity>,
        bowels: List<BowelLogEntity>,
        meals: List<MealLogEntity> = emptyList(),
    ): ProgressUiState {
        // Captured once so every calendar-based window below uses the same instant. The rolling
        // cutoffs further down read the clock again.
        val now = System.currentTimeMillis()
        val start14 = SymptomStats.startOfDayDaysAgo(14, now)
        val start7 = SymptomStats.startOfDayDaysAgo(7, now)

        // all keeps logs that are not deleted and not in the future. recorded also requires
        // SymptomStats.hasSymptoms, and only recorded feeds totalSymptomLogs and the daily
        // severity map.
        val all = symptoms.filter { it.deletedAt == null && it.date <= now }
        val recorded = all.filter { it.deletedAt == null && it.date <= now && SymptomStats.hasSymptoms(it) }
        val last14 = recorded.filter { it.date >= start14 }
        // Sorted newest first by negating the date, so take(14) below keeps the 14 most recent
        // logs.
        val latest14 = all.filter { it.date >= start14 }.sortedBy { -it.date }
        val bowelsLast14 = bowels

        // Daily averages of the recorded symptom scores, keyed by start of day
        val cal = Calendar.getInstance()
        // One shared Calendar is reset per log to truncate its date to midnight, so logs from the
        // same local day share one key.
        val dietSections = last14.filter { it.deletedAt == null && it.date <= now && SymptomStats.hasSymptoms(it) }
            .groupBy {
                cal.timeInMillis = it.date
                cal.apply { set(Calendar.HOUR_OF_DAY, 0); set(Calendar.MINUTE, 0); set(Calendar.SECOND, 0); set(Calendar.MILLISECOND, 0) }.timeInMillis
            }
            .map { (date, list) ->
                DietSection(
                    date = date,
                    bloating = list.map { it.bloating }.average(),
                    pain = list.map { it.pain }.average(),
                    gas = list.map { it.gas }.average(),
                )
            }
            .sortedBy { it.date }

        // Calendar months are zero-based, hence +1. For example, month 2 and day 5 give the label
        // "3/5".
        val moodTrend = dietSections.map { section ->
            val d = Calendar.getInstance().apply { timeInMillis = section.date }
            val ds = "${d.get(Calendar.MONTH) + 1}/${d.get(Calendar.DAY_OF_MONTH)}"
            SymptomPoint(ds, section.bloating, section.pain, section.gas)
        }

        // Splits the recorded 14-day logs at start7 into the recent week and the week before it,
        // for the thisWeek and lastWeek averages.
        val h7 = last14.filter { it.date >= start7 }
        val h7Older = last14.filter { it.date < start7 }
        // Always seven pairs, one per Bristol type 1 to 7, with zero counts kept. A type outside
        // 1..7 is not counted.
        val bristol = (1..7).map { t ->
            Pair(t, bowelsLast14.count { it.bristolType == t })
        }
        // Five pairs for mood values 1 to 5. Logs with any other mood value are left out.
        val moods = (1..5).map { m -> Pair(m, latest14.count { it.mood == m }) }
        // take(14) runs before the mood filter, so fewer than 14 dots may remain. reversed() puts
        // them oldest first for plotting.
        val moodDots = latest14.take(14).filter { it.mood > 0 }.map { log ->
            val d = Calendar.getInstance().apply { timeInMillis = log.date }
            MoodTrendPoint(dayLabel = "${d.get(Calendar.MONTH) + 1}/${d.get(Calendar.DAY_OF_MONTH)}", mood = log.mood)
        }.reversed()

        // Produces exactly seven days, from six days ago through today, in chronological order.
        val stressTrend = run {
            val cal = Calendar.getInstance()
            (6 downTo 0).map { offset ->
                cal.timeInMillis = System.currentTimeMillis()
                // cal keeps the current time of day. It is used for the weekday label, while
                // dayCal truncates to midnight for the window.
                cal.add(Calendar.DAY_OF_YEAR, -offset)
                val dayCal = Calendar.getInstance().apply {
                    timeInMillis = cal.timeInMillis
                    set(Calendar.HOUR_OF_DAY, 0)
                    set(Calendar.MINUTE, 0)
                    set(Calendar.SECOND, 0)
                    set(Calendar.MILLISECOND, 0)
                }
                val dayStart = dayCal.timeInMillis
                // Each window is a fixed 24 hours from midnight.
                val dayEnd = dayStart + 86_400_000L
                val stresses = all.filter { it.date >= dayStart && it.date < dayEnd }
                // Only positive stress values count. A day with none shows level 0.
                val maxStress = stresses.mapNotNull { s -> if (s.stress > 0) s.stress else null }.maxOrNull() ?: 0
                StressDotDay(
                    shortDay = SimpleDateFormat("E", LanguageManager.resolveLocale()).format(cal.time),
                    level = maxStress,
                )
            }
        }

        // Share of meals marked "low". For example, 3 low out of 4 meals gives 0.75. Null when
        // there are no meals, which avoids a zero division.
        val quickLevelDistribution = meals.takeIf { it.isNotEmpty() }?.let { mealList ->
            val lowCount = mealList.count { it.quickLevel == "low" }
            lowCount.toFloat() / mealList.size.toFloat()
        }

        // Keyed by "M/D" labels. The same date in two different years falls into one group.
        val monthlyAvg = run {
            val dayCal = Calendar.getInstance()
            recorded
                .groupBy {
                    dayCal.timeInMillis = it.date
                    "${dayCal.get(Calendar.MONTH) + 1}/${dayCal.get(Calendar.DAY_OF_MONTH)}"
                }
                .mapValues { (_, dayLogs) ->
                    val dayAvg = dayLogs.map { ((it.bloating + it.pain + it.gas) / 3.0) }.average()
                    // For example, bloating 2, pain 1 and gas 0 give 1.0, which is level 1. A day
                    // averaging 2.0 is level 2, and 3.0 or more is level 3.
                    when {
                        dayAvg < 1.5 -> 1
                        dayAvg < 3.0 -> 2
                        else -> 3
                    }
                }
        }

        // This is a rolling 14×24-hour cutoff from the current time, which differs from the
        // start14 midnight boundary used above.
        val cutoff14 = System.currentTimeMillis() - 14 * 86_400_000L
        val meals14 = meals.filter { it.date >= cutoff14 }
        val symptoms14 = all.filter { it.date >= cutoff14 }
        _latestSymptoms14 = symptoms14

        // Local snapshot so the observations and tags below use one map even if the field is
        // replaced meanwhile.
        val foodMap = foodNameById
        val obsNow = System.currentTimeMillis()
        val cutoff = obsNow - 14 * 86400000L
        // Meals marked "skip" or deleted are dropped, and duplicate ids are kept once. The order
        // comes from SortComparator(1), and the pairing below relies on it by taking the last
        // earlier meal.
        val relevantMeals = meals14
            .filter { it.date in cutoff..obsNow && it.quickLevel != "skip" && it.deletedAt == null }
            .distinctBy { it.id }
            .sortedWith(SortComparator(1))

        // Link each symptom log to the single meal of the same user eaten up to two hours before it
        val observations = run {
            val relevantSymptoms = symptoms14.distinctBy { it.id }.filter { s ->
                val hasSx = s.symptomScoresRecorded ?: (maxOf(s.bloating, s.pain, s.gas) > 0)
                s.date in cutoff..obsNow && s.deletedAt == null && hasSx
            }

            val mealSymptomMap = mutableMapOf<String, MutableList<DormeToEntity>>()
            relevantSymptoms.forEach { s ->
                val earlierMeals = relevantMeals
                    .filter { it.userId == s.userId && it.date < s.date }
                // prevMeal is the last same-user meal before the symptom in the list order. It
                // pairs only if the gap is at most 2 hours (7,200,000 ms).
                val prevMeal = earlierMeals.lastOrNull()
                if (prevMeal != null && s.date - prevMeal.date <= 2 * 3600000L) {
                    // If more than one meal has that exact timestamp, the pairing is ambiguous, so
                    // the symptom is left unlinked.
                    val candidates = earlierMeals.filter { it.date == prevMeal.date }
                    if (candidates.size == 1) {
                        mealSymptomMap.getOrPut(candidates.single().id) { mutableListOf() }.add(s)
                    }
                }
            }

            // Meals with no linked symptom are dropped. The result is then ordered with
            // observations whose worst score is at least 3 first, followed by mealType in string
            // order.
            relevantMeals.mapNotNull { meal ->
                val linked = mealSymptomMap[meal.id] ?: return@mapNotNull null
                // Picks the linked log with the highest single score. Ties go to the later log.
                // linked is never empty here because getOrPut always adds.
                val after = linked.maxWith(
                    compareBy<DormeToEntity> { maxOf(it.bloating, it.pain, it.gas) }.thenBy { it.date }
                )
                // Ids are deduplicated, and then the names too, since two ids may share a name.
                // Ids missing from foodMap are skipped.
                val names = meal.foodIds.split(",")
                    .map { it.trim() }
                    .filter { it.isNotEmpty() }
                    .distinct()
                    .mapNotNull { foodMap[it] }
                    .distinct()
                MealObservation(meal, names, after, linked.size)
            }
        }.sortedWith(compareByDescending<MealObservation> { maxOf(it.after.bloating, it.after.pain, it.after.gas) >= 3 }.thenBy { it.meal.mealType })

        // For each tag, the first map counts observations whose worst score is at least 6, and the
        // second counts all observations carrying it.
        val tagAfterSymptomCount = mutableMapOf<GroupKey, Int>()
        val tagLinkedCount = mutableMapOf<GroupKey, Int>()
        for (obs in observations) {
            val isSick = maxOf(obs.after.bloating, obs.after.pain, obs.after.gas) >= 6
            // A tag is added for each named food. If no food has a name, the meal's non-blank free
            // text becomes a whole-meal tag. A high or mid FODMAP tag is added when it applies,
            // and a meal-type tag is always added.
            val tags = buildList {
                obs.meal.foodIds.split(",").map { it.trim() }.distinct().forEach { id ->
                    foodMap[id]?.let { name -> add(GroupKey("food:$id", name, "food", null)) }
                }
                if (isEmpty()) {
                    obs.meal.freeText?.takeIf { it.isNotBlank() }?.let { ft ->
                        add(GroupKey("meal:${ft.trim()}", "整餐：${ft.trim()}", "food", ft.trim()))
                    }
                }
                when (obs.meal.quickLevel) {
                    "high" -> add(GroupKey("high", "高 FODMAP 餐次", "high_fodmap", null))
                    "mid" -> add(GroupKey("mid", "中 FODMAP 餐次", "mid_fodmap", null))
                }
                // Every observation carries its meal-type tag, so a meal type can become a suspect
                // on its own.
                add(GroupKey("type:${obs.meal.mealType}", obs.meal.mealType, "meal", null))
            }
            for (tag in tags) {
                if (isSick) tagAfterSymptomCount[tag] = (tagAfterSymptomCount[tag] ?: 0) + 1
                tagLinkedCount[tag] = (tagLinkedCount[tag] ?: 0) + 1
            }
        }
        // A suspect ranks by its severe count, then by its severe-to-linked ratio, then by label,
        // and only three are kept. For example, 2 severe out of 4 linked (0.5) ranks above 2
        // severe out of 5 linked (0.4).
        val suspects = tagLinkedCount
            .mapNotNull { (key, linkedCount) ->
                val sickCount = tagAfterSymptomCount[key] ?: 0
                // Tags never linked to a severe reaction are never suspects.
                if (sickCount == 0) return@mapNotNull null
                SuspectItem(label = key.title, count = linkedCount, significantCount = sickCount, iconType = key.kind, wholeMealText = key.searchQuery)
            }
            .sortedWith(compareByDescending<SuspectItem> { it.significantCount }
                .thenByDescending { it.significantCount.toDouble() / it.count.coerceAtLeast(1).toDouble() }
                .thenBy { it.label })
            .take(3)
        // unpairedMealCount is the number of eligible meals with no symptom log paired to them.
        val mealTrigger = MealTriggerAnalysis(
            observations = observations,
            suspects = suspects,
            unpairedMealCount = relevantMeals.size - observations.size,
        )

        // Uses the rolling 14-day meal and symptom lists. The same lists also feed the top-food
        // ranking inside it.
        val mealCorrelation = computeFodmapCorrelation(meals14, symptoms14)

        // isLoading is cleared here. Fields not listed, such as the health values, carry over from
        // the current state.
        return _state.value.copy(
            isLoading = false,
            trendPoints = moodTrend,
            thisWeek = avgWeek(h7),
            lastWeek = avgWeek(h7Older),
            bristolCounts = bristol,
            moodCounts = moods,
            moodTrend = moodDots,
            stressDots = stressTrend,
            totalSymptomLogs = recorded.size,
            totalBowelLogs = bowelsLast14.size,
            totalMealLogs = meals.size,
            fodmapCompliance = quickLevelDistribution,
            dailySeverity = monthlyAvg,
            triggerAnalysis = mealTrigger,
            fodmapCorrelation = mealCorrelation,
        )
    }

    /**
     * Returns the default WeekAverage for an empty list, which avoids dividing by zero. For
     * example, bloating scores 2 and 4 average to 3.0.
     */
    private fun avgWeek(list: List<DormeToEntity>): WeekAverage {
        if (list.isEmpty()) return WeekAverage()
        return WeekAverage(
            list.sumOf { it.bloating }.toDouble() / list.size,
            list.sumOf { it.pain }.toDouble() / list.size,
            list.sumOf { it.gas }.toDouble() / list.size,
            list.size,
        )
    }

    /**
     * Splits days into low and mid/high FODMAP days and averages the symptom score of the day
     * after each one. Each average is null when its bucket is empty, and the count says how many
     * days fed it.
     */
    private fun computeFodmapCorrelation(
        meals: List<MealLogEntity>,
        symptoms: List<DormeToEntity>,
    ): FodmapCorrelation {
        val cal = Calendar.getInstance()
        val activeMeals = meals.filter { it.deletedAt == null && it.date <= System.currentTimeMillis() && it.quickLevel != "skip" }
        // Keyed by (year, zero-based month, day) using one shared Calendar.
        val dailyWorst = activeMeals.groupBy { cal.dayKey(it.date) }
            .mapValues { (_, dayMeals) ->
                when {
                    // One high or mid meal makes the whole day "mid_high". Otherwise the day is
                    // "low".
                    dayMeals.any { it.quickLevel == "high" || it.quickLevel == "mid" } -> "mid_high"
                    else -> "low"
                }
            }

        val nowMs = System.currentTimeMillis()
        val activeSymptoms = symptoms.filter {
            it.deletedAt == null && it.date <= nowMs && SymptomStats.hasSymptoms(it)
        }
        val dailySymptom = activeSymptoms.groupBy { cal.dayKey(it.date) }
            .mapValues { (_, dayLogs) ->
                dayLogs.map { (it.bloating + it.pain + it.gas) / 3.0 }.average()
            }

        val lowEx = mutableListOf<Double>()
        val midHighEx = mutableListOf<Double>()

        // Compare each day's meal level with the symptoms of the following day
        for ((dayKey, foodSeverity) in dailyWorst) {
            // set() keeps the current time of day. add(DATE, 1) rolls across month and year ends,
            // so 31 December becomes 1 January of the next year.
            val nextDay = Calendar.getInstance().apply {
                set(dayKey.first, dayKey.second, dayKey.third)
                add(Calendar.DATE, 1)
            }
            val nextKey = Triple(nextDay.get(Calendar.YEAR), nextDay.get(Calendar.MONTH), nextDay.get(Calendar.DAY_OF_MONTH))
            // Days whose next day has no symptom data are skipped, so the bucket counts can be
            // smaller than the number of meal days.
            val symptomScore = dailySymptom[nextKey] ?: continue
            when (foodSeverity) {
                "low" -> lowEx.add(symptomScore)
                "mid_high" -> midHighEx.add(symptomScore)
            }
        }

        // Receives the meal and symptom lists unfiltered and applies its own filters.
        val topFoods = computeTopFoodTriggers(meals, symptoms, 3)

        return FodmapCorrelation(
            lowAvgSymptom = lowEx.takeIf { it.isNotEmpty() }?.average(),
            lowN = lowEx.size,
            midHighAvgSymptom = midHighEx.takeIf { it.isNotEmpty() }?.average(),
            midHighN = midHighEx.size,
            topFoods = topFoods,
        )
    }

    /**
     * Mutates the receiver, so a Calendar passed here must not be shared across threads. Months in
     * the key are zero-based.
     */
    private fun Calendar.dayKey(millis: Long): Triple<Int, Int, Int> {
        timeInMillis = millis
        return Triple(get(Calendar.YEAR), get(Calendar.MONTH), get(Calendar.DAY_OF_MONTH))
    }

    /**
     * Puts nights under 6 hours in the short bucket and nights of 7 hours or more in the good
     * bucket, then averages the next day's symptom score for each. Nights from 6 up to 7 hours go
     * to neither bucket, and both buckets can be empty.
     */
    private fun computeSleepCorrelation(
        sleepByDay: Map<String, Double>,
        symptoms14: List<DormeToEntity>,
    ): SleepCorrelation {
        // Without sleep data, every average is null and every count is 0.
        if (sleepByDay.isEmpty()) {
            return SleepCorrelation(null, null, 0, null, 0, 0)
        }

        val cal = Calendar.getInstance()
        val nowMs = System.currentTimeMillis()
        val activeSymptoms = symptoms14.filter {
            it.deletedAt == null && it.date <= nowMs && SymptomStats.hasSymptoms(it)
        }

        // Keys here are "M/D" strings so they match the sleep map's keys. The shared Calendar is
        // reset for each log.
        val dailySymptom = activeSymptoms.groupBy {
            cal.timeInMillis = it.date
            "${cal.get(Calendar.MONTH) + 1}/${cal.get(Calendar.DAY_OF_MONTH)}"
        }.mapValues { (_, dayLogs) ->
            dayLogs.map { (it.bloating + it.pain + it.gas) / 3.0 }.average()
        }

        val lowHours = mutableListOf<Double>()
        val highHours = mutableListOf<Double>()

        for ((dateStr, hours) in sleepByDay) {
            val parts = dateStr.split("/")
            // Keys that do not split into exactly two numeric parts are ignored.
            if (parts.size != 2) continue
            val month = parts[0].toIntOrNull() ?: continue
            val day = parts[1].toIntOrNull() ?: continue
            // The year is taken from the current date. Adding one day handles month ends. For
            // example, "1/31" looks up "2/1".
            val cal2 = Calendar.getInstance().apply {
                set(Calendar.MONTH, month - 1)
                set(Calendar.DAY_OF_MONTH, day)
                add(Calendar.DATE, 1)
            }
            val nextKey = "${cal2.get(Calendar.MONTH) + 1}/${cal2.get(Calendar.DAY_OF_MONTH)}"
            val symptomScore = dailySymptom[nextKey] ?: continue

            // For example, a 5.5-hour night on 3/4 with a symptom average of 1.67 on 3/5 adds 1.67
            // to the short-sleep bucket.
            if (hours < 6.0) lowHours.add(symptomScore)
            else if (hours >= 7.0) highHours.add(symptomScore)
        }

        // Averages every night, including those that fall in neither bucket.
        val avgSleep = sleepByDay.values.average().takeIf { sleepByDay.isNotEmpty() }
        return SleepCorrelation(
            averageSleepHours = avgSleep,
            shortSleepNextDayAvg = lowHours.takeIf { it.isNotEmpty() }?.average(),
            shortSleepDayCount = lowHours.size,
            goodSleepNextDayAvg = highHours.takeIf { it.isNotEmpty() }?.average(),
            goodSleepDayCount = highHours.size,
            totalSleepDays = sleepByDay.size,
        )
    }

    /**
     * Gives each food id the next-day symptom averages of the meals that contain it. Foods need at
     * least two such scores and a known name. They are ranked by average, then by count, and the
     * first topN are returned.
     */
    private fun computeTopFoodTriggers(
        meals: List<MealLogEntity>,
        symptoms: List<DormeToEntity>,
        topN: Int = 3,
    ): List<FoodTrigger> {
        // Without names no trigger could be labelled, so the ranking is skipped entirely.
        if (foodNameById.isEmpty()) return emptyList()

        val cal = Calendar.getInstance()
        val nowMs = System.currentTimeMillis()
        val activeSymptoms = symptoms.filter {
            it.deletedAt == null && it.date <= nowMs && SymptomStats.hasSymptoms(it)
        }
        val dailySymptom = activeSymptoms.groupBy { cal.dayKey(it.date) }
            .mapValues { (_, dayLogs) ->
                dayLogs.map { (it.bloating + it.pain + it.gas) / 3.0 }.average()
            }

        val foodSymptom = mutableMapOf<String, MutableList<Double>>()

        // Meals that are deleted, in the future or marked "skip" are excluded, matching the FODMAP
        // day classification.
        for (m in meals.filter { it.deletedAt == null && it.date <= System.currentTimeMillis() && it.quickLevel != "skip" }) {
            val foodIds = m.foodIds.split(",").map { it.trim() }.filter { it.isNotEmpty() }
            if (foodIds.isEmpty()) continue

            val key = cal.dayKey(m.date)
            val nextDay = Calendar.getInstance().apply {
                set(key.first, key.second, key.third)
                add(Calendar.DATE, 1)
            }
            val nextKey = Triple(nextDay.get(Calendar.YEAR), nextDay.get(Calendar.MONTH), nextDay.get(Calendar.DAY_OF_MONTH))
            // A meal adds nothing unless the following calendar day has a symptom average.
            val sx = dailySymptom[nextKey] ?: continue

            // Ids are not deduplicated here, so an id listed twice in one meal adds that day's
            // score twice.
            for (fid in foodIds) {
                foodSymptom.getOrPut(fid) { mutableListOf() }.add(sx)
            }
        }

        return foodSymptom
            .filter { it.value.size >= 2 }
            .mapNotNull { (foodId, scores) ->
                val name = foodNameById[foodId] ?: return@mapNotNull null
                FoodTrigger(
                    avgSymptom = scores.average(),
                    count = scores.size,
                    name = name,
                )
            }
            .sortedWith(compareByDescending<FoodTrigger> { it.avgSymptom }.thenByDescending { it.count })
            .take(topN)
    }

    /**
     * Reads the user id first, so the comparison that runs next sees the current id or "local".
     */
    fun loadAssessmentProgress() {
        viewModelScope.launch {
            // The init runner may not have read the user id yet.
            userId = authRepo.userIdFlow.first() ?: "local"
            AssessmentCompareLambda(this@ProgressViewModel).invokeSuspend()
        }
    }
}
