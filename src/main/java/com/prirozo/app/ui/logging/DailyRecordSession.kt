package com.prirozo.app.ui.logging

import android.content.Context
import com.prirozo.app.data.model.DailyBowelLog
import com.prirozo.app.data.model.DailyDormeTo
import com.prirozo.app.data.model.MealLog
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

/** One day's records as kept for the running session. */
data class DailyRecord(
    val meals: List<MealLog> = emptyList(),
    val symptom: DailyDormeTo? = null,
    val bowel: DailyBowelLog? = null
)

/** In-memory records of this session, keyed by day ("yyyy-MM-dd"). */
object DailyRecordSession {
    private val _days = MutableStateFlow<Map<String, DailyRecord>>(emptyMap())
    val days: StateFlow<Map<String, DailyRecord>> = _days.asStateFlow()

    fun updateDay(day: String, transform: (DailyRecord) -> DailyRecord) {
        _days.update { it + (day to transform(it[day] ?: DailyRecord())) }
    }
}

/** Device-local cache of daily records; a save drops the cached entry of its day. */
object DailyRecordCache {
    fun invalidate(context: Context, dateMs: Long) {
        val day = SimpleDateFormat("yyyy-MM-dd", Locale.US).format(Date(dateMs))
        context.getSharedPreferences("daily_record_cache", Context.MODE_PRIVATE).edit().remove(day).apply()
    }
}
