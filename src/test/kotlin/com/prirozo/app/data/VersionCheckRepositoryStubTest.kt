/*
 * Drives VersionCheckRepository against a StubServer started with latest version 1.1.0 and a store
 * URL. An automatic check offers the newer version. After dismissal, a non-forced fetch leaves the
 * state at Reset. A further checkVersion offers the version again. versionState is read after each
 * call, so the order of the calls is the scenario.
 */
package com.prirozo.app.data

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import app.challenge.PaidSubscription
import app.challenge.Reset
import com.prirozo.app.data.repository.SessionManager
import com.prirozo.app.data.repository.VersionCheckRepository
import com.prirozo.app.di.AppModule
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class VersionCheckRepositoryStubTest {
    companion object {
        /**
         * The map is added to the stub script's environment; the asserted version and URL below
         * are what the server then reports.
         */
        @get:ClassRule
        @JvmStatic
        val stub = StubServer(mapOf("STUB_LATEST_VERSION" to "1.1.0", "STUB_STORE_URL" to "https://app.example/download"))
    }

    @Test
    fun newerVersionIsOfferedAndADismissedOneOnlyOnManualChecks() = runBlocking {
        System.setProperty("prirozo.api.base_url", stub.baseUrl)
        val api = AppModule.provideApiService(AppModule.provideRetrofit(AppModule.provideOkHttp(SessionManager()), AppModule.provideJson()))
        val repo = VersionCheckRepository(ApplicationProvider.getApplicationContext(), api)

        repo.checkVersion()
        val offer = repo.versionState.value as PaidSubscription
        assertEquals("1.1.0", offer.info.latest)
        assertEquals("https://app.example/download", offer.info.playStoreUrl)

        repo.dismissVersion()
        assertTrue(repo.isVersionDismissed("1.1.0"))
        // With forcePrompt false the recorded dismissal of 1.1.0 holds, so versionState is the
        // Reset object itself, checked by identity.
        repo.fetchLatestVersion(forcePrompt = false)
        assertSame(Reset, repo.versionState.value)

        // checkVersion offers 1.1.0 again despite the dismissal.
        repo.checkVersion()
        assertTrue(repo.versionState.value is PaidSubscription)
    }
}
