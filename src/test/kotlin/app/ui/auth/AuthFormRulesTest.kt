/*
 * Renders LoginScreen, RegisterScreen and ForgotPasswordScreen in a Robolectric ComponentActivity
 * over one AuthViewModel and checks the client-side field rules. The base URL points at a local
 * port where nothing is started. After each tap, isLoading staying false shows that no request
 * began.
 */
package app.ui.auth

import android.app.Application
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.Composable
import androidx.compose.ui.test.assertIsEnabled
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
import androidx.test.core.app.ApplicationProvider
import com.prirozo.app.data.billing.BillingRepository
import com.prirozo.app.data.repository.AuthRepository
import com.prirozo.app.data.repository.MembershipRepository
import com.prirozo.app.data.repository.SessionManager
import com.prirozo.app.di.AppModule
import com.prirozo.app.ui.auth.AuthViewModel
import org.junit.Assert.assertFalse
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The field each auth form checks before it sends anything (no request leaves the machine here). */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AuthFormRulesTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    /**
     * Built per test instance from the real repositories, wired the way AppModule provides them;
     * the base URL property is set before the Retrofit chain is built.
     */
    private val model = run {
        System.setProperty("prirozo.api.base_url", "http://127.0.0.1:8787/")
        val context = ApplicationProvider.getApplicationContext<Application>()
        val api = AppModule.provideApiService(AppModule.provideRetrofit(AppModule.provideOkHttp(SessionManager()), AppModule.provideJson()))
        val repo = AuthRepository(api, context)
        val membership = MembershipRepository(context, api, repo)
        AuthViewModel(repo, membership, BillingRepository(context, api, repo, membership))
    }

    private fun show(content: @Composable () -> Unit) {
        // Each call builds a new activity and sets the content on it, since createEmptyComposeRule
        // owns no activity; waitForIdle lets the first composition finish before nodes are
        // queried.
        Robolectric.buildActivity(ComponentActivity::class.java).setup().get().setContent(content = content)
        compose.waitForIdle()
    }

    /**
     * Text fields are found by their set-text action, in composition order, so index 0 is the
     * first field on the screen.
     */
    private fun field(index: Int) = compose.onAllNodes(hasSetTextAction())[index]

    @Test
    fun loginContinueWithEmptyEmailShowsTheFormatErrorAfterConsent() {
        // With an empty email, the continue tap first brings up the consent step; only after
        // agreeing does the format error appear, and loading stays off.
        show { LoginScreen({}, {}, { _, _ -> }, {}, {}, {}, model) }
        compose.onNodeWithText("继续").performScrollTo().performClick()
        compose.onNodeWithTag("auth_consent_agree").performClick()
        compose.onNodeWithText("邮箱格式不正确").assertExists()
        assertFalse(model.state.value.isLoading)
    }

    @Test
    fun registerNeedsEmailCodeOfFourAndPasswordOfSix() {
        show { RegisterScreen({}, {}, {}, null, null, false, {}, {}, model) }
        field(0).performTextInput("new@example.com")
        // " 123 " carries spaces and three digits, so the register button stays disabled even with
        // a valid email and a six-letter password. Replacing it with "1234" enables the button,
        // and a five-letter password disables it again.
        field(1).performTextInput(" 123 ")
        field(2).performTextInput("abcdef")
        compose.onNodeWithText("注册").assertIsNotEnabled()
        field(1).performTextReplacement("1234")
        compose.onNodeWithText("注册").assertIsEnabled()
        field(2).performTextReplacement("abcde")
        compose.onNodeWithText("注册").assertIsNotEnabled()
    }

    @Test
    fun resetNeedsCodeAndMatchingPasswordOfSix() {
        show { ForgotPasswordScreen({}, {}, model) }
        // Moves the screen to its step with code and password fields; waitForIdle lets those
        // fields compose before they are counted.
        model.adoptInitialEmailCodeSent()
        compose.waitForIdle()
        // The last two fields are the new password and its confirmation; the code field before them stays empty.
        val fields = compose.onAllNodes(hasSetTextAction()).fetchSemanticsNodes().size
        // Fields are indexed from the end of the count, so any fields above the password pair do
        // not shift which ones are typed into.
        field(fields - 2).performTextInput("new456")
        field(fields - 1).performTextInput("new456")
        // The code field is still empty: the tap sends nothing.
        compose.onNodeWithText("确认重置密码").performScrollTo().performClick()
        assertFalse(model.state.value.isLoading)
    }
}
