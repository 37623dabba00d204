package app.ui.onboarding

import android.app.Application
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.test.core.app.ApplicationProvider
import androidx.work.Configuration
import androidx.work.WorkManager
import com.prirozo.app.data.StubServer
import com.prirozo.app.data.repository.AssessmentRepository
import com.prirozo.app.data.repository.AuthRepository
import com.prirozo.app.data.repository.SessionManager
import com.prirozo.app.di.AppModule
import com.prirozo.app.notifications.DailyReminderScheduler
import com.prirozo.app.ui.onboarding.JourneyReminderViewModel
import com.prirozo.app.ui.onboarding.OnboardingViewModel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows
import org.robolectric.annotation.Config

/** J10: a newly registered user walks the onboarding journey against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class OnboardingJourneyTest {
    companion object {
        @get:ClassRule
        @JvmStatic
        val stub = StubServer()
    }

    @get:Rule
    val compose = createEmptyComposeRule()

    @Test
    fun welcomeDisclaimerAssessmentResultPlanAndReminder() {
        System.setProperty("prirozo.api.base_url", stub.baseUrl)
        val context = ApplicationProvider.getApplicationContext<Application>()
        val api = AppModule.provideApiService(AppModule.provideRetrofit(AppModule.provideOkHttp(SessionManager()), AppModule.provideJson()))
        val auth = AuthRepository(api, context)
        val user = runBlocking {
            auth.sendEmailCode("journey@example.com", "register").getOrThrow()
            auth.registerEmail("journey@example.com", stub.codeFor("journey@example.com"), null, "Jo", "secret1").getOrThrow().user
        }
        val db = AppModule.provideAppDatabase(context)
        WorkManager.initialize(context, Configuration.Builder().build())
        Shadows.shadowOf(context).grantPermissions("android.permission.POST_NOTIFICATIONS")
        val scheduler = DailyReminderScheduler(context) { WorkManager.getInstance(context) }
        var finished = false
        Robolectric.buildActivity(ComponentActivity::class.java).setup().get().setContent {
            OnboardingScreen(
                onFinish = { finished = true },
                model = OnboardingViewModel(auth, AssessmentRepository(db.assessmentDao())),
                reminderModel = JourneyReminderViewModel(auth, scheduler),
            )
        }

        compose.onNodeWithText("开始").performClick()
        compose.onNodeWithText("我已了解").performClick()
        compose.onNodeWithText("继续").performClick()
        // Three of the four IBS features, seven scores, then loose stools.
        listOf(0, 0, 1, 0).forEach { compose.onNodeWithTag("option_$it").performClick() }
        listOf(4, 3, 6, 5, 2, 3, 1).forEach { compose.onNodeWithTag("score_$it").performClick() }
        compose.onNodeWithTag("option_1").performClick()
        compose.waitUntil(20_000) { compose.onAllNodesWithText("肠易激类型: 腹泻型").fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("症状总分 24 / 70").assertExists()
        compose.onNodeWithText("IBS 特征匹配度 3 / 4").assertExists()
        compose.onNodeWithText("查看我的计划").performScrollTo().performClick()
        compose.waitUntil(20_000) { compose.onAllNodesWithText("看看 8 周饮食引导").fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("看看 8 周饮食引导").performClick()
        compose.onNodeWithText("设置记录提醒").performClick()
        compose.onNodeWithText("开启提醒").performScrollTo().performClick()
        compose.waitUntil(20_000) { finished }

        val baseline = runBlocking { db.assessmentDao().getBaseline(user.id) }!!
        assertEquals(listOf(4, 3, 6, 5, 2, 3, 1), with(baseline) { listOf(bowelScore, gasScore, bloatScore, painScore, fatigueScore, moodScore, qolScore) })
        assertEquals(3, baseline.ibsFeatureMatch)
        assertEquals("腹泻型", runBlocking { auth.ibsSubtype.first() })
        assertEquals("腹泻型", runBlocking { api.me(auth.getAuthHeader()).ibsSubtype })
        assertTrue(runBlocking { auth.reminderEnabled.first() })
    }
}
