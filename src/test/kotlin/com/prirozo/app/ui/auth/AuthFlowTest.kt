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
import org.junit.Assert.assertNotNull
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
import androidx.compose.ui.test.performTextReplacement
import app.ui.auth.LoginScreen
import org.robolectric.Robolectric
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * J4 sign in / sign out, J5 register with code and invite, J6 reset password: AuthViewModel and
 * AuthRepository against the stand-in server (stubs/run.sh).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AuthFlowTest {
    companion object {
        @get:ClassRule
        @JvmStatic
        val stub = StubServer()
    }

    @get:Rule
    val compose = createEmptyComposeRule()

    private lateinit var repo: AuthRepository
    private lateinit var api: com.prirozo.app.data.remote.ApiService
    private val sessions = SessionManager()
    private lateinit var newModel: () -> AuthViewModel

    @Before
    fun setUp() {
        System.setProperty("prirozo.api.base_url", stub.baseUrl)
        val context = ApplicationProvider.getApplicationContext<Application>()
        api = AppModule.provideApiService(
            AppModule.provideRetrofit(AppModule.provideOkHttp(sessions), AppModule.provideJson())
        )
        repo = AuthRepository(api, context)
        val membership = MembershipRepository(context, api, repo)
        newModel = { AuthViewModel(repo, membership, BillingRepository(context, api, repo, membership)) }
    }
    /** Runs the main looper until the model's state passes the check (network calls finish off the main thread). */
    private fun AuthViewModel.awaitState(check: (AuthUiState) -> Boolean): AuthUiState {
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
        model.continueWithEmail(email, { ready = it }, { error("$email has no account yet") })
        model.awaitState { ready != null }
        model.registerEmail(email, stub.codeFor(email), password, null, invite)
        assertTrue(model.awaitState { it.success || it.error != null }.success)
    }

    @Test
    fun signInRegisterAndSignOut() {
        val model = newModel()
        register(model, "new.user@example.com", "abc123")
        assertNotNull(runBlocking { repo.userSession.first() })

        runBlocking { repo.logout() }
        assertNull(runBlocking { repo.userSession.first() })

        // A known address goes to the password form, and the password signs in.
        val again = newModel()
        var existing = false
        again.continueWithEmail("new.user@example.com", { error("address is registered") }, { existing = true })
        again.awaitState { existing }
        again.loginEmail("new.user@example.com", "abc123")
        assertTrue(again.awaitState { it.success || it.error != null }.success)
        assertNotNull(runBlocking { repo.userSession.first() })
    }

    @Test
    fun resetPasswordReplacesTheOldOne() {
        register(newModel(), "reset.me@example.com", "old123")
        runBlocking { repo.logout() }

        val reset = newModel()
        reset.sendEmailCode("reset.me@example.com", "reset")
        reset.awaitState { it.codeSent }
        reset.resetPassword("reset.me@example.com", stub.codeFor("reset.me@example.com"), "new456")
        assertTrue(reset.awaitState { it.success || (it.error != null && !it.isLoading) }.success)

        val old = newModel()
        old.loginEmail("reset.me@example.com", "old123")
        assertFalse(old.awaitState { it.success || it.error != null }.success)
        val after = newModel()
        after.loginEmail("reset.me@example.com", "new456")
        assertTrue(after.awaitState { it.success || it.error != null }.success)
    }

    @Test
    fun inviteCodeIsCheckedAgainstTheServer() {
        val model = newModel()
        model.checkInviteCode("NOPE0000")
        assertEquals(false, model.awaitState { it.inviteCodeValid != null }.inviteCodeValid)
        // A blank code clears the bonus without asking the server.
        model.checkInviteCode("  ")
        assertNull(model.state.value.inviteBonusDays)
    }

    @Test
    fun registerWithAFriendsInviteCode() {
        register(newModel(), "inviter@example.com", "abc123")
        val code = runBlocking { api.myInvite(repo.getAuthHeader()).inviteCode }
        runBlocking { repo.logout() }

        // An unknown code is refused by the server and nobody is signed in.
        val wrong = newModel()
        var ready: String? = null
        wrong.continueWithEmail("friend@example.com", { ready = it }, { error("friend has no account yet") })
        wrong.awaitState { ready != null }
        wrong.registerEmail("friend@example.com", stub.codeFor("friend@example.com"), "abc123", null, "NOPE0000")
        assertFalse(wrong.awaitState { it.success || it.error != null }.success)
        assertNull(runBlocking { repo.userSession.first() })

        val model = newModel()
        model.checkInviteCode(code)
        assertEquals(true, model.awaitState { it.inviteCodeValid != null }.inviteCodeValid)
        register(model, "friend@example.com", "abc123", code)
    }

    @Test
    fun aRefusedTokenReportsTheSessionExpired() {
        register(newModel(), "expiring@example.com", "abc123")
        val header = runBlocking { repo.getAuthHeader() }
        // The server ends the session (as on another device); the next call with it is refused.
        runBlocking { api.logout(header) }
        runCatching { runBlocking { api.me(header) } }
        assertNotNull(runBlocking { kotlinx.coroutines.withTimeoutOrNull(5_000) { sessions.sessionExpired.first() } })
        runBlocking { repo.logout() }
        assertNull(runBlocking { repo.userSession.first() })
    }

    @Test
    fun loginScreenSendsANewAddressToRegisterAndAsksAKnownOneForThePassword() {
        register(newModel(), "known@example.com", "abc123")
        runBlocking { repo.logout() }
        var registerWith: Pair<String, Boolean>? = null
        var signedIn = false
        Robolectric.buildActivity(ComponentActivity::class.java).setup().get().setContent {
            LoginScreen({ signedIn = true }, {}, { email, codeSent -> registerWith = email to codeSent }, {}, {}, {}, newModel())
        }
        compose.onAllNodes(hasSetTextAction())[0].performTextInput("New@Example.com ")
        compose.onNodeWithText("继续").performScrollTo().performClick()
        compose.onNodeWithTag("auth_consent_agree").performClick()
        awaitTrue { registerWith != null }
        assertEquals("new@example.com" to true, registerWith)

        compose.onAllNodes(hasSetTextAction())[0].performTextReplacement("known@example.com")
        compose.onNodeWithText("继续").performScrollTo().performClick()
        compose.waitUntil(20_000) { compose.onAllNodesWithText("忘记密码？").fetchSemanticsNodes().isNotEmpty() }
        compose.onAllNodes(hasSetTextAction())[1].performTextInput("abc123")
        compose.onNodeWithText("登录").performScrollTo().performClick()
        awaitTrue { signedIn }
        assertNotNull(runBlocking { repo.userSession.first() })
    }
}
