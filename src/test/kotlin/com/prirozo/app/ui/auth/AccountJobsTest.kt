package com.prirozo.app.ui.auth

import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasTestTag
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isDialog
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
import com.prirozo.app.AppBackend
import com.prirozo.app.ApplicationComponentImpl
import com.prirozo.app.waitFor
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** J4, J5, J6, J9, J10, J11 from MainActivity against the backend stand-in. */
@OptIn(ExperimentalTestApi::class)
@RunWith(RobolectricTestRunner::class)
class AccountJobsTest {
    companion object {
        @get:ClassRule
        @JvmStatic
        val backend = AppBackend()
    }

    @get:Rule
    // Effects run on the main looper: a focused text field's blinking cursor would keep a queued test dispatcher busy.
    val compose = createEmptyComposeRule()

    private val auth get() = backend.app.authRepository
    private val graph get() = backend.app.generatedComponent() as ApplicationComponentImpl
    private val api get() = graph.apiServiceProvider.get()

    private fun fields() = compose.onAllNodes(hasSetTextAction())

    private fun tap(node: androidx.compose.ui.test.SemanticsNodeInteraction) {
        runCatching { node.performScrollTo() }
        node.performClick()
    }

    private fun tapText(text: String) = tap(compose.onNodeWithText(text))

    /** The login page's email step: the address, 继续, and the consent the first submit asks for. */
    private fun continueWith(email: String) {
        compose.waitFor(hasTestTag("auth_login_page"))
        fields()[0].performTextInput(email)
        tapText("继续")
        compose.onNodeWithTag("auth_consent_agree").performClick()
    }

    private fun <T> eventually(read: () -> T, expected: T) {
        val deadline = System.currentTimeMillis() + 15_000
        while (read() != expected && System.currentTimeMillis() < deadline) Thread.sleep(50)
        assertEquals(expected, read())
    }

    @Test
    fun j4_knownAddressSignsInWithItsPasswordAndAnEndedSessionGoesBackToLogin() {
        // An account that finished onboarding (its subtype is on the server), signed out on this device.
        val id = backend.signIn("ann@example.com", "abc123")
        runBlocking { auth.updateProfileSetting("腹泻型", id); auth.logout() }
        backend.open().use {
            continueWith("ann@example.com")
            compose.waitFor(hasText("忘记密码？"))
            fields()[1].performTextInput("abc123")
            tapText("登录")
            compose.waitFor(hasText("今日"))
            assertEquals(id, runBlocking { auth.getStoredSession() }?.userId)

            // The server ends the session (as from another device): the next call is refused.
            runBlocking { val header = auth.getAuthHeader(); api.logout(header); runCatching { api.me(header) } }
            compose.waitFor(hasText("登录已过期"))
            compose.onNodeWithText("重新登录").performClick()
            compose.waitFor(hasTestTag("auth_login_page"))
            assertNull(runBlocking { auth.getStoredSession() })
        }
    }

    @Test
    fun j4_signOutFromSettings() {
        backend.signIn("sam@example.com", "abc123")
        backend.open("settings").use {
            compose.waitFor(hasTestTag("settings_page"))
            tapText("退出登录")
            compose.waitFor(hasTestTag("auth_login_page"))
            assertNull(runBlocking { auth.getStoredSession() })
        }
    }

    @Test
    fun j5_newAddressRegistersWithTheMailedCodeAndAFriendsInvite() {
        val inviter = backend.signIn("inviter@example.com", "abc123")
        val invite = runBlocking { api.myInvite(auth.getAuthHeader()).inviteCode }
        runBlocking { auth.logout() }
        backend.open().use {
            continueWith("friend@example.com")
            compose.waitFor(hasTestTag("auth_register_page"))
            fields()[1].performTextInput(backend.stub.codeFor("friend@example.com"))
            fields()[2].performTextInput("abc123")
            compose.onNodeWithTag("auth_invite_expand").performClick()
            fields()[3].performTextInput(invite)
            compose.waitFor(hasText("✓ 邀请码有效，注册后获得免费会员"))
            tapText("注册")
            compose.onNodeWithTag("auth_consent_agree").performClick()
            compose.waitFor(hasTestTag("onboarding_page"))
        }
        val id = runBlocking { auth.getStoredSession() }!!.userId
        val user = JSONObject(java.nio.file.Files.readString(backend.stub.dataFile)).getJSONObject("users").getJSONObject(id)
        assertEquals("friend@example.com", user.getString("email"))
        assertEquals(inviter, user.getString("referredBy"))
    }

    @Test
    fun j6_resetPasswordThenOnlyTheNewOneSignsIn() {
        backend.signIn("rose@example.com", "old123")
        runBlocking { auth.logout() }
        backend.open().use {
            continueWith("rose@example.com")
            compose.waitFor(hasText("忘记密码？"))
            compose.onNodeWithText("忘记密码？").performClick()
            compose.waitFor(hasTestTag("auth_forgot_page"))
            fields()[0].performTextInput("rose@example.com")
            tapText("发送重置链接")
            compose.waitFor(hasText("确认重置密码"))
            fields()[1].performTextInput(backend.stub.codeFor("rose@example.com"))
            fields()[2].performTextInput("new456")
            fields()[3].performTextInput("new456")
            tapText("确认重置密码")
            compose.waitFor(hasText("重置成功"))
            compose.onNode(hasText("返回登录") and hasAnyAncestor(isDialog())).performClick()
            compose.waitFor(hasTestTag("auth_login_page"))
        }
        runBlocking {
            assertTrue(auth.loginEmail("rose@example.com", "old123").isFailure)
            assertTrue(auth.loginEmail("rose@example.com", "new456").isSuccess)
        }
    }

    @Test
    fun j9_profileShowsTheSubtypeAndSavesANewName() {
        val id = backend.signIn("pat@example.com", "abc123")
        runBlocking { auth.updateProfileSetting("便秘型", id) }
        backend.open("profile_detail").use {
            compose.waitFor(hasText("便秘型"))
            compose.onNodeWithContentDescription(backend.app.getString(app.R.string.edit)).performClick()
            compose.onNode(hasSetTextAction() and hasAnyAncestor(isDialog())).performTextReplacement("Pat Lee")
            compose.onNodeWithText("保存").performClick()
            compose.waitFor(hasText("Pat Lee"))
        }
        eventually({ runBlocking { api.me(auth.getAuthHeader()).displayName } }, "Pat Lee")
    }

    @Test
    fun j10_onboardingJourneyStoresTheAssessmentSubtypeAndReminderThenEndsOnToday() {
        val id = backend.signIn("olga@example.com", "abc123")
        org.robolectric.Shadows.shadowOf(backend.app).grantPermissions("android.permission.POST_NOTIFICATIONS")
        backend.open("onboarding").use {
            compose.waitFor(hasTestTag("onboarding_page"))
            tapText("开始")
            tapText("我已了解")
            tapText("继续")
            // Three of the four IBS features, seven scores, then loose stools.
            listOf(0, 0, 1, 0).forEach { tap(compose.onNodeWithTag("option_$it")) }
            listOf(4, 3, 6, 5, 2, 3, 1).forEach { tap(compose.onNodeWithTag("score_$it")) }
            tap(compose.onNodeWithTag("option_1"))
            compose.waitFor(hasText("肠易激类型: 腹泻型"))
            compose.onNodeWithText("症状总分 24 / 70").assertExists()
            compose.onNodeWithText("IBS 特征匹配度 3 / 4").assertExists()
            tapText("查看我的计划")
            compose.waitFor(hasText("看看 8 周饮食引导"))
            tapText("看看 8 周饮食引导")
            compose.waitFor(hasText("设置记录提醒"))
            tapText("设置记录提醒")
            compose.waitFor(hasText("开启提醒"))
            tapText("开启提醒")
            compose.waitFor(hasText("今日"))
        }
        val baseline = runBlocking { graph.assessmentDaoProvider.get().getBaseline(id) }!!
        assertEquals(listOf(4, 3, 6, 5, 2, 3, 1), with(baseline) { listOf(bowelScore, gasScore, bloatScore, painScore, fatigueScore, moodScore, qolScore) })
        assertEquals(3, baseline.ibsFeatureMatch)
        assertEquals("腹泻型", runBlocking { api.me(auth.getAuthHeader()).ibsSubtype })
        assertTrue(runBlocking { auth.reminderEnabled.first() })
    }

    @Test
    fun j11_homeTourShowsOncePerUser() {
        backend.signIn("tom@example.com", "abc123")
        backend.open().use {
            compose.waitFor(hasText("记录今天的饮食"))
            compose.onNodeWithText("跳过").performClick()
            compose.waitUntil(10_000) { compose.onAllNodes(hasText("记录今天的饮食")).fetchSemanticsNodes().isEmpty() }
        }
        backend.open().use {
            compose.waitFor(hasText("今日"))
            Thread.sleep(1500)
            compose.waitForIdle()
            assertTrue(compose.onAllNodes(hasText("记录今天的饮食")).fetchSemanticsNodes().isEmpty())
        }
    }
}
