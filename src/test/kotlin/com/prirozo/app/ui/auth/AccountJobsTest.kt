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
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.test.SemanticsNodeInteraction
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.text.AnnotatedString
import com.prirozo.app.AppBackend
import com.prirozo.app.ApplicationComponentImpl
import com.prirozo.app.waitFor
import kotlinx.coroutines.flow.first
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

/** J4 (sign out), J9, J11 from MainActivity, signed in, against the backend stand-in. */
@OptIn(ExperimentalTestApi::class, kotlinx.coroutines.ExperimentalCoroutinesApi::class)
@RunWith(RobolectricTestRunner::class)
class AccountJobsTest {
    companion object {
        @get:ClassRule
        @JvmStatic
        val backend = AppBackend()
    }

    @get:Rule
    val compose = createEmptyComposeRule(StandardTestDispatcher())

    private val auth get() = backend.app.authRepository
    private val graph get() = backend.app.generatedComponent() as ApplicationComponentImpl
    private val api get() = graph.apiServiceProvider.get()

    private fun fields() = compose.onAllNodes(hasSetTextAction())

    /** Fills a field through its SetText action, without focusing it (a blinking cursor keeps the queued test dispatcher busy). */
    private fun SemanticsNodeInteraction.type(text: String) =
        performSemanticsAction(SemanticsActions.SetText) { it(AnnotatedString(text)) }

    private fun tap(node: SemanticsNodeInteraction) {
        runCatching { node.performScrollTo() }
        node.performClick()
    }

    private fun tapText(text: String) = tap(compose.onNodeWithText(text))

    /** The login page's email step: the address, 继续, and the consent the first submit asks for. */
    private fun continueWith(email: String) {
        compose.waitFor(hasTestTag("auth_login_page"))
        fields()[0].type(email)
        tapText("继续")
        compose.onNodeWithTag("auth_consent_agree").performClick()
    }

    private fun <T> eventually(read: () -> T, expected: T) {
        val deadline = System.currentTimeMillis() + 15_000
        while (read() != expected && System.currentTimeMillis() < deadline) Thread.sleep(50)
        assertEquals(expected, read())
    }

    @Test
    fun j9_profileShowsTheSubtypeAndSavesANewName() {
        val id = backend.signIn("pat@example.com", "abc123")
        runBlocking { auth.updateProfileSetting("便秘型", id) }
        backend.open("profile_detail").use {
            compose.waitFor(hasText("便秘型"))
            compose.onNodeWithContentDescription(backend.app.getString(app.R.string.edit)).performClick()
            compose.onNode(hasSetTextAction() and hasAnyAncestor(isDialog())).type("Pat Lee")
            compose.onNodeWithText("保存").performClick()
            compose.waitFor(hasText("Pat Lee"))
        }
        eventually({ runBlocking { api.me(auth.getAuthHeader()).displayName } }, "Pat Lee")
    }

    @Test
    fun j11_homeTourShowsOncePerUser() {
        backend.signIn("tom@example.com", "abc123", tour = true)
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
