/*
 * Drives a RecipesViewModel against a locally served API and checks its two AI refusal paths. An
 * account is first registered by email code. The test then waits for the recipe list and sends a
 * blank request, which is expected to change neither the loading flag nor the error. Last, it
 * zeroes the stub's free AI quota, sends a real request, and expects the quota gate to open with
 * no recommendation text. The base URL property is set before AppModule's providers build the
 * service, so the service talks to the stub.
 */
package com.prirozo.app.ui.recipes

import android.app.Application
import android.content.Context
import androidx.test.core.app.ApplicationProvider
import app.ui.recipes.RecipeListState
import com.prirozo.app.data.StubServer
import com.prirozo.app.data.repository.AuthRepository
import com.prirozo.app.data.repository.ChallengeRepository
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
import kotlinx.coroutines.withTimeoutOrNull
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.fail
import org.junit.Before
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** J22's AI recommendation: a blank request is refused before anything is sent; one past the day's quota is refused by the
 *  server, which opens the quota gate and leaves no recommendation. */
@OptIn(ExperimentalCoroutinesApi::class)
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RecipeAiRequestRulesTest {
    companion object {
        @get:ClassRule
        @JvmStatic
        val stub = StubServer()
    }

    /**
     * Main is swapped for Unconfined, so view-model coroutines launched on Dispatchers.Main run at
     * once on the calling thread inside runBlocking. tearDown restores it for later tests.
     */
    @Before
    fun setUp() = Dispatchers.setMain(Dispatchers.Unconfined)

    @After
    fun tearDown() = Dispatchers.resetMain()

    @Test
    fun blankRequestAndRequestPastTheQuotaAreRefused() = runBlocking<Unit> {
        System.setProperty("prirozo.api.base_url", stub.baseUrl)
        val context: Context = ApplicationProvider.getApplicationContext()
        val api = AppModule.provideApiService(AppModule.provideRetrofit(AppModule.provideOkHttp(SessionManager()), AppModule.provideJson()))
        val auth = AuthRepository(api, context)
        // Registration needs a code, so sendEmailCode asks the stub to issue one and codeFor reads
        // it back; the two calls must run in this order. getOrThrow turns a failed Result into a
        // test failure.
        auth.sendEmailCode("cook@example.com", "register").getOrThrow()
        auth.registerEmail("cook@example.com", stub.codeFor("cook@example.com"), null, "C", "secret1").getOrThrow()
        val content = ContentRepository(context, AppModule.provideJson())
        val vm = RecipesViewModel(content, api, auth, MembershipRepository(context, api, auth), ChallengeRepository(context, auth))

        // The state flow may start in another state, so first suspends until a RecipeListState
        // appears, and the 10 s timeout turns a hang into fail. first returns the flow's general
        // state type, hence the cast.
        val list = (withTimeoutOrNull(10_000) { vm.state.first { it is RecipeListState } } ?: fail("no recipe list")) as RecipeListState
        // The first list shown is expected to hold every recipe the content repository loads, with
        // none filtered out.
        assertEquals(content.loadRecipes().size, list.all.size)

        // A single space counts as blank. The two checks right after it run with no wait, so the
        // refusal must happen synchronously, without starting a load or setting an error.
        vm.requestAiRecommend(" ")
        assertFalse(vm.isAiLoading.value)
        assertNull(vm.aiError.value)
        // Setting aiRecipeFree to 0 in the stub's quotas puts this non-member account over the
        // day's limit before its first real request.
        stub.edit { it.getJSONObject("quotas").put("aiRecipeFree", 0) }
        vm.requestAiRecommend("a quick dinner")
        // The server's refusal opens the quota gate (the user isn't a member).
        withTimeoutOrNull(10_000) { vm.showQuotaGate.first { it } } ?: fail("no refusal")
        // After the refusal the recommendation text stays null, not partial text.
        assertNull(vm.aiRecommendText.value)
    }
}
