package com.prirozo.app.ui.challenge

import android.app.Application
import android.content.Context
import android.content.ComponentName
import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.test.core.app.ActivityScenario
import app.ui.challenge.ChallengeHistoryScreen
import app.ui.challenge.ChallengeScreen
import androidx.compose.ui.test.hasScrollAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.onAllNodesWithText
import androidx.test.core.app.ApplicationProvider
import com.prirozo.app.data.StubServer
import com.prirozo.app.data.local.AppDatabase
import com.prirozo.app.data.repository.AuthRepository
import com.prirozo.app.data.repository.ChallengeRepository
import com.prirozo.app.data.repository.LoggingRepository
import com.prirozo.app.data.repository.MembershipRepository
import com.prirozo.app.data.repository.SessionManager
import com.prirozo.app.di.AppModule
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.ClassRule
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** J28 (reintroduction challenge) and J29 (its history) through the real view models and repositories. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ChallengeJobsTest {
    companion object {
        @get:ClassRule
        @JvmStatic
        val stub = StubServer()
    }

    @get:Rule
    val compose = createEmptyComposeRule()

    private val context: Context = ApplicationProvider.getApplicationContext()
    private lateinit var db: AppDatabase
    private lateinit var auth: AuthRepository
    private lateinit var challenge: ChallengeRepository
    private lateinit var logging: LoggingRepository

    @Before
    fun setUp() = runBlocking {
        System.setProperty("prirozo.api.base_url", stub.baseUrl)
        val api = AppModule.provideApiService(AppModule.provideRetrofit(AppModule.provideOkHttp(SessionManager()), AppModule.provideJson()))
        db = AppModule.provideAppDatabase(context)
        auth = AuthRepository(api, context)
        val email = "cy${System.nanoTime()}@example.com"
        auth.sendEmailCode(email, "register").getOrThrow()
        auth.registerEmail(email, stub.codeFor(email), null, "Cy", "secret1").getOrThrow()
        challenge = ChallengeRepository(context, auth)
        logging = LoggingRepository(db.mealLogDao(), db.dormeToDao(), db.bowelLogDao(), MembershipRepository(context, api, auth))
    }

    @After
    fun close() = db.close()

    private fun await(what: String, check: () -> Boolean) {
        repeat(300) {
            shadowOf(Looper.getMainLooper()).idle()
            if (check()) return
            Thread.sleep(10)
        }
        throw AssertionError("timed out waiting for $what")
    }

    private fun tap(text: String) {
        compose.onNodeWithText(text).performScrollTo().performClick()
        compose.waitForIdle()
    }

    /** J28 on the screen: the week-5 unlock, choosing a group, four dose days, washout, the verdict. */
    @Test
    fun challengeScreenUnlocksAtWeekFiveAndRunsTheSevenDayCycle() {
        val session = runBlocking { auth.getStoredSession()!! }
        runBlocking {
            challenge.startUnified84Days(session, System.currentTimeMillis() - 29 * 24L * 60 * 60 * 1000)
            challenge.refreshChallengeWeek()
        }
        val vm = ChallengeViewModel(challenge, logging, auth)
        var logged = "none"
        shadowOf(context.packageManager).addActivityIfNotPresent(ComponentName(context, ComponentActivity::class.java))
        ActivityScenario.launch(ComponentActivity::class.java).onActivity {
            it.setContent { ChallengeScreen(onOpenHistory = {}, onLogSymptom = { id -> logged = id ?: "new" }, viewModel = vm) }
        }
        await("week 5") { vm.state.value.currentWeek == 5 }
        tap("进入第 5 周后开启")
        await("unlock") { vm.state.value.isReady }
        tap("2. 乳糖")
        await("day 1") { vm.state.value.activeDay == 1 }
        for (day in 1..4) {
            tap("完成第 $day 天")
            await("day ${day + 1}") { vm.state.value.activeDay == day + 1 }
        }
        tap("记录今日反应")
        assertEquals("new", logged)
        tap("完成洗脱第 1 天")
        await("day 6") { vm.state.value.activeDay == 6 }
        tap("完成洗脱第 2 天")
        await("day 7") { vm.state.value.activeDay == 7 }
        tap("⚠️ 部分（轻度）")
        compose.onNodeWithText("确认").performClick()
        await("verdict") { vm.state.value.results == mapOf("lactose" to "partial_low") && vm.state.value.activeGroupId == null }
    }

    /** J29, after a group started before the unlock (refused), run with a swapped food and closed with a verdict. */
    @Test
    fun finishedGroupShowsInTheRoadmapAndHistory() {
        val session = runBlocking { auth.getStoredSession()!! }
        runBlocking {
            challenge.startUnified84Days(session, System.currentTimeMillis() - 29 * 24L * 60 * 60 * 1000)
            challenge.refreshChallengeWeek()
        }
        val vm = ChallengeViewModel(challenge, logging, auth)
        await("week 5 state") { vm.state.value.currentWeek == 5 && vm.state.value.planStarted }
        assertFalse(vm.state.value.isReady)
        vm.startGroup("lactose")
        vm.confirmChallenge()
        await("unlock") { vm.state.value.isReady }
        assertNull(vm.state.value.activeGroupId)

        vm.startGroup("lactose")
        await("day 1") { vm.state.value.activeDay == 1 }
        vm.selectFood("原味酸奶")
        await("swap") { vm.state.value.selectedFood == "原味酸奶" }
        vm.finishGroup("partial_low")
        await("verdict") { vm.state.value.results["lactose"] == "partial_low" && vm.state.value.activeGroupId == null }

        // The finished group is noted in today's symptom log.
        await("completion note") {
            runBlocking { logging.observeRecentDays(1, session.userId).first() }.any { it.notes == "【挑战日】乳糖 测试完成：低量耐受" }
        }

        // J29: the roadmap shows the verdict and the history lists the completion from the symptom log.
        val history = ChallengeHistoryViewModel(challenge, logging, auth)
        await("history") { !history.state.value.isLoading }
        assertEquals(mapOf("lactose" to "partial_low"), history.state.value.latestVerdicts)
        assertEquals(listOf("partial_low"), history.state.value.history.map { it.verdict })
        assertTrue(history.state.value.history.single().groupName == "乳糖")
        shadowOf(context.packageManager).addActivityIfNotPresent(ComponentName(context, ComponentActivity::class.java))
        ActivityScenario.launch(ComponentActivity::class.java).onActivity {
            it.setContent { ChallengeHistoryScreen(onBack = {}, vm = history) }
        }
        // The roadmap row shows the verdict; the history card below it is dated today.
        compose.onAllNodesWithText("⚠️ 部分（轻度）").onFirst().assertExists()
        compose.onNode(hasScrollAction()).performScrollToNode(hasText(java.text.SimpleDateFormat("yyyy-MM-dd").format(java.util.Date())))
    }
}
