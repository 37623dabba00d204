/*
 * Tests login and registration rules on AuthViewModel and LoginScreen without the full app. setUp
 * builds the API service, AuthRepository and MembershipRepository against the stub server. It
 * keeps newModel, a factory that gives each caller a fresh AuthViewModel over those shared
 * repositories. Network replies land off the main thread, so awaitState and awaitTrue pump the
 * main looper until the state settles. register drives the email step and registration through a
 * model whenever a test needs a known account, and screens are shown in a bare ComponentActivity
 * that Robolectric builds.
 */
package com.prirozo.app.ui.auth

import android.app.Application
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.ui.auth.AuthUiState
import com.prirozo.app.data.billing.BillingRepository
import com.prirozo.app.data.StubServer
import com.prirozo.app.data.repository.AuthRepository
import com.prirozo.app.data.repository.MembershipRepository
import com.prirozo.app.data.repository.SessionManager
import com.prirozo.app.di.AppModule
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextInput
import app.ui.auth.LoginScreen
import org.robolectric.Robolectric
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The rules J4 and J5 rest on, on the login screen and AuthViewModel with AuthRepository against the stand-in server: the
 * password length the login form checks, where a login leads, invite codes.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AuthFlowTest {
    /**
     * One stub server for all tests of the class, started before them and stopped after.
     */
    companion object {
        @get:ClassRule
        @JvmStatic
        val stub = StubServer()
    }

    /**
     * Launches no activity of its own; show builds one, and the rule finds its content.
     */
    @get:Rule
    val compose = createEmptyComposeRule()

    private lateinit var repo: AuthRepository
    private lateinit var api: com.prirozo.app.data.remote.ApiService
    /**
     * The same SessionManager is handed to the OkHttp client built in setUp.
     */
    private val sessions = SessionManager()
    private lateinit var newModel: () -> AuthViewModel

    @Before
    fun setUp() {
        System.setProperty("prirozo.api.base_url", stub.baseUrl)
        val context = ApplicationProvider.getApplicationContext<Application>()
        // Built after the base URL property is set, so requests go to the stub.
        api = AppModule.provideApiService(
            AppModule.provideRetrofit(AppModule.provideOkHttp(sessions), AppModule.provideJson())
        )
        repo = AuthRepository(api, context)
        val membership = MembershipRepository(context, api, repo)
        newModel = { AuthViewModel(repo, membership, BillingRepository(context, api, repo, membership)) }
        // The auth store outlives a test in this process: each test starts signed out.
        runBlocking { repo.logout() }
    }
    /** Runs the main looper until the model's state passes the check (network calls finish off the main thread). */
    private fun AuthViewModel.awaitState(check: (AuthUiState) -> Boolean): AuthUiState {
        // Twenty seconds; past that, check throws with the last state in the message.
        val deadline = System.currentTimeMillis() + 20_000
        while (!check(state.value)) {
            check(System.currentTimeMillis() < deadline) { "state never matched: ${state.value}" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        return state.value
    }

    /** Runs frames and the main looper until check holds (compose's waitUntil does not run the looper for a plain flag). */
    private fun awaitTrue(check: () -> Boolean) {
        // Each round draws frames with waitForIdle, runs what is queued on the main looper, then
        // sleeps 20 ms.
        val deadline = System.currentTimeMillis() + 20_000
        while (!check()) {
            check(System.currentTimeMillis() < deadline) { "condition never held" }
            compose.waitForIdle()
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    private fun register(model: AuthViewModel, email: String, password: String, invite: String? = null) {
        var ready: String? = null
        // The first callback receives the address when it has no account; the second fails the
        // test through error.
        model.continueWithEmail(email, { ready = it }, { error("$email has no account yet") })
        model.awaitState { ready != null }
        model.registerEmail(email, stub.codeFor(email), password, null, invite)
        // Passes only if success is set; an error ends the wait but fails the assertion.
        assertTrue(model.awaitState { it.success || it.error != null }.success)
    }

    private fun show(content: @androidx.compose.runtime.Composable () -> Unit) {
        Robolectric.buildActivity(ComponentActivity::class.java).setup().get().setContent(content = content)
    }

    /**
     * Text fields in screen order: 0 is the email, 1 the password once that form shows.
     */
    private fun fields() = compose.onAllNodes(hasSetTextAction())

    @Test
    fun loginNeedsSixPasswordCharactersAndSendsAnAccountWithoutSubtypeToOnboarding() {
        // Registered and then signed out, so the login screen meets a known address.
        register(newModel(), "known@example.com", "abc123")
        runBlocking { repo.logout() }
        var signedIn = false
        var onboarding = false
        // Callbacks by position: the first flags a sign-in, the second onboarding, and the third
        // fails the test because the address is known.
        show { LoginScreen({ signedIn = true }, { onboarding = true }, { _, _ -> error("known address") }, {}, {}, {}, newModel()) }
        fields()[0].performTextInput("known@example.com")
        compose.onNodeWithText("继续").performScrollTo().performClick()
        compose.onNodeWithTag("auth_consent_agree").performClick()
        compose.waitUntil(20_000) { compose.onAllNodesWithText("忘记密码？").fetchSemanticsNodes().isNotEmpty() }
        // abc12 is five characters: the form must refuse it without signing in, so the session
        // stays null.
        fields()[1].performTextInput("abc12")
        compose.onNodeWithText("登录").performScrollTo().performClick()
        compose.waitForIdle()
        assertNull(runBlocking { repo.userSession.first() })

        // Appended to abc12, giving abc123, the registered password; the account has no subtype,
        // so login leads to onboarding, not to signing in.
        fields()[1].performTextInput("3")
        compose.onNodeWithText("登录").performScrollTo().performClick()
        awaitTrue { onboarding }
        assertFalse(signedIn)
    }

    @Test
    fun inviteCodeIsCheckedAgainstTheServer() {
        val model = newModel()
        model.checkInviteCode("NOPE0000")
        // NOPE0000 is unknown to the stub, so the answer is false rather than null.
        assertEquals(false, model.awaitState { it.inviteCodeValid != null }.inviteCodeValid)
        // A blank code clears the bonus without asking the server.
        model.checkInviteCode("  ")
        assertNull(model.state.value.inviteBonusDays)
    }

    @Test
    fun anUnknownInviteCodeIsRefusedAtRegistration() {
        val wrong = newModel()
        var ready: String? = null
        wrong.continueWithEmail("friend@example.com", { ready = it }, { error("friend has no account yet") })
        wrong.awaitState { ready != null }
        // Registration carries the unknown code, so the server refuses it.
        wrong.registerEmail("friend@example.com", stub.codeFor("friend@example.com"), "abc123", null, "NOPE0000")
        // The server's refusal is what the register page shows.
        assertEquals("Invite code not found", wrong.awaitState { it.success || it.error != null }.error)
        // No session is stored after the refusal.
        assertNull(runBlocking { repo.userSession.first() })
    }

    @Test
    fun aSentPhoneCodeIsMarkedSent() {
        val model = newModel()
        model.sendPhoneCode("13800000000")
        // Waits until loading ends with either codeSent or an error; only codeSent passes.
        assertTrue(model.awaitState { !it.isLoading && (it.codeSent || it.error != null) }.codeSent)
    }
}
