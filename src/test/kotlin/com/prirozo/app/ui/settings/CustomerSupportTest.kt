/*
 * Tests CustomerSupportViewModel through listScreen hosted in a bare ComponentActivity. A send to
 * an unreachable API leaves the draft locked until discarded, consent can be granted later through
 * a dialog, and a signed-out user gets the LOGIN error. Each UI test registers through
 * SettingsStub, builds the view model, sets the content, then waits in awaitSession for the first
 * visible load before touching the screen.
 */
package com.prirozo.app.ui.settings

import android.app.Application
import android.content.ComponentName
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.test.assertIsEnabled
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import app.ui.settings.SupportActionType
import com.prirozo.app.data.repository.SessionManager
import com.prirozo.app.di.AppModule
import org.robolectric.Shadows.shadowOf
import screens.listScreen
import com.prirozo.app.data.StubServer
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.ClassRule
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** J41 rules: an unanswered send keeps the draft locked for a retry until discarded; a signed-out user is sent to login. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CustomerSupportTest {
    companion object {
        @get:ClassRule
        @JvmStatic
        val stub = StubServer()
    }

    @get:Rule
    val compose = createEmptyComposeRule()

    @Test
    fun unansweredSendKeepsTheDraftUntilDiscarded() {
        val s = SettingsStub(stub)
        s.register("cs@example.com", "secret1")
        // The server goes away after sign-in: a send gets no answer, so it may or may not have arrived.
        System.setProperty("prirozo.api.base_url", "http://127.0.0.1:9/")
        val deadApi = AppModule.provideApiService(AppModule.provideRetrofit(AppModule.provideOkHttp(SessionManager()), AppModule.provideJson()))
        val vm = CustomerSupportViewModel(deadApi, s.auth)
        val app = ApplicationProvider.getApplicationContext<Application>()
        // Registers ComponentActivity with the package manager so ActivityScenario can launch it
        // in the test app.
        shadowOf(app.packageManager).addActivityIfNotPresent(ComponentName(app, ComponentActivity::class.java))
        ActivityScenario.launch(ComponentActivity::class.java).onActivity { it.setContent { listScreen(onBack = {}, viewModel = vm) } }
        awaitSession(s, vm)
        compose.onNodeWithText("发起咨询").performClick()
        compose.onNode(hasSetTextAction()).performTextInput("Hello")
        compose.onNodeWithText("发送").performClick()
        // With delivery unconfirmed, the draft field is disabled and keeps its text for a retry.
        s.awaitMain { vm.state.value.deliveryUnconfirmed }
        compose.onNode(hasText("Hello")).assertIsNotEnabled()
        assertEquals("Hello", vm.state.value.draft)

        // The checks after the discard click run with no wait, so the discard must clear the flag
        // and re-enable the field at once.
        compose.onNodeWithText("放弃").performClick()
        assertFalse(vm.state.value.deliveryUnconfirmed)
        compose.onNode(hasText("Hello")).assertIsEnabled()
    }

    @Test
    fun laterConsentIsGrantedThroughTheDialog() {
        val s = SettingsStub(stub)
        s.register("consent@example.com", "secret1")
        val vm = CustomerSupportViewModel(s.api, s.auth)
        val app = ApplicationProvider.getApplicationContext<Application>()
        shadowOf(app.packageManager).addActivityIfNotPresent(ComponentName(app, ComponentActivity::class.java))
        ActivityScenario.launch(ComponentActivity::class.java).onActivity { it.setContent { listScreen(onBack = {}, viewModel = vm) } }
        awaitSession(s, vm)
        compose.onNodeWithText("发起咨询").performClick()
        compose.onNode(hasSetTextAction()).performTextInput("Hello")
        compose.onNodeWithText("发送").performClick()
        // A conversation id means the send arrived. The wait also needs sending and loading done,
        // so the consent dialog acts on a settled state.
        s.awaitMain { vm.state.value.conversationId != null && !vm.state.value.sending && !vm.state.value.loading }
        // Nothing was granted with this send, so consent starts false.
        assertFalse(vm.state.value.healthDataConsent)
        compose.onNodeWithText("授权客服查看健康信息").performClick()
        compose.onNodeWithText("同意").performClick()
        s.awaitMain { vm.state.value.healthDataConsent }
    }

    /**
     * Waits until the view model's session collector has taken up the signed-in session: only then
     * does a visible reload start (before, it answers LOGIN), and then for that reload to finish.
     */
    private fun awaitSession(s: SettingsStub, vm: CustomerSupportViewModel) {
        s.awaitMain { vm.loadConversations(); vm.state.value.loading }
        s.awaitMain { !vm.state.value.loading }
    }

    @Test
    fun signedOutUserIsSentToLogin() {
        val s = SettingsStub(stub)
        // The stored session is cleared before the view model is built, so its session collector
        // never sees a user.
        runBlocking { s.auth.clearLocalAuth() }
        val vm = CustomerSupportViewModel(s.api, s.auth)
        // The wait ends on either the LOGIN error or a finished load. loadConversations is then
        // called again, and the assertion with no wait needs that call to set LOGIN at once.
        s.awaitMain { vm.state.value.error == SupportActionType.LOGIN || !vm.state.value.loading }
        vm.loadConversations()
        assertEquals(SupportActionType.LOGIN, vm.state.value.error)
    }
}
