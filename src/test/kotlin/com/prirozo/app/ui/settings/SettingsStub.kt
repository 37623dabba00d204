/*
 * Builds the app's own ApiService and AuthRepository through the same AppModule providers. They
 * point at a StubServer, because its URL is set as a system property before the providers run.
 * register signs up through the code the stub holds for the email, and awaitMain drives the main
 * looper until a condition holds.
 */
package com.prirozo.app.ui.settings

import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.prirozo.app.data.StubServer
import com.prirozo.app.data.remote.ApiService
import com.prirozo.app.data.repository.AuthRepository
import com.prirozo.app.data.repository.SessionManager
import com.prirozo.app.di.AppModule
import kotlinx.coroutines.runBlocking
import org.robolectric.Shadows.shadowOf

/** The app's own ApiService and AuthRepository pointed at the stand-in, plus a signed-up user. */
class SettingsStub(private val stub: StubServer) {
    val api: ApiService
    val auth: AuthRepository

    init {
        System.setProperty("prirozo.api.base_url", stub.baseUrl)
        val json = AppModule.provideJson()
        api = AppModule.provideApiService(AppModule.provideRetrofit(AppModule.provideOkHttp(SessionManager()), json))
        auth = AuthRepository(api, ApplicationProvider.getApplicationContext())
    }

    fun register(email: String, password: String) = runBlocking {
        auth.sendEmailCode(email, "register").getOrThrow()
        auth.registerEmail(email, stub.codeFor(email), null, "Tester", password).getOrThrow()
    }

    /** Runs the main looper until [done] holds, so viewModelScope work finishes. */
    fun awaitMain(done: () -> Boolean) {
        // Polls every 20 ms for at most 20 seconds, idling the main looper each round; after that,
        // check throws with "timed out".
        val until = System.currentTimeMillis() + 20_000
        while (!done()) {
            check(System.currentTimeMillis() < until) { "timed out" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }
}
