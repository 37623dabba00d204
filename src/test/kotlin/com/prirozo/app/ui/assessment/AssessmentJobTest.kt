/*
 * Drives the weekly assessment and its result screen through the real view models, against the
 * stub server and a Room database. setUp points the network stack at the stub and registers a
 * fresh email account, so AuthRepository holds a signed-in user; it then builds the repositories
 * the view models take. The test saves two assessments in order and then reads the result. Each
 * time it pumps Robolectric's main looper through await until the model's state flow reaches the
 * value checked. The first save must become the baseline, and the second must be compared with it
 * without replacing it.
 */
package com.prirozo.app.ui.assessment

import android.app.Application
import android.content.Context
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.prirozo.app.data.StubServer
import com.prirozo.app.data.local.AppDatabase
import com.prirozo.app.data.repository.AssessmentRepository
import com.prirozo.app.data.repository.AuthRepository
import com.prirozo.app.data.repository.ChallengeRepository
import com.prirozo.app.data.repository.SessionManager
import com.prirozo.app.di.AppModule
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** J33 (weekly assessment and its result: seven scored dimensions, baseline against latest) through the real view models. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AssessmentJobTest {
    /**
     * A class rule: one stub server is started before the class's tests and stopped after them,
     * shared by every test.
     */
    companion object {
        @get:ClassRule
        @JvmStatic
        val stub = StubServer()
    }

    private val context: Context = ApplicationProvider.getApplicationContext()
    private lateinit var db: AppDatabase
    private lateinit var auth: AuthRepository
    private lateinit var repo: AssessmentRepository
    private lateinit var challenge: ChallengeRepository

    @Before
    fun setUp() = runBlocking {
        // Set before the API service is built on the next line, so the app's HTTP stack is created
        // against this class's stub.
        System.setProperty("prirozo.api.base_url", stub.baseUrl)
        val api = AppModule.provideApiService(AppModule.provideRetrofit(AppModule.provideOkHttp(SessionManager()), AppModule.provideJson()))
        db = AppModule.provideAppDatabase(context)
        auth = AuthRepository(api, context)
        // nanoTime keeps the address new on each run, so registration never meets an account
        // already held by the shared stub.
        val email = "as${System.nanoTime()}@example.com"
        auth.sendEmailCode(email, "register").getOrThrow()
        // codeFor reads the code the stub mailed; getOrThrow fails setUp if sending or registering
        // fails.
        auth.registerEmail(email, stub.codeFor(email), null, "As", "secret1").getOrThrow()
        challenge = ChallengeRepository(context, auth)
        repo = AssessmentRepository(db.assessmentDao())
    }

    @After
    fun close() = db.close()

    /**
     * Up to 300 rounds of idling the main looper, where the view models' work is posted, and
     * sleeping 10 ms: roughly three seconds before timed out.
     */
    private fun await(check: () -> Boolean) {
        repeat(300) {
            shadowOf(Looper.getMainLooper()).idle()
            if (check()) return
            Thread.sleep(10)
        }
        throw AssertionError("timed out")
    }

    @Test
    fun firstRunIsBaselineThenResultComparesLatestWithBaseline() {
        val first = WeeklyAssessmentViewModel(repo, auth, challenge)
        await { !first.state.value.isLoading }
        assertTrue(first.state.value.isBaseline)
        assertEquals(7, first.state.value.scores.size)
        first.updateScore("pain", 14) // clamped to 10
        first.updateScore("bloat", 5)
        first.save()
        await { first.state.value.saved }

        val second = WeeklyAssessmentViewModel(repo, auth, challenge)
        await { !second.state.value.isLoading }
        assertFalse(second.state.value.isBaseline)
        // 15 is pain 10, clamped from 14, plus bloat 5; the other five dimensions add nothing.
        assertEquals(15, second.state.value.baselineTotal)
        assertEquals(10, second.state.value.baselineScores["pain"])
        second.updateScore("pain", 3)
        second.save()
        await { second.state.value.saved }

        val userId = runBlocking { auth.userIdFlow.first() }!!
        // The later entry must not be stored as a second baseline.
        assertEquals(15, runBlocking { db.assessmentDao().getBaseline(userId) }!!.totalScore)

        val result = AssessmentResultViewModel(repo, auth)
        await { !result.state.value.isLoading }
        assertTrue(result.state.value.hasBaseline)
        assertEquals(15, result.state.value.baselineScore)
        // 3 is the second entry's pain alone: its bloat did not carry over from the baseline's 5.
        assertEquals(3, result.state.value.latestScore)
    }
}
