/*
 * Version-check states, the settings DataStore delegate and a numeric version comparison.
 * VersionNumberBefore splits both strings on dots, reads each trimmed segment as an integer with 0
 * for a non-numeric or missing one, and returns the first non-zero segment comparison.
 */
package app.challenge

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.preferencesDataStore

/** 版本检查状态（VersionCheckRepository.stateStore）。 */
sealed interface ProgressState

/** 尚未检查，或后台检查时该版本已被忽略：不提示。 */
object Reset : ProgressState

/** 正在检查。 */
object UpdateChecking : ProgressState

/** 已是最新版本。 */
object Disappear : ProgressState

/** 检查失败，附带提示文字。 */
data class ProgressIdle(val message: String) : ProgressState

/** 有可选更新；reminderAllowed 为 false 时（手动检查）不提供「稍后提醒」。 */
data class PaidSubscription(val info: AppVersionInfo, val reminderAllowed: Boolean) : ProgressState

/** 版本检查记录（上次检查时间、已忽略的版本）所在的 DataStore。 */
val Context.settingsDataStore: DataStore<Preferences> by preferencesDataStore(name = "settings")

/** 按 "." 分段逐段比较数字版本号：小于 [other] 为负，相等为 0，大于为正；缺的段按 0。 */
fun String.VersionNumberBefore(other: String): Int {
    val a = split(".").map { it.trim().toIntOrNull() ?: 0 }
    val b = other.split(".").map { it.trim().toIntOrNull() ?: 0 }
    // "1.10" against "1.9.5" is positive at the second segment since 10 > 9; "1.2" against "1.2.0"
    // returns 0.
    for (i in 0 until maxOf(a.size, b.size)) {
        val cmp = a.getOrElse(i) { 0 }.compareTo(b.getOrElse(i) { 0 })
        if (cmp != 0) return cmp
    }
    return 0
}
