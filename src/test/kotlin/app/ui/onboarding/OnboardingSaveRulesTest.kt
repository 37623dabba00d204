/*
 * Drives OnboardingViewModel.saveAssessment against the app's database under Robolectric, with an
 * AuthRepository whose base URL is a local port. Stored baselines are read back through the DAO. A
 * session for u1 is saved directly. Four saves are then rejected for wrong user, a score out of
 * range or too few scores, and one valid save is stored.
 */
package app.ui.onboarding

import android.app.Application
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.prirozo.app.data.model.ServerUser
import com.prirozo.app.data.repository.AssessmentRepository
import com.prirozo.app.data.repository.AuthRepository
import com.prirozo.app.data.repository.SessionManager
import com.prirozo.app.di.AppModule
import com.prirozo.app.ui.onboarding.OnboardingViewModel
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The checks SubmitJourneyAnswers makes before the self-assessment is stored (no request leaves the machine). */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class OnboardingSaveRulesTest {
    private val context = ApplicationProvider.getApplicationContext<Application>()
    private val db = AppModule.provideAppDatabase(context)
    private val auth = run {
        System.setProperty("prirozo.api.base_url", "http://127.0.0.1:8787/")
        AuthRepository(AppModule.provideApiService(AppModule.provideRetrofit(AppModule.provideOkHttp(SessionManager()), AppModule.provideJson())), context)
    }
    private val model = OnboardingViewModel(auth, AssessmentRepository(db.assessmentDao()))

    /**
     * Returns whether the success callback ran. Every 20 ms it pumps the main looper, where the
     * model's work resumes, until the callback runs, an error appears in state, or 10 seconds
     * pass.
     */
    private fun save(id: String, scores: List<Int>, userId: String): Boolean {
        var saved = false
        model.saveAssessment(id, scores, 2, userId) { saved = true }
        val deadline = System.currentTimeMillis() + 10_000
        while (!saved && model.state.value.error == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        return saved
    }

    @Test
    fun answersAreStoredOnlyForTheSignedInUserAndOnlyAsSevenScoresOfAtMostTen() {
        // Stores the u1 session locally, with no request.
        runBlocking { auth.saveAuthSession("t1", ServerUser(id = "u1")) }
        // Answers taken for u2 while u1 is signed in are not stored under either.
        assertFalse(save("a1", listOf(1, 2, 3, 4, 5, 6, 7), "u2"))
        assertEquals("保存失败，请重试", model.state.value.error)
        // An error left in state would end the next save's wait loop at once, so it is cleared
        // before each new save.
        model.clearError()
        // The score 11 is above the top of 10, so the save is rejected; the six-score save after
        // it is rejected for its count.
        assertFalse(save("a2", listOf(1, 2, 3, 4, 5, 6, 11), "u1"))
        model.clearError()
        assertFalse(save("a3", listOf(1, 2, 3, 4, 5, 6), "u1"))
        // After the rejected saves, neither u1 nor u2 has a baseline.
        assertNull(runBlocking { db.assessmentDao().getBaseline("u1") ?: db.assessmentDao().getBaseline("u2") })
        model.clearError()
        // Seven scores ending in 10 are accepted, so 10 is within range.
        assertTrue(save("a4", listOf(1, 2, 3, 4, 5, 6, 10), "u1"))
        assertEquals("a4", runBlocking { db.assessmentDao().getBaseline("u1") }?.id)
    }
}
