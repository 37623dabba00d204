package com.prirozo.app.ui.settings

import android.app.Application
import app.ui.settings.SupportActionType
import com.prirozo.app.data.StubServer
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** J41: a signed-in user starts a conversation with consent, sees it in the list and deletes it. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CustomerSupportTest {
    companion object {
        @get:ClassRule
        @JvmStatic
        val stub = StubServer()
    }

    @Test
    fun sendListAndDeleteConversation() {
        val s = SettingsStub(stub)
        s.register("cs@example.com", "secret1")
        val vm = CustomerSupportViewModel(s.api, s.auth)
        awaitSession(s, vm)

        vm.openConversation(null)
        vm.setHealthDataConsent(true)
        vm.updateDraft("  My symptoms got worse  ")
        vm.send()
        s.awaitMain { !vm.state.value.sending && vm.state.value.messages.isNotEmpty() }
        val id = assertNotNull(vm.state.value.conversationId).let { vm.state.value.conversationId!! }
        assertEquals("My symptoms got worse", vm.state.value.messages.first().body)
        assertTrue(vm.state.value.healthDataConsent)
        assertEquals("", vm.state.value.draft)

        vm.backToList()
        s.awaitMain { !vm.state.value.loading }
        assertEquals(listOf(id), vm.state.value.conversations.map { it.id })

        vm.openConversation(id, healthDataConsent = true)
        s.awaitMain { !vm.state.value.loading }
        vm.deleteConversation()
        s.awaitMain { !vm.state.value.loading }
        assertFalse(vm.state.value.chatOpen)
        assertTrue(vm.state.value.conversations.isEmpty())
        assertTrue(runBlocking { s.api.supportConversations(s.auth.getAuthHeader()).items.isEmpty() })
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
        runBlocking { s.auth.clearLocalAuth() }
        val vm = CustomerSupportViewModel(s.api, s.auth)
        s.awaitMain { vm.state.value.error == SupportActionType.LOGIN || !vm.state.value.loading }
        vm.loadConversations()
        assertEquals(SupportActionType.LOGIN, vm.state.value.error)
    }
}
