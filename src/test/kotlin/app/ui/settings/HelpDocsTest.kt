package app.ui.settings

import android.app.Application
import android.content.ComponentName
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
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

/** J46: a help document opens with its own text, and About shows the contact mailbox. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class HelpDocsTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    private fun show(content: @androidx.compose.runtime.Composable () -> Unit) {
        val app = ApplicationProvider.getApplicationContext<Application>()
        shadowOf(app.packageManager).addActivityIfNotPresent(ComponentName(app, ComponentActivity::class.java))
        ActivityScenario.launch(ComponentActivity::class.java).onActivity { it.setContent { content() } }
    }

    @Test
    fun faqDocumentShowsItsSectionsAndGoesBack() {
        var backs = 0
        show { WebViewScreen(HelpDocType.FAQ, onBack = { backs++ }) }
        compose.onNodeWithText("什么是 FODMAP？").assertIsDisplayed()
        compose.onNodeWithContentDescription("返回").performClick()
        assertEquals(1, backs)
    }

    @Test
    fun aboutShowsContactMailbox() {
        show { AboutScreen(onBack = {}) }
        compose.onNodeWithText(ContactEmail).assertIsDisplayed()
    }
}
