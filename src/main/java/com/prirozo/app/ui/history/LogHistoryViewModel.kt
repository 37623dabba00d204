/*
 * Groups symptom, bowel and meal log entities into per-day history for one screen and exposes it
 * as a StateFlow. On creation it launches loading through a top-level loadHistory that is given
 * this ViewModel, and each delete likewise hands the ViewModel and an id to a top-level function
 * inside a coroutine. buildState wraps buildDays, which keys every entry by its local calendar
 * day, labels each day relative to today, and sorts both days and entries newest first.
 */
package com.prirozo.app.ui.history

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.prirozo.app.data.local.entity.BowelLogEntity
import com.prirozo.app.data.local.entity.MealLogEntity
import com.prirozo.app.data.local.entity.DormeToEntity
import com.prirozo.app.data.repository.AuthRepository
import com.prirozo.app.data.repository.LoggingRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import app.history.ui.DayLog
import app.history.ui.HistoryUiState
import app.history.ui.deleteEntry
import app.history.ui.deleteLog
import app.history.ui.deleteRecord
import app.i18n.Localizer
import java.util.Calendar
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class LogHistoryViewModel @Inject constructor(
    val repo: LoggingRepository,
    val authRepo: AuthRepository
) : ViewModel() {

    /**
     * Starts as loading with an empty day list, so the screen has a value to show before any
     * history is built.
     */
    val _state = MutableStateFlow(HistoryUiState(isLoading = true, days = emptyList()))
    val state: StateFlow<HistoryUiState> = _state.asStateFlow()

    init {
        // Runs in viewModelScope, so loading is cancelled if the ViewModel is cleared first.
        viewModelScope.launch { loadHistory() }
    }

    // The first commit's loader: the last 30 days of the user's logs, rebuilt on every change
    // (a delete included).
    private suspend fun loadHistory() {
        app.history.ui.loadHistory(this)
    }

    /**
     * Each delete runs in its own coroutine in viewModelScope and returns at once without waiting
     * for the deletion.
     */
    fun deleteSymptom(id: String) {
        viewModelScope.launch {
            deleteEntry(this@LogHistoryViewModel, id)
        }
    }

    fun deleteBowel(id: String) {
        viewModelScope.launch {
            deleteLog(this@LogHistoryViewModel, id)
        }
    }

    fun deleteMeal(id: String) {
        viewModelScope.launch {
            deleteRecord(this@LogHistoryViewModel, id)
        }
    }

    /**
     * Always marks the result as no longer loading, even when all three lists are empty and days
     * is empty.
     */
    fun buildState(
        symptoms: List<DormeToEntity>,
        bowels: List<BowelLogEntity>,
        meals: List<MealLogEntity>
    ): HistoryUiState {
        return HistoryUiState(isLoading = false, days = buildDays(symptoms, bowels, meals))
    }

    fun buildDays(
        symptoms: List<DormeToEntity>,
        bowels: List<BowelLogEntity>,
        meals: List<MealLogEntity>
    ): List<DayLog> {
        // Key unique per calendar day: year * 1000 + day of year
        fun Long.epochDay(cal: Calendar): Int {
            // The one Calendar passed in is overwritten on each call, so results hold only while
            // these calls run one after another. Example: year Y, day-of-year 45 gives Y*1000+45.
            cal.timeInMillis = this
            return cal.get(Calendar.YEAR) * 1000 + cal.get(Calendar.DAY_OF_YEAR)
        }

        fun dayLabel(cal: Calendar, ms: Long): String {
            val today = Calendar.getInstance()
            cal.timeInMillis = ms
            // Days counted in local time, so the difference also holds across a year boundary
            fun Calendar.localDay(): Long =
                (timeInMillis + timeZone.getOffset(timeInMillis)).floorDiv(86_400_000L)
            // Example: today's local day 100 and an entry's local day 97 give diff 3, which
            // selects the "days ago" form with 3.
            val diff = (today.localDay() - cal.localDay()).toInt()
            fun weekday(): String = when (cal.get(Calendar.DAY_OF_WEEK)) {
                Calendar.MONDAY    -> Localizer.localize("周一")
                Calendar.TUESDAY   -> Localizer.localize("周二")
                Calendar.WEDNESDAY -> Localizer.localize("周三")
                Calendar.THURSDAY  -> Localizer.localize("周四")
                Calendar.FRIDAY    -> Localizer.localize("周五")
                Calendar.SATURDAY  -> Localizer.localize("周六")
                else               -> Localizer.localize("周日")
            }
            return when {
                diff == 0 -> Localizer.localize("今天（{0}）", weekday())
                diff == 1 -> Localizer.localize("昨天（{0}）", weekday())
                diff in 2..7 -> Localizer.localize("{0}天前（{1}）", diff, weekday())
                else -> Localizer.localize("{0}月{1}日（{2}）", cal.get(Calendar.MONTH)+1, cal.get(Calendar.DAY_OF_MONTH), weekday())
            }
        }

        val cal = Calendar.getInstance()
        // A set, so several entries on the same day yield one key.
        val allDays = buildSet<Int> {
            for (s in symptoms) add(s.date.epochDay(cal))
            for (b in bowels) add(b.date.epochDay(cal))
            for (m in meals) add(m.date.epochDay(cal))
        }

        // Earliest log time of each day, used for the day's label
        val earliestByDay = buildMap<Int, Long> {
            (symptoms.map { it.date.epochDay(cal) to it.date } +
             bowels.map   { it.date.epochDay(cal) to it.date } +
             meals.map    { it.date.epochDay(cal) to it.date })
                .groupBy { it.first }
                .forEach { (day, entries) -> put(day, entries.minOf { it.second }) }
        }

        // Keys sort newest day first because the year is weighted above any day-of-year. Each day
        // rescans all three lists, so the cost grows with days times entries.
        val days = allDays.sortedDescending().map { epochDay ->
            val label = dayLabel(cal, earliestByDay[epochDay] ?: 0L)
            val mls = meals.filter    { it.date.epochDay(cal) == epochDay }.sortedByDescending { it.date }
            val sym = symptoms.filter { it.date.epochDay(cal) == epochDay }.sortedByDescending { it.date }
            val bow = bowels.filter   { it.date.epochDay(cal) == epochDay }.sortedByDescending { it.date }
            DayLog(
                dateLabel = label,
                epochDay = epochDay,
                symptoms = sym, bowels = bow, meals = mls
            )
        }
        return days
    }
}
