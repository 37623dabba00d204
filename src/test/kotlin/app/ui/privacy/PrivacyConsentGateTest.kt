/*
 * Launches a bare ComponentActivity with PrivacyConsentGate as its content. Each callback records
 * its own label. The test taps the privacy policy link, decline and accept in turn, and checks the
 * labels arrive in that order.
 */
package app.ui.privacy

import android.app.Application
import android.content.ComponentName
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** J2: the consent gate shows its notice; its buttons hand the choice to the caller. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PrivacyConsentGateTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    @Test
    fun showsNoticeAndReportsTheChoice() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        // Registers ComponentActivity with Robolectric's package manager, when not already there,
        // so ActivityScenario can resolve and launch it.
        shadowOf(app.packageManager).addActivityIfNotPresent(ComponentName(app, ComponentActivity::class.java))
        val clicks = mutableListOf<String>()
        ActivityScenario.launch(ComponentActivity::class.java).onActivity {
            it.setContent {
                PrivacyConsentGate(
                    onAcceptClick = { clicks += "accept" },
                    onDeclineClick = { clicks += "decline" },
                    onUserAgreementTextClick = { clicks += "terms" },
                    onPrivacyPolicyTextClick = { clicks += "privacy" },
                )
            }
        }
        // The notice title must be on screen before any tap is made.
        compose.onNodeWithText("隐私保护说明").assertIsDisplayed()
        compose.onNodeWithText("《隐私政策》").performClick()
        compose.onNodeWithText("不使用并退出").performClick()
        compose.onNodeWithText("同意并继续").performClick()
        // The terms text is never tapped, so "terms" must be absent; each tapped element reaches
        // only its own callback, once.
        assertEquals(listOf("privacy", "decline", "accept"), clicks)
    }
}
