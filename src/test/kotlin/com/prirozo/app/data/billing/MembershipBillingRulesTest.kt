/*
 * Checks membership and billing rules with no server at all. The ApiService is a dynamic proxy
 * whose every call throws IOException. AuthRepository and MembershipRepository are built on that
 * proxy, and BillingRepository on top of both; they share the Robolectric context's stored state.
 * The tests cover a refused restore without an account, HTTP and IO errors mapped to localized
 * texts, and article gates that follow only a verified status bound to a user. They also cover a
 * refused Play catalog and strict decoding of order verification answers.
 */
package com.prirozo.app.data.billing

import androidx.test.core.app.ApplicationProvider
import android.app.Application
import android.content.Context
import app.data.payment.VerifyOrderResponse
import app.i18n.Localizer
import com.prirozo.app.data.model.ServerUser
import com.prirozo.app.data.remote.ApiService
import com.prirozo.app.data.repository.AuthRepository
import com.prirozo.app.data.repository.MembershipRepository
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.SerializationException
import kotlinx.serialization.json.Json
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import retrofit2.HttpException
import retrofit2.Response
import java.io.IOException
import java.lang.reflect.Proxy

/** Play purchase answers unpaid here, and the article gates follow the stored server status. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MembershipBillingRulesTest {
    private val context: Context = ApplicationProvider.getApplicationContext()
    /**
     * The handler ignores which method and arguments it gets, so every ApiService call, whatever
     * its signature, throws the same IOException.
     */
    private val api = Proxy.newProxyInstance(ApiService::class.java.classLoader, arrayOf(ApiService::class.java)) { _, _, _ ->
        throw IOException("no server in this test")
    } as ApiService
    private val auth = AuthRepository(api, context)
    private val membership = MembershipRepository(context, api, auth)
    private val billing = BillingRepository(context, api, auth, membership)

    @Test
    fun playRestoreWithoutAccountFailsAndLeavesUserUnpaid() = runBlocking {
        // No session is stored, so refreshMembership fails with the localized sign-in text, and
        // the user stays unpaid with billing unavailable.
        val error = runCatching { billing.refreshMembership() }.exceptionOrNull()
        assertEquals(Localizer.localize("请先登录应用账号，再购买或恢复会员。"), error?.message)
        assertFalse(membership.isMemberFlow.first())
        assertFalse(billing.billingAvailableFlow.value)
    }

    @Test
    fun verificationErrorsMapToRetryOrOtherAccountTexts() {
        // Builds a retrofit HttpException carrying the given status and an empty body, the shape
        // errorMessage receives from a failed verification call.
        fun http(code: Int) = HttpException(Response.error<Any>(code, "".toResponseBody(null)))
        // Status 409 maps to the other-account text, 422 to the retry text, and a plain
        // IOException to the temporary-failure text.
        assertEquals(Localizer.localize("此购买属于其他应用账号，请使用原账号恢复。"), billing.errorMessage(http(409)))
        assertEquals(Localizer.localize("购买尚未验证成功，请稍后恢复购买重试。"), billing.errorMessage(http(422)))
        assertEquals(
            Localizer.localize("会员验证暂时失败，权益尚未确认，请稍后恢复购买重试。"),
            billing.errorMessage(IOException("offline")),
        )
    }

    @Test
    fun articleGatesOpenOnlyForAStoredMember() = runBlocking {
        // With no stored status, article a1 previews 30 percent; the verified member below gets
        // 100 percent.
        assertEquals(30, membership.getArticlePreviewPercent("a1"))
        // A failed status refresh keeps the user unpaid.
        membership.refreshStatus("Bearer x")
        assertFalse(membership.isMemberFlow.first())
        // Only test code sets paid; a status stored without its user counts for no one signed out.
        membership.saveMembershipStatus(isMember = true, expiresAtMs = 1L, planId = "monthly")
        assertFalse(membership.isMemberFlow.first())
        // u1 is signed in first, so the verified status on the next line is stored for that user
        // and isMemberFlow turns true.
        auth.saveAuthSession("tok", ServerUser(id = "u1"))
        membership.applyVerifiedStatus(session.UserSession("u1", "tok"), com.prirozo.app.data.remote.MembershipStatusResponse(isMember = true, expiresAt = 1L, planId = "monthly"))
        assertTrue(membership.isMemberFlow.first())
        assertEquals(100, membership.getArticlePreviewPercent("a1"))
        assertFalse(membership.requiresMemberForArticle("a1"))
        // Another account signed in on the same device reads its own (absent) status.
        auth.saveAuthSession("tok2", ServerUser(id = "u2"))
        assertFalse(membership.isMemberFlow.first())
        // Today's VIP banner shows to the non-member until dismissed, then stays hidden.
        membership.applyVerifiedStatus(session.UserSession("u2", "tok2"), com.prirozo.app.data.remote.MembershipStatusResponse(isMember = false))
        // For the non-member u2, cycleFlow reads true before the banner coroutine runs and false
        // after it.
        assertTrue(membership.cycleFlow.first())
        app.ui.today.VipBannerCoroutine(com.prirozo.app.ui.today.TodayVIPBannerViewModel(membership)).run()
        assertFalse(membership.cycleFlow.first())
    }

    @Test
    fun playCatalogIsRefusedAndSaysSo() = runBlocking {
        // connect loads no products: it sets the localized not-open error and leaves
        // productDetailsFlow empty.
        billing.connect()
        assertEquals(Localizer.localize("Google Play 购买暂未开放。"), billing.error.value)
        assertTrue(billing.productDetailsFlow.value.isEmpty())
    }

    @Test
    fun orderVerificationReadsTheServersKeysAndNeedsSuccess() {
        // ignoreUnknownKeys only tolerates extra keys; a missing required key such as success
        // still fails decoding.
        val json = Json { ignoreUnknownKeys = true }
        // The snake_case keys success, is_member and expires_at decode into success, isMember and
        // expiresAt, the last as 5L.
        val paid = json.decodeFromString(VerifyOrderResponse.serializer(), """{"success":true,"is_member":true,"expires_at":5}""")
        assertEquals(VerifyOrderResponse(success = true, isMember = true, expiresAt = 5L), paid)
        // Without "success" the answer is refused, not read as unverified.
        assertTrue(runCatching { json.decodeFromString(VerifyOrderResponse.serializer(), """{"is_member":true}""") }.exceptionOrNull() is SerializationException)
    }
}
