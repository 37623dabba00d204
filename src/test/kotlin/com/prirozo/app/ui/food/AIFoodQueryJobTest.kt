package com.prirozo.app.ui.food

import android.app.Application
import android.content.Context
import androidx.compose.ui.text.input.TextFieldValue
import androidx.lifecycle.SavedStateHandle
import androidx.test.core.app.ApplicationProvider
import com.prirozo.app.data.StubServer
import com.prirozo.app.data.repository.AuthRepository
import com.prirozo.app.data.repository.ContentRepository
import com.prirozo.app.data.repository.MembershipRepository
import com.prirozo.app.data.repository.SessionManager
import com.prirozo.app.di.AppModule
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.test.resetMain
import kotlinx.coroutines.test.setMain
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** J19: the AI food query reads the quota, refuses a blank question, offers a retry on failure and clears. */
@OptIn(ExperimentalCoroutinesApi::class)
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AIFoodQueryJobTest {
    companion object {
        @get:ClassRule
        @JvmStatic
        val stub = StubServer()
    }

    @Before
    fun setUp() = Dispatchers.setMain(Dispatchers.Unconfined)

    @After
    fun tearDown() = Dispatchers.resetMain()

    @Test
    fun askGetsTheStandInRefusalWithRetryThenClear() = runBlocking {
        System.setProperty("prirozo.api.base_url", stub.baseUrl)
        val context: Context = ApplicationProvider.getApplicationContext()
        val api = AppModule.provideApiService(AppModule.provideRetrofit(AppModule.provideOkHttp(SessionManager()), AppModule.provideJson()))
        val auth = AuthRepository(api, context)
        auth.sendEmailCode("ask@example.com", "register").getOrThrow()
        auth.registerEmail("ask@example.com", stub.codeFor("ask@example.com"), null, "A", "secret1").getOrThrow()
        val vm = AIFoodQueryViewModel(api, auth, MembershipRepository(context, api, auth), ContentRepository(context, AppModule.provideJson()), SavedStateHandle())

        vm.onScreenOpened()
        withTimeout(10_000) { vm.state.first { it.quotaLoaded } }

        vm.onInputChange(TextFieldValue("   "))
        vm.sendMessage()
        assertTrue(vm.state.value.messages.isEmpty())

        vm.onInputChange(TextFieldValue("Can I eat garlic?"))
        vm.sendMessage()
        val answered = withTimeout(10_000) { vm.state.first { !it.isLoading && it.messages.size == 2 } }
        val reply = answered.messages.last()
        assertTrue(reply.isError)
        assertEquals("Can I eat garlic?", reply.retryQuery)

        vm.clearHistory()
        assertTrue(vm.state.value.messages.isEmpty())
    }
}
