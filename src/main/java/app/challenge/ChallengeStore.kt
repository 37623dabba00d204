/*
 * Holds the "challenge" preferences DataStore, its keys, and pure functions that derive displayed
 * phases and week numbers. Phase comes from the stored string when one exists, otherwise from the
 * week. Weeks count whole seven-day spans between calendar dates in a zone, starting at 1.
 */
package app.challenge

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.longPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.core.stringSetPreferencesKey
import androidx.datastore.preferences.preferencesDataStore
import java.time.Instant
import java.time.ZoneId
import java.time.temporal.ChronoUnit

/**
 * 使用者階段的 DataStore（名稱 "challenge"）、其 Key 定義，
 * 以及階段 / 週次的純函式（resolvePhase / weeksSince 等）。
 */
val Context.challengeDataStore: DataStore<Preferences> by preferencesDataStore(name = "challenge")

object ChallengeStore {
    val activeGroupIdKey = stringPreferencesKey("active_group_id")
    val activeDayKey = intPreferencesKey("active_day")
    val activeSwappedFoodKey = stringPreferencesKey("active_swapped_food")

    val challengeVerdictsKey = stringSetPreferencesKey("challenge_verdicts")

    val startDateMsKey = longPreferencesKey("start_date_ms")

    val weekBaseMsKey = longPreferencesKey("week_base_ms")

    val currentWeekKey = intPreferencesKey("current_week")
    val currentPhaseKey = stringPreferencesKey("current_phase")

    /** 摘要卡關閉時記下的週數。 */
    val digestDismissedWeekKey = intPreferencesKey("digest_dismissed_week")

    /**
     * 可見的階段，為 ["elimination", "challenge", "personalized"] 自 elimination 起算的前綴。
     *   - 第 4 週（含）以前：僅 ["elimination"]
     *   - 之後：到 [currentPhase] 為止；無法辨識的 phase 視同 elimination
     */
    @JvmStatic
    fun visiblePhases(
        week: Int,
        currentPhase: String,
    ): List<String> {
        val phases = listOf("elimination", "challenge", "personalized")
        // The list order is the phase progression, so take(idx + 1) is a prefix. Week 6 with
        // "personalized" gives index 2 and all three phases, while week 3 gives elimination alone.
        // indexOf returns -1 for an unknown phase, which coerceAtLeast(0) turns into elimination.
        val idx = if (week <= 4) 0 else phases.indexOf(currentPhase).coerceAtLeast(0)
        return phases.take(idx + 1)
    }

    /**
     * 第 1 週到 min(currentWeek, 8) 週；currentWeek 超過 8 時，當週另外放在最前面。
     */
    fun buildWeekRange(currentWeek: Int): List<Int> {
        // Week 0 or below gives an empty list, and week 10 gives [10, 1, 2, …, 8].
        val base = (1..minOf(currentWeek, 8)).toList()
        val depErrored = currentWeek.takeIf { it > 8 }
        return (depErrored?.let { listOf(it) } ?: emptyList()) + base
    }

    /** 使用者是否已脫離除去期（目前 phase = challenge / personalized）。 */
    fun isPastElimination(prefs: Preferences): Boolean {
        val persistedPhase = prefs[currentPhaseKey]
        val persistedWeek = prefs[currentWeekKey]
        // A missing week defaults to 1, so with no stored phase either, the user still counts as
        // in elimination.
        return resolvePhase(persistedWeek ?: 1, persistedPhase) != "elimination"
    }

    /**
     * 已存的 phase 優先；沒有時依週次推算：
     *   第 1~4 週 = elimination，5~8 = challenge，9+ = personalized。
     */
    fun resolvePhase(
        persistedWeek: Int,
        persistedPhase: String?,
    ): String {
        // A stored phase wins even against the week, so week 2 with "challenge" resolves to
        // challenge.
        persistedPhase?.let { return it }
        return when {
            persistedWeek <= 4 -> "elimination"
            persistedWeek <= 8 -> "challenge"
            else -> "personalized"
        }
    }

    /**
     * 從 [startMs] 到 [nowMs]（依 [zone] 的日期）經過的完整 7 天數 + 1，即從 week 1 起算。
     *   - [startMs] <= 0 時回傳 null。
     */
    internal fun weeksSince(
        startMs: Long,
        nowMs: Long,
        zone: ZoneId,
    ): Int? {
        if (startMs <= 0L) return null
        val start = Instant.ofEpochMilli(startMs).atZone(zone).toLocalDate()
        val now = Instant.ofEpochMilli(nowMs).atZone(zone).toLocalDate()
        // Days are counted between local dates in the zone, so time of day is ignored, and a now
        // before start counts as zero days.
        val diff = ChronoUnit.DAYS.between(start, now).coerceAtLeast(0L)
        // Thirteen days give 1 + 13 / 7 = 2. The clamp keeps very long spans within Int.
        return (1L + diff / 7L).coerceIn(1L, Int.MAX_VALUE.toLong()).toInt()
    }
}
