package com.prirozo.app.ui.widget

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.glance.GlanceModifier
import androidx.glance.action.ActionParameters
import androidx.glance.action.actionParametersOf
import androidx.glance.action.actionStartActivity
import androidx.glance.action.clickable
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
import androidx.glance.text.FontWeight
import androidx.glance.text.Text
import androidx.glance.text.TextAlign
import androidx.glance.text.TextStyle
import androidx.glance.unit.ColorProvider
import app.i18n.Localizer
import com.prirozo.app.MainActivity

/**
 * The widget only reads these keys, so the writer of the Glance state must use the same key names
 * and types.
 */
val KEY_STREAK = intPreferencesKey("widget_streak")
/**
 * This key holds a string flag rather than a boolean, so whatever writes it must store "yes" for
 * the logged state to show.
 */
val KEY_TODAY_LOGGED = stringPreferencesKey("widget_today_logged")

/** Action key for deep-link navigation into the app. */
val deepLinkKey = ActionParameters.Key<String>("navigate_to")

/**
 * Glance small home-screen widget showing the current logging streak and today's status,
 * with quick-log buttons (记餐 / 记症状).
 *
 * The widget reads precomputed values from its Glance state (backed by Preferences
 * keys KEY_STREAK and KEY_TODAY_LOGGED).
 */
@Composable
private fun WidgetContent() {
    // Values come from the widget's stored Glance state, so nothing is computed here; the widget
    // changes only when that state changes.
    val prefs = currentState<Preferences>()
    // A missing streak reads as 0, which selects the "今日开始" layout; negative values take that
    // branch too.
    val streak = prefs[KEY_STREAK] ?: 0
    // Only the exact string "yes" counts as logged; a missing key or any other value shows the
    // grey "未记录" pill.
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
                // The same streak > 0 test picks the icon, the main text, its size and the caption
                // below; change all four together so they stay consistent.
                Text(
                    text = if (streak > 0) "🔥" else "📅",
                    style = TextStyle(fontSize = 22.sp)
                )
                Spacer(GlanceModifier.width(6.dp))
                Column {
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
                // The route string is passed to MainActivity as an action parameter under
                // deepLinkKey; renaming either the key or "meal_log" changes what the activity
                // receives.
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
                // Both buttons use defaultWeight, so they split the width left after this 8 dp gap
                // equally.
                Spacer(GlanceModifier.width(8.dp))
                // Same launch as the meal button, but with the "symptom_log" route; the darker
                // background tells the two buttons apart.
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
