package app.ui.onboarding

import android.app.Application
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import com.prirozo.app.data.model.ServerUser
import com.prirozo.app.data.repository.AuthRepository
import com.prirozo.app.data.repository.SessionManager
import com.prirozo.app.di.AppModule
import com.prirozo.app.ui.onboarding.FeatureTourViewModel
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** J11: the feature tour is shown once per user; finishing it marks it seen for the signed-in user. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class FeatureTourTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    private val context = ApplicationProvider.getApplicationContext<Application>()
    private val auth = run {
        System.setProperty("prirozo.api.base_url", "http://127.0.0.1:8787/")
        AuthRepository(AppModule.provideApiService(AppModule.provideRetrofit(AppModule.provideOkHttp(SessionManager()), AppModule.provideJson())), context)
    }

    /** Shows the tour for a fresh view model and returns how often onDone ran. */
    private fun showTour(finish: Boolean): Int {
        var done = 0
        Robolectric.buildActivity(ComponentActivity::class.java).setup().get().setContent {
            FeatureTourScreen(onDone = { done++ }, model = FeatureTourViewModel(context, auth))
        }
        compose.waitForIdle()
        if (finish && done == 0) {
            repeat(3) { compose.onNodeWithText("下一步").performClick() }
            compose.onNodeWithText("开始使用").performClick()
            compose.waitForIdle()
        }
        return done
    }

    @Test
    fun tourIsShownOncePerUser() {
        runBlocking { auth.saveAuthSession("t1", ServerUser(id = "u1")) }
        assertEquals(1, showTour(finish = true))
        // Seen by u1: the next start goes straight on without a tap.
        assertEquals(1, showTour(finish = false))

        runBlocking { auth.saveAuthSession("t2", ServerUser(id = "u2")) }
        assertEquals(0, showTour(finish = false))
    }
}
