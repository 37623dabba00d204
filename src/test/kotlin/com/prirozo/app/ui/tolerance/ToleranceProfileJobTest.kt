package com.prirozo.app.ui.tolerance

import android.app.Application
import android.content.ComponentName
import android.content.Context
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.test.core.app.ActivityScenario
import ui.tolerance.ToleranceProfileScreen
import org.junit.Rule
import org.robolectric.Shadows.shadowOf
import androidx.datastore.preferences.core.edit
import androidx.test.core.app.ApplicationProvider
import com.prirozo.app.data.StubServer
import com.prirozo.app.data.repository.AuthRepository
import com.prirozo.app.data.repository.ChallengeRepository
import com.prirozo.app.data.repository.ContentRepository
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

/** J30: the profile lists the groups the challenge judged, with example foods for those the user reacts to. */
@OptIn(ExperimentalCoroutinesApi::class)
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ToleranceProfileJobTest {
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
    fun verdictsBecomeTheProfile() = runBlocking<Unit> {
        System.setProperty("prirozo.api.base_url", stub.baseUrl)
        val context: Context = ApplicationProvider.getApplicationContext()
        val api = AppModule.provideApiService(AppModule.provideRetrofit(AppModule.provideOkHttp(SessionManager()), AppModule.provideJson()))
        val auth = AuthRepository(api, context)
        auth.sendEmailCode("gut@example.com", "register").getOrThrow()
        val userId = auth.registerEmail("gut@example.com", stub.codeFor("gut@example.com"), null, "G", "secret1").getOrThrow().user.id
        val challenge = ChallengeRepository(context, auth)
        challenge.dataStoreFor(userId).edit { it[challenge.claimFlagKey] = setOf("fructans:intolerant", "lactose:tolerated") }

        val vm = ToleranceProfileViewModel(challenge, ContentRepository(context, AppModule.provideJson()))
        val profile = withTimeout(10_000) { vm.state.first { !it.isLoading } }
        assertEquals(listOf("lactose", "fructans"), profile.assessed.map { it.key })
        assertEquals(setOf("fructans"), profile.classExamples.keys)
        assertTrue(profile.classExamples.getValue("fructans").containsAll(listOf("Onion", "Garlic")))

        shadowOf(context.packageManager).addActivityIfNotPresent(ComponentName(context, ComponentActivity::class.java))
        ActivityScenario.launch(ComponentActivity::class.java).onActivity {
            it.setContent { ToleranceProfileScreen(onNavigate = {}, viewModel = vm) }
        }
        compose.onNode(hasText("例如：", substring = true) and hasText("Garlic", substring = true)).assertExists()
    }
}
