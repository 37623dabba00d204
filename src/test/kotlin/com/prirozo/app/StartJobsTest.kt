package com.prirozo.app

import android.content.Intent
import android.net.Uri
import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.hasTestTag
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.datastore.preferences.core.edit
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import androidx.test.platform.app.InstrumentationRegistry
import app.challenge.settingsDataStore
import com.prirozo.app.data.model.ServerUser
import com.prirozo.app.data.repository.PrivacyConsentManager
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.test.StandardTestDispatcher
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** J1, J2, J3 and J48 through the manifest's PriroZoApp and MainActivity, against the backend stand-in. */
@OptIn(ExperimentalTestApi::class, ExperimentalCoroutinesApi::class)
@RunWith(RobolectricTestRunner::class)
class StartJobsTest {
    companion object {
        @get:ClassRule
        @JvmStatic
        val backend = AppBackend(mapOf("STUB_LATEST_VERSION" to "9.9.9"))
    }

    // A test that ends while Compose's main-thread dispatcher has work posted (a late answer of the stand-in) leaves the
    // next test of the class never idle; FreshUiDispatcher (AppJobs.kt) revives it before each test.
    @get:Rule(order = 0)
    val ui = FreshUiDispatcher()

    @get:Rule(order = 1)
    // Effects run on a queued test dispatcher, so navigation after a suspension resumes on the main thread.
    val compose = createEmptyComposeRule(StandardTestDispatcher())

    private val app get() = ApplicationProvider.getApplicationContext<PriroZoApp>()

    private fun acceptConsent() {
        val consent = PrivacyConsentManager(app)
        consent.prefs.edit().putInt("accepted_policy_version", consent.requiredPolicyVersion).commit()
    }

    private fun storeSession() = runBlocking {
        // The fresh test app has no consent yet, so its start-up clean-up runs first; the session is stored after it.
        Thread.sleep(1000)
        app.authRepository.saveAuthSession("token-1", ServerUser(id = "u1"))
    }

    private fun launch(intent: Intent = Intent(app, MainActivity::class.java)) = ActivityScenario.launch<MainActivity>(intent)

    private fun waitFor(matcher: androidx.compose.ui.test.SemanticsMatcher) =
        compose.waitUntil(15_000) { compose.onAllNodes(matcher).fetchSemanticsNodes().isNotEmpty() }

    @Test
    fun j2_consentGateOnFreshInstallThenLogin() {
        launch().use {
            waitFor(hasText("同意并继续"))
            compose.onNodeWithText("同意并继续").performClick()
            waitFor(hasTestTag("auth_login_page"))
            assertTrue(PrivacyConsentManager(app).hasAcceptedCurrentPolicy())
        }
    }

    @Test
    fun j1_storedSessionStartsOnToday() {
        storeSession()
        acceptConsent()
        launch().use { waitFor(hasText("今日")) }
    }

    @Test
    fun j3_newerServerVersionShowsUpdateDialog() {
        // The settings store lives on in this JVM: an earlier test's version check would hold this one back for six hours.
        runBlocking { app.settingsDataStore.edit { it.clear() } }
        acceptConsent()
        launch().use { waitFor(hasText("发现新版本 v9.9.9")) }
    }

    @Test
    fun j48_navigateDeepLinkOpensTargetAfterStart() {
        storeSession()
        acceptConsent()
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse("czz://navigate/settings")).setClass(app, MainActivity::class.java)
        launch(intent).use { waitFor(hasTestTag("settings_page")) }
    }

    @Test
    fun j48_unknownNavigateTargetIsIgnored() {
        storeSession()
        acceptConsent()
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse("czz://navigate/bogus_place")).setClass(app, MainActivity::class.java)
        launch(intent).use {
            waitFor(hasText("今日"))
            compose.waitForIdle()
            compose.onNodeWithText("今日").assertExists()
        }
    }

    /** A route sent to the running activity (singleTask: onNewIntent), as the widget's buttons send it, is opened. */
    @Test
    fun j48_routeSentToTheRunningActivityIsOpened() {
        storeSession()
        acceptConsent()
        launch().use { scenario ->
            waitFor(hasText("今日"))
            // A copy of the launch intent, so that ActivityScenario still knows its activity when it closes.
            scenario.onActivity {
                InstrumentationRegistry.getInstrumentation().callActivityOnNewIntent(it, Intent(it.intent).putExtra("navigate_to", "settings"))
            }
            waitFor(hasTestTag("settings_page"))
        }
    }

    /** A meal logged from a food's detail keeps the food's FODMAP level (the route's prefillLevel). */
    @Test
    fun mealFromAFoodsDetailKeepsItsLevel() {
        val uid = backend.signIn("mia@example.com")
        val repo = (app.generatedComponent() as ApplicationComponentImpl).loggingRepositoryProvider.get()
        backend.open("meal_log_food?foodId=garlic&prefillText=Garlic&prefillLevel=high").use {
            // The form is prefilled with the food before it is saved.
            waitFor(hasText("garlic"))
            compose.onNodeWithText("保存进餐记录").performClick()
            compose.waitUntil(15_000) { compose.waitForIdle(); runBlocking { repo.getAllMealLogs(uid) }.isNotEmpty() }
            assertEquals("high", runBlocking { repo.getAllMealLogs(uid) }.single().quickLevel)
        }
    }
}
