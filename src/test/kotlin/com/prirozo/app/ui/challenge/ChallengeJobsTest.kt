package com.prirozo.app.ui.challenge

import android.app.Application
import android.content.Context
import android.os.Looper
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

    @Test
    fun lockedUntilConfirmedFromWeekFiveThenOneSevenDayCycleEndsInAVerdict() {
        val session = runBlocking { auth.getStoredSession()!! }
        val day = 24L * 60 * 60 * 1000
        runBlocking {
            challenge.startUnified84Days(session, System.currentTimeMillis() - 29 * day)
            assertEquals(5, challenge.refreshChallengeWeek()!!.newWeek)
        }
        val vm = ChallengeViewModel(challenge, logging, auth)
        await("week 5 state") { vm.state.value.currentWeek == 5 && vm.state.value.planStarted }
        // Week 5 keeps the stored elimination phase: still locked until the user confirms.
        assertFalse(vm.state.value.isReady)
        vm.startGroup("lactose")
        vm.confirmChallenge()
        await("unlock") { vm.state.value.isReady }
        assertNull(vm.state.value.activeGroupId)

        vm.startGroup("lactose")
        await("day 1") { vm.state.value.activeDay == 1 }
        vm.selectFood("原味酸奶")
        await("swap") { vm.state.value.selectedFood == "原味酸奶" }
        for (expected in 2..7) {
            vm.advanceDay()
            await("day $expected") { vm.state.value.activeDay == expected }
        }
        vm.advanceDay()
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
    }
}
