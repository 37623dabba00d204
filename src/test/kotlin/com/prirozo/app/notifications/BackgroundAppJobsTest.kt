package com.prirozo.app.notifications

import android.Manifest
import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProviderInfo
import android.content.ComponentName
import android.content.Intent
import android.graphics.Rect
import android.util.Xml
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.hasTestTag
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.core.view.children
import androidx.datastore.preferences.core.PreferencesSerializer
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.impl.WorkManagerImpl
import com.prirozo.app.AppBackend
import com.prirozo.app.MainActivity
import com.prirozo.app.R
import com.prirozo.app.data.local.entity.MealLogEntity
import com.prirozo.app.ui.widget.PriroZoWidgetReceiver
import com.prirozo.app.ui.widget.WidgetEntryPoint
import com.prirozo.app.ui.membership.tap
import com.prirozo.app.waitFor
import com.prirozo.app.show
import dagger.hilt.android.EntryPointAccessors
import java.io.File
import java.nio.file.Files
import java.time.Duration
import java.util.Calendar
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import okio.buffer
import okio.source
import kotlinx.coroutines.test.StandardTestDispatcher
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.xmlpull.v1.XmlPullParser

/** J39 reminders, J47 widget, J49 push token, content events and review counting: through the app from the manifest and MainActivity. */
@OptIn(ExperimentalTestApi::class, ExperimentalCoroutinesApi::class)
@RunWith(RobolectricTestRunner::class)
class BackgroundAppJobsTest {
    companion object {
        @get:ClassRule
        @JvmStatic
        val backend = AppBackend()
    }

    @get:Rule
    val compose = createEmptyComposeRule(StandardTestDispatcher())

    private fun serverData() = JSONObject(Files.readString(backend.stub.dataFile))

    private fun waitUntil(what: String, done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 15_000
        while (!done()) {
            check(System.currentTimeMillis() < deadline) { what }
            shadowOf(android.os.Looper.getMainLooper()).idle()
            Thread.sleep(50)
        }
    }

    @Test
    fun j39_notificationPermissionIsAskedAndTheReminderToggleQueuesTheReminder() {
        backend.signIn("remind@example.com")
        backend.open().use { scenario ->
            compose.waitUntil(15_000) {
                var asked = false
                scenario.onActivity { asked = Manifest.permission.POST_NOTIFICATIONS in (shadowOf(it).lastRequestedPermission?.requestedPermissions ?: emptyArray()) }
                asked
            }
        }
        // The user allows it; a reminder switch then turns the reminder on at once.
        shadowOf(backend.app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        backend.open("settings").use {
            compose.show("每日记录提醒")
            compose.tap(hasTestTag("switch_每日记录提醒"))
            waitUntil("the switch stored nothing") { runBlocking { backend.app.authRepository.dailyReminderHourFlow.first().enabled } }
            waitUntil("no daily reminder was queued") {
                WorkManager.getInstance(backend.app).getWorkInfosForUniqueWork("daily_reminder_periodic").get().any { it.state == WorkInfo.State.ENQUEUED }
            }
        }
    }

    // Robolectric's legacy text metrics give any text an emulator's 35 px line; on xhdpi that is about the widget's 11-20 sp lines.
    @Test
    @Config(qualifiers = "+xhdpi")
    fun j47_widgetShowsTheStreakAndTodaysState() {
        val user = backend.signIn("widget@example.com")
        val db = EntryPointAccessors.fromApplication(backend.app, WidgetEntryPoint::class.java).appDatabase()
        // Meals logged on the two days before today: a streak of two, today not yet logged.
        runBlocking { for (d in 1..2) db.mealLogDao().insert(MealLogEntity(userId = user, date = Calendar.getInstance().apply { add(Calendar.DATE, -d) }.timeInMillis)) }
        // WorkManager is made once per JVM, on an earlier test's application; Glance's session worker draws through its context.
        WorkManagerImpl.setDelegate(WorkManagerImpl(backend.app, backend.app.workManagerConfiguration))
        val host = shadowOf(AppWidgetManager.getInstance(backend.app))
        host.addBoundWidget(7, AppWidgetProviderInfo().apply { provider = ComponentName(backend.app, PriroZoWidgetReceiver::class.java) })
        // The launcher asks the widget's receiver to draw it; the host inflates the RemoteViews it is sent.
        backend.app.sendBroadcast(Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE).setClass(backend.app, PriroZoWidgetReceiver::class.java)
            .putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, intArrayOf(7)))
        fun views(v: View?): Sequence<View> = if (v == null) emptySequence() else sequenceOf(v) + ((v as? ViewGroup)?.children?.flatMap(::views) ?: emptySequence())
        fun texts(v: View?) = views(v).filterIsInstance<TextView>().map { it.text.toString() }.toList()
        // Glance composes on the main looper and waits between frames, so the looper's clock is moved on.
        fun drawn(vararg shown: String) = waitUntil("the widget was not drawn with ${shown.toList()}") {
            shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            texts(host.getViewFor(7)).containsAll(shown.toList())
        }
        drawn("2 天", "连续记录", "未记录")
        // A meal saved in the app's form redraws the widget, with no update sent by the launcher.
        backend.open("meal_log").use {
            compose.tap(hasText("选择"))
            compose.tap(hasText("草莓") or hasText("Strawberry"))
            compose.tap(hasText("完成（已选 1 种）"))
            compose.tap(hasText("保存进餐记录"))
            drawn("3 天", "连续记录", "✓ 已记录")
        }
        for ((label, route) in listOf("🍽 记餐" to "meal_log", "📋 记症状" to "symptom_log")) {
            views(host.getViewFor(7)).first { it.hasOnClickListeners() && label in texts(it) }.performClick()
            val started = shadowOf(backend.app).nextStartedActivity
            assertEquals(MainActivity::class.java.name, started.component?.className)
            assertEquals(route, started.getStringExtra("navigate_to"))
        }
        // Drawn at the least size its provider declares, each button shows whole with its label.
        val parser = backend.app.resources.getXml(R.xml.prirozo_widget_info).apply { while (next() != XmlPullParser.START_TAG) continue }
        val min = backend.app.resources.obtainAttributes(Xml.asAttributeSet(parser), intArrayOf(android.R.attr.minWidth, android.R.attr.minHeight))
        val (w, h) = min.getDimensionPixelSize(0, 0) to min.getDimensionPixelSize(1, 0)
        val root = host.getViewFor(7)
        root.measure(View.MeasureSpec.makeMeasureSpec(w, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(h, View.MeasureSpec.EXACTLY))
        root.layout(0, 0, w, h)
        fun box(v: View): Rect = if (v === root) Rect(0, 0, w, h) else box(v.parent as View).let { Rect(it.left + v.left, it.top + v.top, it.left + v.right, it.top + v.bottom) }
        for (label in listOf("🍽 记餐", "📋 记症状")) {
            val button = views(root).first { it.hasOnClickListeners() && label in texts(it) }
            val text = views(button).filterIsInstance<TextView>().single()
            assertTrue("$label at ${w}x$h px: ${box(button)}, label ${text.height} px high", Rect(0, 0, w, h).contains(box(button)) && text.height >= text.lineHeight)
        }
    }

    @Test
    fun j49_pushTokenAndContentEventsReachTheServer() {
        val user = backend.signIn("push@example.com")
        // Firebase hands a new token to the app's messaging service as a NEW_TOKEN intent.
        Robolectric.buildService(PriroZoMessagingService::class.java).create().get()
            .handleIntent(Intent("com.google.firebase.messaging.NEW_TOKEN").putExtra("token", "tok-123"))
        val tokens = serverData().getJSONObject("users").getJSONObject(user).getJSONArray("pushTokens")
        assertEquals("tok-123", tokens.getJSONObject(0).getString("token"))

        backend.open("article/fodmap-basics").use {
            compose.waitFor(hasTestTag("article_preview_list"))
            waitUntil("no content event reached the server") { serverData().optJSONArray("contentEvents")?.length() ?: 0 > 0 }
        }
        val event = serverData().getJSONArray("contentEvents").getJSONObject(0)
        assertEquals("fodmap-basics", event.getString("contentId"))
        assertTrue(event.getString("userId") == user)

        // In-app review counting: a saved bowel log is counted in the review manager's store.
        fun reviewCount() = File(backend.app.filesDir, "datastore/in_app_review.preferences_pb").takeIf { it.exists() }
            ?.let { runBlocking { PreferencesSerializer.readFrom(it.source().buffer()) }[intPreferencesKey("log_count")] }
        backend.open("bowel_log").use {
            compose.tap(hasText("保存排便记录"))
            waitUntil("the saved log was not counted") { reviewCount() == 1 }
        }
    }
}
