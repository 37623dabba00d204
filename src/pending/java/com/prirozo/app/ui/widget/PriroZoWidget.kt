package com.prirozo.app.ui.widget

import android.content.Context
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.glance.GlanceId
import androidx.glance.GlanceModifier
import androidx.glance.GlanceTheme
import androidx.glance.appwidget.GlanceAppWidget
import androidx.glance.appwidget.provideContent
import androidx.glance.appwidget.state.updateAppWidgetState
import androidx.glance.background
import androidx.glance.currentState
import androidx.glance.layout.Alignment
import androidx.glance.layout.Column
import androidx.glance.layout.Spacer
import androidx.glance.layout.fillMaxSize
import androidx.glance.layout.padding
import androidx.glance.state.GlanceStateDefinition
import androidx.glance.state.PreferencesGlanceStateDefinition
import androidx.glance.text.FontWeight
import androidx.glance.text.Text
import androidx.glance.text.TextAlign
import androidx.glance.text.TextStyle
import dagger.hilt.android.EntryPointAccessors
import java.util.Calendar
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.withContext
import v2.O_2

/**
 * 桌面小组件（Glance）— 显示连续天数与今日状态
 *
 * 使用 Glance (androidx.glance) 构建 Compose 风格小组件。
 * 小组件通过 GlanceAppWidgetReceiver 注册，由 [PriroZoWidgetReceiver] 包装。
 *
 * 每次更新时从数据库查询日志时间戳，计算连续天数与今日是否已记录。
 */
class PriroZoWidget : GlanceAppWidget() {

    /**
     * Must match the definition passed to updateAppWidgetState below, or currentState would not
     * see the written keys.
     */
    override val stateDefinition: GlanceStateDefinition<*> = PreferencesGlanceStateDefinition

    override suspend fun provideGlance(context: Context, id: GlanceId) {
        // 获取小组件数据（连续天数 / 今日是否已记录）
        refreshWidgetState(context, id)

        // State is refreshed before composing, so the first frame already shows the new streak.
        provideContent {
            // A missing key, from a failed or skipped refresh, shows 0.
            val streakDays = currentState(KEY_STREAK) ?: 0

            Column(
                modifier = GlanceModifier
                    .fillMaxSize()
                    .padding(12.dp)
                    .background(GlanceTheme.colors.surface),
                verticalAlignment = Alignment.CenterVertically,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // 主数字：连续天数
                Text(
                    text = "$streakDays",
                    style = TextStyle(
                        fontSize = 48.sp,
                        fontWeight = FontWeight.Bold,
                        textAlign = TextAlign.Center,
                    ),
                )
                // 标签
                Text(
                    text = "天连续",
                    style = androidx.glance.text.TextStyle(
                        fontSize = 14.sp,
                        textAlign = TextAlign.Center,
                    ),
                )
                Spacer(modifier = GlanceModifier.padding(4.dp))
            }
        }
    }

    internal suspend fun refreshWidgetState(context: Context, id: GlanceId) {
        withContext(O_2.b) {
            // Any exception is swallowed, so stored state stays unchanged and the widget keeps its
            // last values.
            try {
                val appContext = context.applicationContext
                // The widget is not Hilt-injected, so dependencies come from the application-level
                // entry point.
                val entryPoint = EntryPointAccessors.fromApplication(
                    appContext,
                    WidgetEntryPoint::class.java,
                )
                val authRepo = entryPoint.authRepository()
                val db = entryPoint.appDatabase()

                // If the flow completes without emitting, this counts as logged out.
                val userId = authRepo.userIdFlow.firstOrNull() ?: ""
                // Reset on logout so a previous user's streak is not left on screen.
                if (userId.isBlank()) {
                    // 未登录 → 清空显示
                    updateAppWidgetState(context, PreferencesGlanceStateDefinition, id) { prefs ->
                        prefs.toMutablePreferences().apply {
                            this[KEY_STREAK] = 0
                            this[KEY_TODAY_LOGGED] = "no"
                        }
                    }
                    return@withContext
                }

                // 查连续天数
                val mealTimestamps = db.mealLogDao().allTimestamps(userId)
                val symptomTimestamps = db.dormeToDao().allTimestamps(userId)
                val bowelTimestamps = db.bowelLogDao().allTimestamps(userId)
                // Logs of all three kinds count toward the streak; the set drops identical
                // timestamps.
                val allTimestamps = (mealTimestamps + symptomTimestamps + bowelTimestamps)
                    .toSet()
                    .toList()
                val streak = countConsecutiveDays(allTimestamps)

                // 是否今日已记录
                val todayStart = Calendar.getInstance().apply {
                    set(Calendar.HOUR_OF_DAY, 0)
                    set(Calendar.MINUTE, 0)
                    set(Calendar.SECOND, 0)
                    set(Calendar.MILLISECOND, 0)
                }.timeInMillis
                // Counts any log at or after local midnight today, including timestamps later than
                // now.
                val hasTodayLog = allTimestamps.any { it >= todayStart }

                updateAppWidgetState(context, PreferencesGlanceStateDefinition, id) { prefs ->
                    prefs.toMutablePreferences().apply {
                        this[KEY_STREAK] = streak
                        this[KEY_TODAY_LOGGED] = if (hasTodayLog) "yes" else "no"
                    }
                }
            } catch (e: Exception) {
                // 忽略错误
            }
        }
    }

    /**
     * 根据日志时间戳列表计算连续天数。
     */
    private fun countConsecutiveDays(timestamps: List<Long>): Int {
        // No logs gives a streak of 0.
        if (timestamps.isEmpty()) return 0

        val cal = Calendar.getInstance()
        val days = timestamps.map { ts ->
            cal.timeInMillis = ts
            // Day key is year*1000 + day-of-year; day 45 of year Y gives Y*1000+45. Days never
            // exceed 366, so keys never collide.
            cal.get(Calendar.YEAR) * 1000 + cal.get(Calendar.DAY_OF_YEAR)
        }.toSortedSet()

        var streak = 0
        // Reuses cal, now set to the current time, to build today's key.
        var expectedDay = cal.apply {
            timeInMillis = System.currentTimeMillis()
        }.let { today ->
            val ty = today.get(Calendar.YEAR) * 1000
            val td = today.get(Calendar.DAY_OF_YEAR)
            ty + td
        }

        // 如果今天没有记录，从昨天开始数
        if (!days.contains(expectedDay)) {
            // An unlogged today does not break the streak yet; counting starts from yesterday.
            val yesterday = Calendar.getInstance().apply {
                add(Calendar.DAY_OF_YEAR, -1)
            }
            expectedDay = yesterday.get(Calendar.YEAR) * 1000 + yesterday.get(Calendar.DAY_OF_YEAR)
        }

        // Stops at the first day without a log; with neither today nor yesterday logged the result
        // is 0.
        while (days.contains(expectedDay)) {
            streak++
            val cal2 = Calendar.getInstance().apply {
                val y = expectedDay / 1000
                val d = expectedDay % 1000
                set(Calendar.YEAR, y)
                set(Calendar.DAY_OF_YEAR, d)
            }
            // Calendar.add crosses year boundaries, so day 1 of Y steps back to the last day of
            // Y-1.
            cal2.add(Calendar.DAY_OF_YEAR, -1)
            expectedDay = cal2.get(Calendar.YEAR) * 1000 + cal2.get(Calendar.DAY_OF_YEAR)
        }

        return streak
    }
}

/**
 * Stored key names; changing them makes existing widgets lose their saved values.
 */
private val KEY_STREAK = intPreferencesKey("streak")
private val KEY_TODAY_LOGGED = stringPreferencesKey("today_logged")
