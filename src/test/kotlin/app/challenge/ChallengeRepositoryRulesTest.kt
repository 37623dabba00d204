/*
 * Runs ChallengeRepository against a StubServer that is started once for the whole class. Before
 * each test, a new account is registered through AuthRepository using the email code read back
 * from that server, and the stored session scopes every repository call. The first test walks the
 * week count from a back-dated start date and checks that the phase leaves elimination only when a
 * confirm is made in week 5 or later. The second writes an active group and day straight into the
 * store through runGuarded, then checks which claims leave a verdict behind.
 */
package app.challenge

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.prirozo.app.data.StubServer
import com.prirozo.app.data.repository.AuthRepository
import com.prirozo.app.data.repository.ChallengeRepository
import com.prirozo.app.data.repository.SessionManager
import com.prirozo.app.di.AppModule
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import session.UserSession

/** Week, phase, the lock before week 5 and the verdict write, on the signed-in user's own challenge store. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ChallengeRepositoryRulesTest {
    companion object {
        @get:ClassRule
        @JvmStatic
        val stub = StubServer()
        /**
         * One day in milliseconds (86,400,000), so 10 * DAY back-dates the start by ten days.
         */
        private const val DAY = 24L * 60 * 60 * 1000
    }

    private lateinit var repo: ChallengeRepository
    private lateinit var session: UserSession

    @Before
    fun signIn() = runBlocking {
        // The base URL property is set before the OkHttp and Retrofit chain is built, so the
        // ApiService talks to this class's StubServer.
        System.setProperty("prirozo.api.base_url", stub.baseUrl)
        val api = AppModule.provideApiService(AppModule.provideRetrofit(AppModule.provideOkHttp(SessionManager()), AppModule.provideJson()))
        val auth = AuthRepository(api, ApplicationProvider.getApplicationContext())
        // The nanoTime suffix gives each test a new address, so registering never meets an account
        // left by an earlier test on the server shared by the class.
        val email = "dee${System.nanoTime()}@example.com"
        auth.sendEmailCode(email, "register").getOrThrow()
        // Registration uses the code the server issued for this address, so sign-up completes
        // without any mail.
        auth.registerEmail(email, stub.codeFor(email), null, "Dee", "secret1").getOrThrow()
        session = auth.getStoredSession()!!
        repo = ChallengeRepository(ApplicationProvider.getApplicationContext(), auth)
    }

    @Test
    fun weekAdvancesFromStartDateButPhaseWaitsForConfirmationFromWeekFive() = runBlocking {
        // Ten days back is week 2: 10 whole days make one whole week, plus 1.
        repo.startUnified84Days(session, System.currentTimeMillis() - 10 * DAY)
        repo.confirmChallengeDay()
        // Week 2: confirming does not unlock the challenge.
        assertEquals(AdvanceResult("elimination", "elimination", 2, true), repo.refreshChallengeWeek())
        // A second confirm, still in week 2, leaves the phase at elimination.
        repo.confirmChallengeDay()
        assertEquals("elimination", repo.currentPhase.first())

        // A second start keeps the first start date.
        repo.startUnified84Days(session, System.currentTimeMillis() - 29 * DAY)
        assertEquals(2, repo.currentWeek.first())

        // Writing a start 29 days back straight into the store moves the user to week 5 (four
        // whole weeks plus 1); the step above shows a second start would not change it.
        repo.runGuarded(session) { it[ChallengeStore.startDateMsKey] = System.currentTimeMillis() - 29 * DAY }
        assertEquals(AdvanceResult("elimination", "elimination", 5, true), repo.refreshChallengeWeek())
        // A second refresh within the same week reports no advance.
        assertFalse(repo.refreshChallengeWeek()!!.didAdvance)
        // Reaching week 5 on its own keeps elimination; only the confirm that follows switches the
        // phase to challenge.
        assertEquals("elimination", repo.currentPhase.first())
        repo.confirmChallengeDay()
        assertEquals("challenge", repo.currentPhase.first())
    }

    @Test
    fun verdictIsStoredOnlyForTheActiveGroupAndAbandoningStoresNone() = runBlocking {
        // Week 5 plus a confirm puts the user in the challenge phase; with no active group, a
        // tolerated claim for lactose is not pending.
        repo.startUnified84Days(session, System.currentTimeMillis() - 29 * DAY)
        repo.refreshChallengeWeek()
        repo.confirmChallengeDay()
        assertFalse(repo.hasPendingClaim("lactose", "tolerated", session))

        // With lactose active on day 7, the intolerant claim stores the verdict and clears the
        // active group and day, as the asserts after it show.
        repo.runGuarded(session) {
            it[ChallengeStore.activeGroupIdKey] = "lactose"
            it[ChallengeStore.activeDayKey] = 7
        }
        assertTrue(repo.hasPendingClaim("lactose", "intolerant", session))
        val state = repo.challengeUpdates.first()
        assertEquals(mapOf("lactose" to "intolerant"), state.verdicts)
        assertNull(state.groupId)
        assertEquals(0, state.day)
        // intolerantGroupNames returns display names, so the lactose verdict comes back as the
        // group's Chinese name.
        assertEquals(listOf("乳糖"), repo.intolerantGroupNames.first())

        // Lactose is active again but no day is written; the abandoned claim is pending, and
        // afterwards the verdict map is empty, so the earlier lactose verdict is gone.
        repo.runGuarded(session) { it[ChallengeStore.activeGroupIdKey] = "lactose" }
        assertTrue(repo.hasPendingClaim("lactose", "abandoned", session))
        assertEquals(emptyMap<String, String>(), repo.challengeUpdates.first().verdicts)
    }
}
