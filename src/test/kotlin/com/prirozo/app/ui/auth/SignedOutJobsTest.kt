/*
 * Runs the signed-out journeys through the whole app launched by AppBackend. Most tests sign a
 * user in on the backend, sign out, open the app and walk the login, register or forgot-password
 * pages through continueWith and tap. The outcome is then checked in the stored session, through
 * the API, or in the stub's JSON data file. The session-expiry test also ends a session on the
 * server and recreates the activity, to see that a new sign-in survives. FreshUiDispatcher is
 * applied outside the compose rule.
 */
package com.prirozo.app.ui.auth

import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasTestTag
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isDialog
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import com.prirozo.app.AppBackend
import com.prirozo.app.ApplicationComponentImpl
import com.prirozo.app.FreshUiDispatcher
import com.prirozo.app.await
import com.prirozo.app.tap
import com.prirozo.app.waitFor
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.test.StandardTestDispatcher
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * J4 (sign in, session expiry, sign out), J5 and J6 from MainActivity, signed out on the login page (consent given), against the
 * backend stand-in. Off-screen buttons are reached through [tap] (AppJobs.kt): performScrollTo spins under this rule.
 */
@OptIn(ExperimentalTestApi::class, kotlinx.coroutines.ExperimentalCoroutinesApi::class)
@RunWith(RobolectricTestRunner::class)
class SignedOutJobsTest {
    /**
     * One backend for the class; each test uses its own address.
     */
    companion object {
        @get:ClassRule
        @JvmStatic
        val backend = AppBackend()
    }

    @get:Rule(order = 0)
    val ui = FreshUiDispatcher()

    /**
     * Order 1, inside the dispatcher rule; it starts no activity, finding what backend.open
     * launches.
     */
    @get:Rule(order = 1)
    val compose = createEmptyComposeRule(StandardTestDispatcher())

    private val auth get() = backend.app.authRepository
    /**
     * Read through the generated component on each use, so it follows the backend's current
     * application.
     */
    private val api get() = (backend.app.generatedComponent() as ApplicationComponentImpl).apiServiceProvider.get()

    /** The login page's email step: the address, 继续, and the consent the first submit asks for. */
    private fun continueWith(email: String) {
        compose.waitFor(hasTestTag("auth_login_page"))
        compose.onAllNodes(hasSetTextAction())[0].performTextInput(email)
        compose.tap(compose.onNodeWithText("继续"))
        // Consent is asked on the first submit, so it is agreed right after 继续.
        compose.onNodeWithTag("auth_consent_agree").performClick()
    }

    @Test
    fun j4_knownAddressSignsInWithItsPasswordAndAnEndedSessionGoesBackToLogin() {
        // Longer than 6 characters: the field takes what register, reset and change password allow.
        val id = backend.signIn("ann@example.com", "longpass99")
        // A stored subtype sends the login to 今日 rather than onboarding; logout then leaves the
        // app signed out for the test.
        runBlocking { auth.updateProfileSetting("腹泻型", id); auth.logout() }
        backend.open().use {
            continueWith("ann@example.com")
            compose.waitFor(hasText("忘记密码？"))
            // Field 1 is the password, once the address is recognized and 忘记密码？ shows.
            compose.onAllNodes(hasSetTextAction())[1].performTextInput("longpass99")
            compose.tap(compose.onNodeWithText("登录"))
            compose.waitFor(hasText("今日"))
            assertEquals(id, runBlocking { auth.getStoredSession() }?.userId)

            // Ends the session on the server, then makes one call with the dead header;
            // runCatching swallows its failure, which the app must report as 登录已过期.
            runBlocking { val header = auth.getAuthHeader(); api.logout(header); runCatching { api.me(header) } }
            compose.waitFor(hasText("登录已过期"))
            compose.onNodeWithText("重新登录").performClick()
            compose.waitFor(hasTestTag("auth_login_page"))
            // 重新登录 must have cleared the stored session.
            assertNull(runBlocking { auth.getStoredSession() })

            // Signed in again, a recreated activity (App collects session events anew) keeps the new session.
            continueWith("ann@example.com")
            compose.waitFor(hasText("忘记密码？"))
            compose.onAllNodes(hasSetTextAction())[1].performTextInput("longpass99")
            compose.tap(compose.onNodeWithText("登录"))
            compose.waitFor(hasText("今日"))
            // it is the handle backend.open returned; recreating the activity makes App collect
            // session events again.
            it.recreate()
            compose.waitFor(hasText("今日"))
            // A stale expiry would reach the new collector at once and sign out: give it time to.
            val settled = System.currentTimeMillis() + 3_000
            // Waits through compose.await until three seconds have passed.
            compose.await { System.currentTimeMillis() > settled }
            assertEquals(id, runBlocking { auth.getStoredSession() }?.userId)
            compose.onNodeWithText("登录已过期").assertDoesNotExist()
        }
    }

    @Test
    fun j4_aWrongPasswordShowsTheRefusalAndTheSameAddressAgainGetsItsPasswordForm() {
        backend.signIn("kim@example.com", "abc123")
        runBlocking { auth.logout() }
        backend.open().use {
            continueWith("kim@example.com")
            compose.waitFor(hasText("忘记密码？"))
            // wrong1 is six characters, so the form lets it through to the server.
            compose.onAllNodes(hasSetTextAction())[1].performTextInput("wrong1")
            compose.tap(compose.onNodeWithText("登录"))
            // The server's refusal, not the bare HTTP status.
            compose.waitFor(hasText("Account or password is wrong"))
            // A refused login stores no session.
            assertNull(runBlocking { auth.getStoredSession() })

            // 更换邮箱, then the same address again: its password form, not registration.
            compose.tap(compose.onNodeWithText("更换邮箱"))
            compose.waitFor(hasText("继续"))
            compose.tap(compose.onNodeWithText("继续"))
            // Whichever page comes, the register page must then be absent.
            compose.waitFor(hasText("忘记密码？") or hasTestTag("auth_register_page"))
            compose.onNodeWithTag("auth_register_page").assertDoesNotExist()
        }
    }

    @Test
    fun j4_signOutFromSettings() {
        backend.signIn("sam@example.com", "abc123")
        backend.open("settings").use {
            compose.waitFor(hasTestTag("settings_page"))
            // tap with the text directly, reaching 退出登录 even off screen.
            compose.tap("退出登录")
            compose.waitFor(hasTestTag("auth_login_page"))
            assertNull(runBlocking { auth.getStoredSession() })
        }
    }

    @Test
    fun j5_newAddressRegistersWithTheMailedCodeAndAFriendsInvite() {
        val inviter = backend.signIn("inviter@example.com", "abc123")
        // The inviter's code is fetched while signed in as the inviter, before logging out.
        val invite = runBlocking { api.myInvite(auth.getAuthHeader()).inviteCode }
        runBlocking { auth.logout() }
        backend.open().use {
            continueWith("friend@example.com")
            compose.waitFor(hasTestTag("auth_register_page"))
            // On the register page, field 0 is the address, 1 the mailed code and 2 the password;
            // the invite field, 3, exists only after expanding.
            val fields = compose.onAllNodes(hasSetTextAction())
            fields[1].performTextInput(backend.stub.codeFor("friend@example.com"))
            fields[2].performTextInput("abc123")
            compose.tap(compose.onNodeWithTag("auth_invite_expand"))
            compose.onAllNodes(hasSetTextAction())[3].performTextInput(invite)
            // The page checks the code before registering and shows it as valid.
            compose.waitFor(hasText("✓ 邀请码有效，注册后获得免费会员"))
            compose.tap(compose.onNodeWithText("注册"))
            // Consent is asked again on this submit.
            compose.onNodeWithTag("auth_consent_agree").performClick()
            compose.waitFor(hasTestTag("onboarding_page"))
        }
        val id = runBlocking { auth.getStoredSession() }!!.userId
        // Reads the stub's stored users straight from its data file, keyed by the new user's id.
        val user = JSONObject(java.nio.file.Files.readString(backend.stub.dataFile)).getJSONObject("users").getJSONObject(id)
        assertEquals("friend@example.com", user.getString("email"))
        // referredBy holds the inviter's user id, linking the two accounts.
        assertEquals(inviter, user.getString("referredBy"))
    }

    @Test
    fun j6_resetPasswordThenOnlyTheNewOneSignsIn() {
        backend.signIn("rose@example.com", "old123")
        runBlocking { auth.logout() }
        backend.open().use {
            continueWith("rose@example.com")
            compose.waitFor(hasText("忘记密码？"))
            compose.tap(compose.onNodeWithText("忘记密码？"))
            compose.waitFor(hasTestTag("auth_forgot_page"))
            compose.onAllNodes(hasSetTextAction())[0].performTextInput("rose@example.com")
            compose.tap(compose.onNodeWithText("发送重置链接"))
            // The reset form shows once the code is sent.
            compose.waitFor(hasText("确认重置密码"))
            // The email field is locked now: code, new password, confirmation.
            val fields = compose.onAllNodes(hasSetTextAction())
            fields[0].performTextInput(backend.stub.codeFor("rose@example.com"))
            fields[1].performTextInput("new456")
            fields[2].performTextInput("new456")
            compose.tap(compose.onNodeWithText("确认重置密码"))
            compose.waitFor(hasText("重置成功"))
            compose.onNode(hasText("返回登录") and hasAnyAncestor(isDialog())).performClick()
            compose.waitFor(hasTestTag("auth_login_page"))
        }
        runBlocking {
            // Checked through the repository after the activity closes: old123 must fail and
            // new456 succeed.
            assertTrue(auth.loginEmail("rose@example.com", "old123").isFailure)
            assertTrue(auth.loginEmail("rose@example.com", "new456").isSuccess)
        }
    }

    @Test
    fun j6_aWrongResetCodeShowsTheRefusal() {
        backend.signIn("ivy@example.com", "old123")
        runBlocking { auth.logout() }
        // Opened straight at the forgot_password route, skipping the email step.
        backend.open("forgot_password").use {
            compose.waitFor(hasTestTag("auth_forgot_page"))
            compose.onAllNodes(hasSetTextAction())[0].performTextInput("ivy@example.com")
            compose.tap(compose.onNodeWithText("发送重置链接"))
            compose.waitFor(hasText("确认重置密码"))
            val fields = compose.onAllNodes(hasSetTextAction())
            // A code not taken from the stub; the server's refusal message must show.
            fields[0].performTextInput("000000")
            fields[1].performTextInput("new456")
            fields[2].performTextInput("new456")
            compose.tap(compose.onNodeWithText("确认重置密码"))
            compose.waitFor(hasText("Verification code is wrong or expired"))
        }
        // The refused reset leaves the old password working.
        assertTrue(runBlocking { auth.loginEmail("ivy@example.com", "old123").isSuccess })
    }
}
