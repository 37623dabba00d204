package com.prirozo.app.ui.membership

import android.app.Application
import android.content.ComponentName
import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import androidx.work.Configuration
import androidx.work.WorkManager
import app.ui.membership.AutoRenewalManagementScreen
import app.ui.membership.MembershipPaywallScreen
import com.prirozo.app.data.StubServer
import com.prirozo.app.data.billing.BillingRepository
import com.prirozo.app.data.payment.AlipayService
import com.prirozo.app.data.payment.AutoRenewalRepository
import com.prirozo.app.data.payment.PaymentRepository
import com.prirozo.app.data.payment.WechatPayService
import com.prirozo.app.data.remote.ApiService
import com.prirozo.app.data.repository.AuthRepository
import com.prirozo.app.data.repository.MembershipRepository
import com.prirozo.app.data.repository.PrivacyConsentManager
import com.prirozo.app.data.repository.SessionManager
import com.prirozo.app.di.AppModule
import com.prirozo.app.notifications.RenewalNotificationScheduler
import dagger.Lazy
import java.nio.file.Files
import java.nio.file.attribute.FileTime
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** J35 paywall and purchase, J36 auto-renewal, J37 status and gates, against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MembershipJobsTest {
    companion object {
        @get:ClassRule
        @JvmStatic
        val stub = StubServer()
    }

    @get:Rule
    val compose = createEmptyComposeRule()

    private val app: Application = ApplicationProvider.getApplicationContext()
    private lateinit var api: ApiService
    private lateinit var auth: AuthRepository
    private lateinit var membership: MembershipRepository

    private fun signUp(email: String): String = runBlocking {
        System.setProperty("prirozo.api.base_url", stub.baseUrl)
        api = AppModule.provideApiService(AppModule.provideRetrofit(AppModule.provideOkHttp(SessionManager()), AppModule.provideJson()))
        auth = AuthRepository(api, app)
        membership = MembershipRepository(app, api, auth)
        auth.sendEmailCode(email, "register").getOrThrow()
        auth.registerEmail(email, stub.codeFor(email), null, "M", "secret1").getOrThrow().user.id
    }

    private fun awaitMain(done: () -> Boolean) {
        val until = System.currentTimeMillis() + 20_000
        while (!done()) {
            check(System.currentTimeMillis() < until) { "timed out" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    private fun show(content: @androidx.compose.runtime.Composable () -> Unit) {
        shadowOf(app.packageManager).addActivityIfNotPresent(ComponentName(app, ComponentActivity::class.java))
        ActivityScenario.launch(ComponentActivity::class.java).onActivity { it.setContent { content() } }
    }

    @Test
    fun paywallPurchaseEndsUnpaidAndSaysSo() {
        signUp("buyer@example.com")
        runCatching { WorkManager.initialize(app, Configuration.Builder().build()) }
        val scheduler = RenewalNotificationScheduler(app, Lazy { WorkManager.getInstance(app) }, auth, PrivacyConsentManager(app))
        val payments = PaymentRepository(api, auth, membership, WechatPayService(app), AlipayService(app), scheduler)
        val billing = BillingRepository(app, api, auth, membership)
        val vm = MembershipViewModel(payments, billing, membership, auth)
        val renewal = AutoRenewalViewModel(AutoRenewalRepository(api, auth, WechatPayService(app)), membership)
        show { MembershipPaywallScreen({}, {}, {}, vm, renewal) }

        // The first plan is WeChat's continuous monthly: without the agreement ticked nothing is ordered.
        compose.onNodeWithText("开通").performScrollTo().performClick()
        compose.onNodeWithText("请先阅读并同意自动续费服务协议").assertExists()
        compose.onNodeWithText("知道了").performClick()
        // A one-time plan goes to the server, which takes no payment here.
        compose.onNodeWithText("包年").performScrollTo().performClick()
        compose.onNodeWithText("¥368 立即开通").performScrollTo().performClick()
        awaitMain { vm.uiState.value is MembershipViewModel.UiState.ErrorState }
        compose.onNodeWithText("未开通会员").assertExists()
        compose.onNodeWithText("Payment is not available in this stand-in").assertExists()
        assertFalse(runBlocking { membership.isMemberFlow.first() })
    }

    @Test
    fun autoRenewalShowsStatusSignsAndTerminatesThroughTheServer() {
        signUp("renew@example.com")
        val vm = AutoRenewalViewModel(AutoRenewalRepository(api, auth, WechatPayService(app)), membership)
        show { AutoRenewalManagementScreen({}, {}, vm) }

        awaitMain { vm.uiState.value.contract != null }
        compose.onNodeWithText("当前状态 · 服务未配置").assertExists()
        // Signing needs WeChat, which cannot be opened here: the page says so and no agreement is made.
        vm.beginSigning(Robolectric.buildActivity(ComponentActivity::class.java).setup().get(), "monthly") {}
        awaitMain { vm.uiState.value.message != null }
        compose.onNodeWithText("微信签约页面唤起失败，请重试").assertExists()
        compose.onNodeWithText("知道了").performClick()

        vm.terminate()
        awaitMain { vm.uiState.value.message != null }
        compose.onNodeWithText("自动续费已解除。").assertExists()
        assertEquals("none", vm.uiState.value.contract?.status)
    }

    @Test
    fun gatesFollowTheServerConfigAndStatus() = runBlocking {
        val user = signUp("reader@example.com")
        val json = JSONObject(Files.readString(stub.dataFile))
        json.put("membershipGates", JSONObject().put("articleGates", JSONObject().put("a1", JSONObject().put("requiresMember", true).put("previewPercent", 20))))
        Files.writeString(stub.dataFile, json.toString())
        Files.setLastModifiedTime(stub.dataFile, FileTime.fromMillis(System.currentTimeMillis() + 2_000))

        membership.refresh(user)
        assertTrue(membership.requiresMemberForArticle("a1"))
        assertEquals(20, membership.getArticlePreviewPercent("a1"))
        assertFalse(membership.requiresMemberForArticle("free"))

        stub.setPaid(user)
        membership.refresh(user)
        assertFalse(membership.requiresMemberForArticle("a1"))
        assertEquals(100, membership.getArticlePreviewPercent("a1"))
        assertTrue(membership.isMemberFlow.first())
    }
}
