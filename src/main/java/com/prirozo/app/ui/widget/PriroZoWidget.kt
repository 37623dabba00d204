/*
 * Builds a Glance home-screen widget that shows how many consecutive days the signed-in user has
 * logged and whether anything was logged today. Each provideGlance call first runs
 * refreshWidgetState on the IO dispatcher, which reads timestamps from three DAOs through a Hilt
 * entry point, derives the streak with countConsecutiveDays and writes both results into the
 * widget's Preferences state under KEY_STREAK and KEY_TODAY_LOGGED. WidgetContent reads only those
 * two keys, so the composable never touches the database, and its two buttons open MainActivity
 * with a deepLinkKey value.
 */
package com.prirozo.app.ui.widget

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.glance.GlanceId
import androidx.glance.GlanceModifier
import androidx.glance.action.ActionParameters
import androidx.glance.action.actionParametersOf
import androidx.glance.action.actionStartActivity
import androidx.glance.action.clickable
import androidx.glance.appwidget.GlanceAppWidget
import androidx.glance.appwidget.provideContent
import androidx.glance.appwidget.state.updateAppWidgetState
import androidx.glance.background
import androidx.glance.currentState
import androidx.glance.layout.Alignment
import androidx.glance.layout.Box
import androidx.glance.layout.Column
import androidx.glance.layout.Row
import androidx.glance.layout.Spacer
import androidx.glance.layout.fillMaxSize
import androidx.glance.layout.fillMaxWidth
import androidx.glance.layout.height
import androidx.glance.layout.padding
import androidx.glance.layout.width
import androidx.glance.state.GlanceStateDefinition
import androidx.glance.state.PreferencesGlanceStateDefinition
import androidx.glance.text.FontWeight
import androidx.glance.text.Text
import androidx.glance.text.TextAlign
import androidx.glance.text.TextStyle
import androidx.glance.unit.ColorProvider
import app.i18n.Localizer
import com.prirozo.app.MainActivity
import dagger.hilt.android.EntryPointAccessors
import java.util.Calendar
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.withContext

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
     * Each widget id gets its own Preferences store; refreshWidgetState writes through this same
     * definition and WidgetContent reads it with currentState, so the three must stay in step.
     */
    override val stateDefinition: GlanceStateDefinition<*> = PreferencesGlanceStateDefinition

    /**
     * The refresh runs before provideContent so the first composition already sees the new streak
     * and today flag rather than the values from the previous update.
     */
    override suspend fun provideGlance(context: Context, id: GlanceId) {
        // 获取小组件数据（连续天数 / 今日是否已记录）
        refreshWidgetState(context, id)
        // The running session read the stored state before this call: update() only asks it to read it again.
        update(context, id)

        // Glance recomposes WidgetContent whenever the stored Preferences change, so later writes
        // to the two keys show up without rebuilding this block.
        provideContent {
            WidgetContent()
        }
    }

    internal suspend fun refreshWidgetState(context: Context, id: GlanceId) {
        // Database queries and the DataStore write both happen on the IO dispatcher, off the
        // thread that drives the widget session.
        withContext(Dispatchers.IO) {
            try {
                val appContext = context.applicationContext
                // PriroZoWidgetReceiver builds this widget with a plain constructor, so
                // dependencies are pulled from the application-level Hilt entry point instead of
                // being injected.
                val entryPoint = EntryPointAccessors.fromApplication(
                    appContext,
                    WidgetEntryPoint::class.java,
                )
                val authRepo = entryPoint.authRepository()
                val db = entryPoint.appDatabase()

                // firstOrNull takes just the current value and stops collecting; a flow that ends
                // without emitting falls through to the signed-out branch.
                val userId = authRepo.userIdFlow.firstOrNull() ?: ""
                // A signed-out state still writes both keys, so the widget shows the zero-streak,
                // not-logged layout instead of the last user's numbers.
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
                // Merging the three sources means a single log of any kind counts for its day; the
                // set drops identical millisecond values, though countConsecutiveDays collapses
                // each day to one key anyway.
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
                // todayStart is local midnight in the device's default time zone, so any timestamp
                // from midnight onward, including ones later than now, marks today as logged.
                val hasTodayLog = allTimestamps.any { it >= todayStart }

                // Both keys are written in one edit so the composable never sees a new streak
                // paired with an old today flag.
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
        // With no timestamps the loop below would also yield 0; this only skips building
        // calendars.
        if (timestamps.isEmpty()) return 0

        val cal = Calendar.getInstance()
        // Each timestamp becomes a day key of year times 1000 plus day of year, e.g. year 7 day 45
        // gives 7045; since a day of year never exceeds 366, keys never collide and sort in
        // calendar order. The same Calendar is reused for every conversion.
        val days = timestamps.map { ts ->
            cal.timeInMillis = ts
            cal.get(Calendar.YEAR) * 1000 + cal.get(Calendar.DAY_OF_YEAR)
        }.toSortedSet()

        var streak = 0
        // The shared Calendar is moved to the current time to build today's key in the same
        // format.
        var expectedDay = cal.apply {
            timeInMillis = System.currentTimeMillis()
        }.let { today ->
            val ty = today.get(Calendar.YEAR) * 1000
            val td = today.get(Calendar.DAY_OF_YEAR)
            ty + td
        }

        // 如果今天没有记录，从昨天开始数
        if (!days.contains(expectedDay)) {
            val yesterday = Calendar.getInstance().apply {
                add(Calendar.DAY_OF_YEAR, -1)
            }
            expectedDay = yesterday.get(Calendar.YEAR) * 1000 + yesterday.get(Calendar.DAY_OF_YEAR)
        }

        // Walks backwards one day at a time until a day without a log; e.g. keys 7010, 7009 and
        // 7008 with today 7010 give a streak of 3, stopping at 7007.
        while (days.contains(expectedDay)) {
            streak++
            val cal2 = Calendar.getInstance().apply {
                val y = expectedDay / 1000
                val d = expectedDay % 1000
                set(Calendar.YEAR, y)
                set(Calendar.DAY_OF_YEAR, d)
            }
            // The step back goes through Calendar rather than subtracting 1 from the key, so day 1
            // of a year becomes the last day of the previous year, 365 or 366, instead of day 0.
            cal2.add(Calendar.DAY_OF_YEAR, -1)
            expectedDay = cal2.get(Calendar.YEAR) * 1000 + cal2.get(Calendar.DAY_OF_YEAR)
        }

        return streak
    }
}

/**
 * Both keys are shared between the writes in refreshWidgetState and the reads in WidgetContent;
 * renaming one without the other leaves the widget on its defaults.
 */
private val KEY_STREAK = intPreferencesKey("streak")
private val KEY_TODAY_LOGGED = stringPreferencesKey("today_logged")

/** Action key for deep-link navigation into the app. */
val deepLinkKey = ActionParameters.Key<String>("navigate_to")

/**
 * Glance small home-screen widget showing the current logging streak and today's status,
 * with quick-log buttons (记餐 / 记症状).
 *
 * The widget reads precomputed values from its Glance state (backed by Preferences
 * keys KEY_STREAK and KEY_TODAY_LOGGED).
 */
/** WidgetContent's restart block (ScreenContentLambda id 2 runs it with the flags it captured). */
@Composable
fun recomposeWidgetContent(changedFlags: Int): Any = WidgetContent()

@Composable
private fun WidgetContent() {
    // A store that has never been written has neither key, so the widget falls back to a zero
    // streak and not logged.
    val prefs = currentState<Preferences>()
    val streak = prefs[KEY_STREAK] ?: 0
    // Only the exact string "yes" counts as logged; a missing key or "no" both read as false.
    val todayLogged = (prefs[KEY_TODAY_LOGGED] == "yes")

    // --- Sage palette via ColorProvider ---
    val primary = ColorProvider(Color(0xFF456655))   // sage
    val primaryDim = ColorProvider(Color(0xFF395A4A)) // darker sage
    val primaryLight = ColorProvider(Color(0xFFC6EBD6)) // sage light
    val white = ColorProvider(Color.White)
    val surface = ColorProvider(Color(0xFFF9FAF8))    // off-white
    val onSurface = ColorProvider(Color(0xFF2E3432))  // dark text
    val onMuted = ColorProvider(Color(0xFF5A605E))     // muted grey

    Box(
        modifier = GlanceModifier
            .fillMaxSize()
            .background(surface)
            .padding(0.dp),
        contentAlignment = Alignment.Center
    ) {
        Column(
            modifier = GlanceModifier.fillMaxSize().padding(12.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // --- Top row: app label ---
            Row(
                modifier = GlanceModifier.fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    Localizer.localize("🌿 肠自在"),
                    style = TextStyle(
                        color = primary,
                        fontSize = 11.sp,
                        fontWeight = FontWeight.Bold
                    )
                )
            }

            Spacer(modifier = GlanceModifier.height(8.dp))

            // --- Streak row: fire icon + streak number ---
            Row(
                modifier = GlanceModifier.fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // A positive streak shows the fire icon and a larger count; zero switches the
                // icon, the two text lines and the font size to the start prompt.
                Text(
                    text = if (streak > 0) "🔥" else "📅",
                    style = TextStyle(fontSize = 22.sp)
                )
                Spacer(GlanceModifier.width(6.dp))
                Column {
                    // The streak number is passed to Localizer.localize as an argument for the {0}
                    // placeholder rather than being joined into the string.
                    Text(
                        text = if (streak > 0) Localizer.localize("{0} 天", streak) else Localizer.localize("今日开始"),
                        style = TextStyle(
                            color = onSurface,
                            fontSize = if (streak > 0) 20.sp else 14.sp,
                            fontWeight = FontWeight.Bold
                        )
                    )
                    Text(
                        text = if (streak > 0) Localizer.localize("连续记录") else Localizer.localize("还没有记录"),
                        style = TextStyle(
                            color = onMuted,
                            fontSize = 11.sp
                        )
                    )
                }
                // Push today's status to right
                Spacer(GlanceModifier.defaultWeight())
                // Status pill
                Box(
                    modifier = GlanceModifier
                        .background(
                            if (todayLogged) primaryLight else ColorProvider(Color(0xFFEEEEEE))
                        )
                        .padding(horizontal = 8.dp, vertical = 4.dp),
                    contentAlignment = Alignment.Center
                ) {
                    // The pill background and text colour both follow todayLogged, matching the
                    // light sage background to the primary text.
                    Text(
                        text = if (todayLogged) Localizer.localize("✓ 已记录") else Localizer.localize("未记录"),
                        style = TextStyle(
                            color = if (todayLogged) primary else onMuted,
                            fontSize = 10.sp,
                            fontWeight = FontWeight.Medium
                        )
                    )
                }
            }

            Spacer(modifier = GlanceModifier.height(10.dp))

            // --- Bottom row: two quick-log buttons ---
            Row(
                modifier = GlanceModifier.fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Both buttons use defaultWeight, so they split the row width equally around the 8
                // dp spacer.
                Box(
                    modifier = GlanceModifier
                        .defaultWeight()
                        .background(primary)
                        .padding(vertical = 8.dp)
                        .clickable(
                            actionStartActivity<MainActivity>(
                                actionParametersOf(deepLinkKey to "meal_log")
                            )
                        ),
                    contentAlignment = Alignment.Center
                ) {
                    Text(
                        Localizer.localize("🍽 记餐"),
                        style = TextStyle(
                            color = white,
                            fontSize = 12.sp,
                            fontWeight = FontWeight.Medium,
                            textAlign = TextAlign.Center
                        )
                    )
                }
                Spacer(GlanceModifier.width(8.dp))
                Box(
                    modifier = GlanceModifier
                        .defaultWeight()
                        .background(primaryDim)
                        .padding(vertical = 8.dp)
                        .clickable(
                            actionStartActivity<MainActivity>(
                                actionParametersOf(deepLinkKey to "symptom_log")
                            )
                        ),
                    contentAlignment = Alignment.Center
                ) {
                    Text(
                        Localizer.localize("📋 记症状"),
                        style = TextStyle(
                            color = white,
                            fontSize = 12.sp,
                            fontWeight = FontWeight.Medium,
                            textAlign = TextAlign.Center
                        )
                    )
                }
            }
        }
    }
}
