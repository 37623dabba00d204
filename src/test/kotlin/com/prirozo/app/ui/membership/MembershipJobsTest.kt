package com.prirozo.app.ui.membership

import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.junit4.ComposeTestRule
import androidx.compose.ui.test.hasTestTag
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import com.prirozo.app.AppBackend
import com.prirozo.app.waitFor
import com.prirozo.app.waitText
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.test.StandardTestDispatcher
import java.nio.file.Files
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** J35 paywall and purchase, J36 auto-renewal, J37 status and gates: from MainActivity against the stand-in server. */
@OptIn(ExperimentalTestApi::class, ExperimentalCoroutinesApi::class)
@RunWith(RobolectricTestRunner::class)
class MembershipJobsTest {
    companion object {
        @get:ClassRule
        @JvmStatic
        val backend = AppBackend()
    }

    @get:Rule
    val compose = createEmptyComposeRule(StandardTestDispatcher())

    @Test
    fun j35_paywallPurchaseEndsUnpaidAndSaysSo() {
        backend.signIn("buyer@example.com")
        backend.open("membership_paywall").use {
            compose.waitFor(hasText("当前未开通会员"))
            compose.waitFor(hasText("常见问题"))
            // The first plan is WeChat's continuous monthly: without the agreement ticked nothing is ordered.
            compose.tap(hasText("开通"))
            compose.waitFor(hasText("请先阅读并同意自动续费服务协议"))
            compose.tap(hasText("知道了"))
            // Ticked, the auto-renewal checkout is asked first; cancelling orders nothing.
            compose.tap(isToggleable())
            compose.tap(hasText("开通"))
            compose.waitFor(hasText("签约连续包月"))
            compose.tap(hasText("取消"))
            // A one-time plan goes to the server, which takes no payment here.
            compose.tap(hasText("包年"))
            compose.tap(hasText("¥368 立即开通"))
            compose.waitFor(hasText("Payment is not available in this stand-in"))
            compose.waitFor(hasText("未开通会员"))
        }
        assertFalse(runBlocking { backend.app.membershipRepository.isMemberFlow.first() })
    }

    @Test
    fun j36_autoRenewalIsTerminatedFromSettings() {
        val user = backend.signIn("renew@example.com")
        // The agreement is signed in WeChat, which is not here: it is set in the stand-in's data, as its operator would.
        backend.stub.edit { it.getJSONObject("users").getJSONObject(user).put("papAgreement", JSONObject().put("status", "active").put("plan_id", "monthly").put("plan_name", "连续包月")) }
        backend.open("settings").use {
            compose.tap(hasText("自动续费管理"))
            compose.waitFor(hasText("已签约 · 连续包月"))
            assertTrue(compose.disabled(hasText("自动续费")))
            compose.tap(hasText("关闭自动续费"))
            compose.waitFor(hasText("自动续费已解除。"))
            compose.waitFor(hasText("连续包月已关闭"))
        }
        val agreement = JSONObject(Files.readString(backend.stub.dataFile)).getJSONObject("users").getJSONObject(user).getJSONObject("papAgreement")
        assertEquals("canceled", agreement.getString("status"))
        assertFalse(runBlocking { backend.app.membershipRepository.isMemberFlow.first() })
    }

    @Test
    fun j37_articleGateFollowsTheServersConfigAndStatus() {
        backend.stub.edit { it.put("membershipGates", JSONObject().put("articleGates", JSONObject().put("three-phases", JSONObject().put("requiresMember", true).put("previewPercent", 20)))) }
        val user = backend.signIn("reader@example.com")
        // A non-member reads the preview and meets the gate at its end.
        backend.open("article/three-phases").use { compose.waitFor(hasTestTag("article_preview_end")) }
        // Once the server says paid, the next start reads the status and the whole article opens.
        backend.stub.setPaid(user)
        backend.open("article/three-phases").use {
            compose.waitFor(hasTestTag("article_preview_list"))
            compose.waitUntil(15_000) { runBlocking { backend.app.membershipRepository.isMemberFlow.first() } }
            compose.waitUntil(15_000) { compose.onAllNodes(hasTestTag("article_preview_end"), useUnmergedTree = true).fetchSemanticsNodes().isEmpty() }
        }
        assertTrue(runBlocking { backend.app.membershipRepository.isMemberFlow.first() })
    }

    @Test
    fun j37_renewalReminderOnTodayOpensThePaywall() {
        val user = backend.signIn("renewing@example.com")
        // Paid in the stand-in's data (test code alone), ending in three days: today reminds of the renewal.
        val expiresAt = System.currentTimeMillis() + 3 * 86_400_000L + 3_600_000L
        backend.stub.edit { it.getJSONObject("users").getJSONObject(user).put("membership", JSONObject().put("paid", true).put("planId", "monthly").put("expiresAt", expiresAt)) }
        backend.open().use {
            compose.waitText("续费金额 ¥39。", substring = true)
            compose.tap(hasText("续费"))
            compose.waitFor(hasText("会员中心"))
            // The paywall's member state is the server's, through BillingStateCollector.
            compose.waitText("会员有效至", substring = true)
        }
    }
}

private fun SemanticsNode.clickable(): SemanticsNode =
    if (SemanticsActions.OnClick in config) this else checkNotNull(parent) { "nothing clickable" }.clickable()

private fun ComposeTestRule.first(matcher: SemanticsMatcher): SemanticsNode =
    onAllNodes(matcher, useUnmergedTree = true).fetchSemanticsNodes().first().clickable()

/** Taps the first element showing [matcher] (its clickable container), as a user's tap does, without waiting for the app to idle. */
fun ComposeTestRule.tap(matcher: SemanticsMatcher) {
    waitFor(matcher)
    runOnUiThread { first(matcher).config[SemanticsActions.OnClick].action!!.invoke() }
}

fun ComposeTestRule.disabled(matcher: SemanticsMatcher): Boolean {
    waitFor(matcher)
    return runOnUiThread { SemanticsProperties.Disabled in first(matcher).config }
}
