package com.prirozo.app.logs

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.assertCountEquals
import androidx.compose.ui.test.hasContentDescriptionExactly
import androidx.compose.ui.test.hasScrollToNodeAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.swipeLeft
import androidx.compose.ui.test.hasProgressBarRangeInfo
import androidx.compose.ui.semantics.ProgressBarRangeInfo
import com.prirozo.app.AppBackend
import com.prirozo.app.ApplicationComponentImpl
import com.prirozo.app.ui.logging.MealDashboardViewModel
import com.prirozo.app.waitFor
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.test.StandardTestDispatcher
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** J12-J17 and J21 through MainActivity, the app's own view models, repositories and Room, against the backend stand-in. */
@OptIn(ExperimentalTestApi::class, ExperimentalCoroutinesApi::class)
@RunWith(RobolectricTestRunner::class)
// A tall screen, so the forms and lists are composed whole.
@Config(qualifiers = "+w400dp-h2000dp")
class LogsJobsTest {
    companion object {
        @get:ClassRule
        @JvmStatic
        val backend = AppBackend()
        const val DAY = 24L * 60 * 60 * 1000
    }

    @get:Rule
    val compose = createEmptyComposeRule(StandardTestDispatcher())

    private val repo get() = (backend.app.generatedComponent() as ApplicationComponentImpl).loggingRepositoryProvider.get()
    private val now = System.currentTimeMillis()

    /** Waits until [check] holds for the signed-in user's rows in Room. */
    private fun <T> waitForRows(read: suspend () -> T, check: (T) -> Boolean): T {
        var last = runBlocking { read() }
        // The save resumes on the main looper, which runs while the app idles.
        compose.waitUntil(15_000) { compose.waitForIdle(); last = runBlocking { read() }; check(last) }
        return last
    }

    /** Picks a food in the meal form's picker by its name, which follows the app's language; [selected] foods are then chosen. */
    private fun pickFood(english: String, chinese: String, selected: Int) {
        compose.waitFor(hasText("选择"))
        compose.onNodeWithText("选择").performClick()
        val food = hasText(english) or hasText(chinese)
        compose.waitFor(food)
        compose.onNode(food).performClick()
        // The picker keeps food ids, as every reader of a meal's foods does.
        compose.onNode(hasText("完成（已选 $selected 种）") or hasText("Done ($selected selected)")).performClick()
    }

    /** J12: today shows the day's meal slots; a tap on an empty slot logs it with a quick FODMAP level. */
    @Test
    fun j12_todayQuickLogsAMeal() {
        val uid = backend.signIn("ann@example.com")
        backend.open().use {
            compose.waitFor(hasText("今日饮食"))
            // With no plan started yet, the tip card asks to start logging instead of staying empty.
            compose.waitFor(hasText("可以先记录饮食和症状，慢慢观察自己的规律。"))
            compose.onNodeWithText("今日饮食").performScrollTo()
            compose.onNodeWithText("0/3").assertExists()
            compose.onNodeWithText("午餐").performClick()
            compose.onNodeWithText("低 FODMAP").performClick()
            compose.waitFor(hasText("1/3"))
            // The meal logged after today opened counts for the streak.
            compose.waitFor(hasText("连续 1 天"))
            val meal = waitForRows({ repo.getAllMealLogs(uid) }) { it.size == 1 }.single()
            assertEquals("午餐" to "low", meal.mealType to meal.quickLevel)
        }
    }

    /** J12: in week 5 of elimination the phase card asks for a review; its confirm dialog's 确定 enters the challenge phase. */
    @Test
    fun j12_phaseCardConfirmEntersTheChallenge() {
        backend.signIn("cal@example.com")
        val graph = backend.app.generatedComponent() as ApplicationComponentImpl
        val challenge = graph.challengeRepositoryProvider.get()
        runBlocking { challenge.startUnified84Days(graph.authRepositoryProvider.get().getStoredSession()!!, now - 29 * DAY) }
        backend.open().use {
            compose.waitFor(hasText("进入挑战期"))
            compose.onNodeWithText("进入挑战期").performScrollTo().performClick()
            compose.onNodeWithText("确定").performClick()
            compose.waitUntil(15_000) { compose.waitForIdle(); runBlocking { challenge.currentPhase.first() } == "challenge" }
        }
    }

    /** The free-record limit: with seven other days recorded, a quick meal today is refused and today opens the paywall. */
    @Test
    fun j12_quickMealOverTheFreeLimitOpensThePaywall() {
        val uid = backend.signIn("ben@example.com")
        runBlocking { for (i in 1..7) repo.insertBowelLog(uid, now - (i + 1) * DAY, 4, 0, false, null) }
        backend.open().use {
            compose.waitFor(hasText("今日饮食"))
            compose.onNodeWithText("今日饮食").performScrollTo()
            compose.onNodeWithText("晚餐").performClick()
            compose.onNodeWithText("高 FODMAP").performClick()
            compose.waitFor(hasText("会员中心"))
            assertEquals(emptyList<Any>(), runBlocking { repo.getAllMealLogs(uid) })
        }
    }

    /** J13: a new meal, then its edit. */
    @Test
    fun j13_mealIsLoggedThenEdited() {
        val uid = backend.signIn("cat@example.com")
        backend.open("meal_log").use {
            // The type first: a new type starts the plain form again.
            compose.waitFor(hasText("午餐"))
            compose.onNodeWithText("午餐").performClick()
            pickFood("Strawberry", "草莓", selected = 1)
            compose.onNodeWithText("⚠️ 中 FODMAP").performClick()
            compose.onNodeWithText("保存进餐记录").performClick()
            val saved = waitForRows({ repo.getAllMealLogs(uid) }) { it.size == 1 }.single()
            assertEquals(listOf("午餐", "mid"), listOf(saved.mealType, saved.quickLevel))
            assertEquals("strawberry", saved.foodIds)
        }
        // The saved meal opens for editing by its id.
        val meal = runBlocking { repo.getAllMealLogs(uid) }.single()
        backend.open("meal_log?editId=${meal.id}").use {
            compose.waitFor(hasText(meal.foodIds))
            compose.onNodeWithText("❌ 高 FODMAP").performClick()
            compose.onNodeWithText("更新餐食记录").performClick()
            val edited = waitForRows({ repo.getAllMealLogs(uid) }) { it.singleOrNull()?.quickLevel == "high" }.single()
            assertEquals(meal.id, edited.id)
        }
    }

    /** A meal saved with no FODMAP level picked keeps none: it is not counted as low FODMAP. The plain form then reopens on it, and 午餐 on today's lunch. */
    @Test
    fun j13_mealWithoutALevelIsStoredWithoutOne() {
        val uid = backend.signIn("cal@example.com")
        backend.open("meal_log").use {
            pickFood("Strawberry", "草莓", selected = 1)
            compose.onNodeWithText("保存进餐记录").performClick()
            val saved = waitForRows({ repo.getAllMealLogs(uid) }) { it.size == 1 }.single()
            // "meal_log" takes the prefill route's defaults, an empty text and level: no level is set, not low.
            assertTrue(saved.quickLevel.isNullOrEmpty())
        }
        runBlocking { repo.upsertMealLog(null, uid, "午餐", now, listOf("rice", "chicken"), "米饭鸡肉", "一盘", "mid") }
        // Reopened plain, the form starts from today's 早餐; 午餐 then shows today's lunch, and a food added is saved in its row.
        backend.open("meal_log").use {
            compose.waitFor(hasText("strawberry"))
            compose.onNodeWithText("午餐").performClick()
            compose.waitFor(hasText("rice"))
            compose.onNodeWithText("strawberry").assertDoesNotExist()
            compose.onNodeWithText("一盘").assertExists()
            pickFood("Banana", "香蕉", selected = 3)
            compose.onNodeWithText("保存进餐记录").performClick()
            val rows = waitForRows({ repo.getAllMealLogs(uid) }) { rows -> rows.any { "banana" in it.foodIds } }
            assertEquals(setOf("早餐" to "strawberry", "午餐" to "rice,chicken,banana"), rows.map { it.mealType to it.foodIds }.toSet())
        }
    }

    /** J14: a symptom entry with its sliders and note. */
    @Test
    fun j14_symptomIsLogged() {
        val uid = backend.signIn("dan@example.com")
        backend.open("symptom_log").use {
            compose.waitFor(hasText("症状追踪"))
            compose.onAllNodes(hasProgressBarRangeInfo(ProgressBarRangeInfo(0f, 0f..10f, 9))).onFirst()
                .performSemanticsAction(SemanticsActions.SetProgress) { it(6f) }
            compose.onNode(hasSetTextAction()).performTextInput("after lunch")
            compose.onNodeWithText("保存症状记录").performClick()
            val entry = waitForRows({ repo.getAllSymptomLogs(uid) }) { it.size == 1 }.single()
            assertEquals(6 to "after lunch", entry.bloating to entry.notes)
        }
        // Reopened without an editId, the form starts from today's entry, and saving updates that one row.
        backend.open("symptom_log").use {
            compose.waitFor(hasText("正在编辑今天已有的记录"))
            compose.onNodeWithText("6 / 10").assertExists()
            compose.onAllNodes(hasProgressBarRangeInfo(ProgressBarRangeInfo(0f, 0f..10f, 9))).onFirst()
                .performSemanticsAction(SemanticsActions.SetProgress) { it(3f) }
            compose.onNodeWithText("更新记录").performClick()
            val rows = waitForRows({ repo.getAllSymptomLogs(uid) }) { rows -> rows.any { it.pain == 3 } }
            assertEquals(listOf(Triple(6, 3, "after lunch")), rows.map { Triple(it.bloating, it.pain, it.notes) })
        }
    }

    /** J15: a bowel entry keeps its Bristol type, urgency and blood flag. */
    @Test
    fun j15_bowelEntryIsLogged() {
        val uid = backend.signIn("eve@example.com")
        backend.open("bowel_log").use {
            compose.waitFor(hasText("Bristol 大便分型"))
            compose.onNodeWithText("糊状").performClick()
            compose.onNodeWithText("明显").performClick()
            compose.onNode(isToggleable()).performClick()
            compose.onNodeWithText("保存排便记录").performClick()
            val entry = waitForRows({ repo.getAllBowelLogs(uid) }) { it.size == 1 }.single()
            assertEquals(listOf(6, 2), listOf(entry.bristolType, entry.urgency))
            assertTrue(entry.bloodPresent)
        }
    }

    /** J16: the bottom bar's centre button opens the log hub sheet, which counts today's records and opens a log form. */
    @Test
    fun j16_logHubCountsTodayAndOpensAForm() {
        val uid = backend.signIn("fay@example.com")
        runBlocking {
            repo.upsertMealLog(null, uid, "早餐", now, listOf("oats"), null, null, "low")
            repo.insertBowelLog(uid, now, 4, 0, false, null)
            repo.insertBowelLog(uid, now - 3 * DAY, 4, 0, false, null)
        }
        backend.open("today").use {
            compose.waitFor(hasContentDescriptionExactly("记录"))
            compose.onNode(hasContentDescriptionExactly("记录")).performClick()
            compose.waitFor(hasText("今日 2/3"))
            compose.onNodeWithText("1 排便").assertExists()
            // Today behind the sheet has a symptom tile of its own; the sheet is composed last.
            compose.onAllNodesWithText("记录症状").onLast().performClick()
            compose.waitFor(hasText("症状追踪"))
        }
    }

    /** J17: history groups by day; a swipe deletes an entry, a tap opens it for editing. */
    @Test
    fun j17_historySwipesToDeleteAndTapsToEdit() {
        val uid = backend.signIn("gil@example.com")
        runBlocking {
            repo.upsertMealLog(null, uid, "午餐", now - 2 * DAY, listOf("rice"), "at work", null, "low")
            repo.insertBowelLog(uid, now, 5, 1, false, null)
        }
        backend.open("log_history").use {
            compose.waitFor(hasText("Bristol 5 型"))
            compose.onAllNodesWithText("餐").assertCountEquals(1)
            compose.onNodeWithText("· at work", substring = true).performTouchInput { swipeLeft() }
            waitForRows({ repo.getAllMealLogs(uid) }) { it.isEmpty() }
            compose.onNodeWithText("Bristol 5 型").performClick()
            compose.waitFor(hasText("编辑排便记录"))
        }
    }

    /** J21: the dashboard sums up the meals, lists the day's meals and deletes one. */
    @Test
    fun j21_mealDashboardSummarisesAndDeletes() {
        val uid = backend.signIn("hal@example.com")
        runBlocking {
            repo.upsertMealLog(null, uid, "早餐", now, listOf("oats"), null, null, "low")
            repo.upsertMealLog(null, uid, "晚餐", now, listOf("onion"), null, null, "high")
        }
        backend.open("meal_dashboard").use {
            compose.waitFor(hasText("50%"))
            compose.onNodeWithText("查看详情").performClick()
            compose.onNodeWithText("餐段分布").assertExists()
            // Seven bars, each labelled with its own weekday, oldest first and today last.
            val week = (6 downTo 0).map { SimpleDateFormat("E", Locale.CHINA).format(Date(MealDashboardViewModel.shiftDay(now, -it))) }
            val xs = week.map { compose.onNodeWithText(it).fetchSemanticsNode().positionInRoot.x }
            assertEquals(xs.sorted(), xs)
            // The second meal card's remove button, then the confirmation.
            compose.onAllNodes(hasContentDescriptionExactly("刪除這餐"))[1].performClick()
            compose.onNodeWithText("删除").performClick()
            val left = waitForRows({ repo.getAllMealLogs(uid) }) { it.size == 1 }.single()
            assertEquals("早餐", left.mealType)
        }
    }
}
