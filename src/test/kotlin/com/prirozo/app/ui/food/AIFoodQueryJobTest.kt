package com.prirozo.app.ui.food

import android.app.Application
import android.content.ComponentName
import android.content.Context
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.test.core.app.ActivityScenario
import app.ui.food.AIFoodQueryScreen
import org.junit.Rule
import org.robolectric.Shadows.shadowOf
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

    @get:Rule
    val compose = createEmptyComposeRule()

    @Before
    fun setUp() = Dispatchers.setMain(Dispatchers.Unconfined)

    @After
    fun tearDown() = Dispatchers.resetMain()

    @Test
    fun askGetsTheStandInRefusalWithRetryThenClear() {
        System.setProperty("prirozo.api.base_url", stub.baseUrl)
        val context: Context = ApplicationProvider.getApplicationContext()
        val api = AppModule.provideApiService(AppModule.provideRetrofit(AppModule.provideOkHttp(SessionManager()), AppModule.provideJson()))
        val auth = AuthRepository(api, context)
        runBlocking {
            auth.sendEmailCode("ask@example.com", "register").getOrThrow()
            auth.registerEmail("ask@example.com", stub.codeFor("ask@example.com"), null, "A", "secret1").getOrThrow()
        }
        val vm = AIFoodQueryViewModel(api, auth, MembershipRepository(context, api, auth), ContentRepository(context, AppModule.provideJson()), SavedStateHandle())

        shadowOf(context.packageManager).addActivityIfNotPresent(ComponentName(context, ComponentActivity::class.java))
        ActivityScenario.launch(ComponentActivity::class.java).onActivity {
            it.setContent { AIFoodQueryScreen(onBack = {}, onOpenAISettings = {}, viewModel = vm) }
        }
        compose.waitUntil(10_000) { vm.state.value.quotaLoaded }
        // A blank question is refused before anything is sent.
        vm.onInputChange(TextFieldValue("   "))
        vm.sendMessage()
        assertTrue(vm.state.value.messages.isEmpty())
        vm.onInputChange(TextFieldValue(""))
        compose.onNode(hasSetTextAction()).performTextInput("Can I eat garlic?")
        compose.onNodeWithContentDescription("发送").performClick()
        compose.waitUntil(10_000) { !vm.state.value.isLoading && vm.state.value.messages.size == 2 }
        val reply = vm.state.value.messages.last()
        assertTrue(reply.isError)
        assertEquals("Can I eat garlic?", reply.retryQuery)
        compose.onNodeWithText("重试").assertExists()

        compose.onNodeWithContentDescription("清空记录").performClick()
        compose.waitUntil(5_000) { vm.state.value.messages.isEmpty() }
    }
}
