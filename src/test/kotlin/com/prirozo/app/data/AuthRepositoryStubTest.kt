/*
 * Runs AuthRepository against a StubServer that is started once for the class. The API client is
 * rebuilt before each test from the same AppModule providers the app uses. Accounts are created
 * through the register helper, which reads the emailed code from the stub. The tests then compare
 * what the repository stores locally with what the server reports through api.me, using the bearer
 * token from accessTokenFlow.
 */
package com.prirozo.app.data

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.prirozo.app.data.remote.ApiService
import com.prirozo.app.data.repository.AuthRepository
import com.prirozo.app.data.repository.SessionManager
import com.prirozo.app.di.AppModule
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import retrofit2.HttpException

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AuthRepositoryStubTest {
    companion object {
        @get:ClassRule
        @JvmStatic
        val stub = StubServer()
    }

    private lateinit var api: ApiService
    private lateinit var repo: AuthRepository

    @Before
    fun setUp() {
        // The base URL property is set before the client is built, so requests go to the stub.
        System.setProperty("prirozo.api.base_url", stub.baseUrl)
        val json = AppModule.provideJson()
        api = AppModule.provideApiService(AppModule.provideRetrofit(AppModule.provideOkHttp(SessionManager()), json))
        repo = AuthRepository(api, ApplicationProvider.getApplicationContext())
    }

    /**
     * Registration leaves a stored session and token behind, and the tests below rely on both.
     */
    private fun register(email: String, name: String, password: String) = runBlocking {
        repo.sendEmailCode(email, "register").getOrThrow()
        // stub.codeFor returns the code that sendEmailCode caused the stub to issue, so the two
        // calls must run in this order.
        repo.registerEmail(email, stub.codeFor(email), null, name, password).getOrThrow()
    }

    @Test
    fun registerUpdateProfileLogoutAndLoginAgain() = runBlocking {
        register("ann@example.com", "Ann", "secret1")
        val token = repo.accessTokenFlow.first()
        assertNotNull(repo.getStoredSession())

        repo.updateDisplayName("Bob")
        // Reads the name back from the server rather than from the local cache.
        assertEquals("Bob", api.me("Bearer $token").displayName)

        repo.logout().getOrThrow()
        assertNull(repo.getStoredSession())
        // After logout, the old token is answered with HTTP 401, so logout also ended the session
        // on the server.
        val refused = runCatching { api.me("Bearer $token") }.exceptionOrNull()
        assertEquals(401, (refused as HttpException).code())

        repo.loginEmail("ann@example.com", "secret1").getOrThrow()
        // The user cached by a fresh login carries the name that was changed before logout.
        assertEquals("Bob", repo.getCachedUser()?.displayName)
        assertEquals("Bearer ${repo.accessTokenFlow.first()}", repo.getAuthHeader())
    }

    @Test
    fun wrongPasswordStoresNoSession() = runBlocking {
        register("cy@example.com", "Cy", "secret1")
        repo.logout().getOrThrow()

        assertTrue(repo.loginEmail("cy@example.com", "wrong-1").isFailure)
        assertNull(repo.getStoredSession())
        assertEquals("", repo.getAuthHeader())
    }

    @Test
    fun profileSettingForAnotherUserIsRefusedBeforeTheServerIsCalled() = runBlocking {
        register("di@example.com", "Di", "secret1")
        val token = repo.accessTokenFlow.first()

        // A userId other than the stored one makes updateProfileSetting fail. api.me still shows
        // no subtype afterwards, so the refusal happens before any request is sent.
        assertTrue(runCatching { repo.updateProfileSetting("IBS-D", "someone-else") }.isFailure)
        assertNull(api.me("Bearer $token").ibsSubtype)

        // With the stored user's id, the setting reaches both the server and the local user entity
        // read through currentUserEntity.
        repo.updateProfileSetting("IBS-D", repo.getStoredSession()!!.userId)
        assertEquals("IBS-D", api.me("Bearer $token").ibsSubtype)
        assertEquals("IBS-D", repo.currentUserEntity.first()?.ibsSubtype)
    }
}
