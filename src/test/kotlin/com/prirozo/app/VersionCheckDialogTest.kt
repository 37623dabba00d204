/*
 * Runs VersionCheckTask once against a StubServer set to report version 9.9.9 and a download URL.
 * It then renders VersionUpdateDialogs in a bare ComponentActivity from the repository's resulting
 * versionState. The test passes when the dialog's title with the stub's version and its update
 * button both exist. The task and the dialog are tested apart from MainActivity, and the state is
 * handed over by value once the check has finished.
 */
package com.prirozo.app

import android.app.Application
import android.content.ComponentName
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.prirozo.app.data.StubServer
import com.prirozo.app.data.repository.SessionManager
import com.prirozo.app.data.repository.VersionCheckRepository
import com.prirozo.app.di.AppModule
import kotlinx.coroutines.runBlocking
import org.junit.ClassRule
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** J3: when the server reports a newer version, the start's background check leads to the update dialog. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class VersionCheckDialogTest {
    companion object {
        @get:ClassRule
        @JvmStatic
        val stub = StubServer(mapOf("STUB_LATEST_VERSION" to "9.9.9", "STUB_STORE_URL" to "https://downloads.example/prirozo.apk"))
    }

    @get:Rule
    val compose = createEmptyComposeRule()

    @Test
    fun newerVersionShowsUpdateDialog() {
        // Set before the API client below is built, so that the client targets the stub's address.
        System.setProperty("prirozo.api.base_url", stub.baseUrl)
        val api = AppModule.provideApiService(AppModule.provideRetrofit(AppModule.provideOkHttp(SessionManager()), AppModule.provideJson()))
        val app = ApplicationProvider.getApplicationContext<Application>()
        val repo = VersionCheckRepository(app, api)
        // runBlocking waits for the check to finish, so versionState already holds the stub's
        // answer when it is read below.
        runBlocking { VersionCheckTask(repo).run() }
        // Registered with Robolectric's package manager so that ActivityScenario can resolve and
        // launch this activity.
        shadowOf(app.packageManager).addActivityIfNotPresent(ComponentName(app, ComponentActivity::class.java))
        ActivityScenario.launch(ComponentActivity::class.java).onActivity {
            // versionState.value is read once here, so the dialog shows that snapshot and does not
            // follow later changes.
            it.setContent { VersionUpdateDialogs(state = repo.versionState.value, onDismiss = {}, onUpdate = {}) }
        }
        compose.onNodeWithText("发现新版本 v9.9.9").assertExists()
        compose.onNodeWithText("立即更新").assertExists()
    }
}
