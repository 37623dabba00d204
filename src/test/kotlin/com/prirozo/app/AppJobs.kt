package com.prirozo.app

import android.content.Intent
import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.junit4.ComposeTestRule
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.test.core.app.ActivityScenario
import coachmark.coachmarkStore
import androidx.test.core.app.ApplicationProvider
import com.prirozo.app.data.StubServer
import com.prirozo.app.data.repository.PrivacyConsentManager
import kotlinx.coroutines.runBlocking
import org.junit.rules.ExternalResource
import org.junit.rules.RuleChain
import org.junit.rules.TestRule
import org.junit.runner.Description
import org.junit.runners.model.Statement

/**
 * A job test's start, the way a user gets there: the backend stand-in for the class (the app's base URL pointed at it), the
 * consent given, an account registered and signed in through the app's own AuthRepository, then MainActivity opened on a
 * route through its navigate_to extra.
 *
 *     companion object { @get:ClassRule @JvmStatic val backend = AppBackend() }
 *     @get:Rule val compose = createEmptyComposeRule(StandardTestDispatcher())
 *     backend.signIn("ann@example.com"); backend.open("settings").use { compose.waitFor(hasTestTag("settings_page")) }
 */
class AppBackend(env: Map<String, String> = emptyMap()) : TestRule {
    val stub = StubServer(env)
    private val chain = RuleChain.outerRule(stub).around(object : ExternalResource() {
        override fun before() { System.setProperty("prirozo.api.base_url", stub.baseUrl) }
    })

    override fun apply(base: Statement, description: Description): Statement = chain.apply(base, description)

    val app: PriroZoApp get() = ApplicationProvider.getApplicationContext()

    /**
     * Gives consent and signs in as [email] (registered on the stand-in first when new); returns the user id. Unless [tour],
     * the home tour is stored as seen for the user, as its skip button leaves it.
     */
    fun signIn(email: String, password: String = "secret12", tour: Boolean = false): String = runBlocking {
        // The fresh test app has no consent yet, so its start-up clean-up (which clears the session) runs first.
        Thread.sleep(1000)
        val consent = PrivacyConsentManager(app)
        consent.prefs.edit().putInt("accepted_policy_version", consent.requiredPolicyVersion).commit()
        val auth = app.authRepository
        val res = auth.loginEmail(email, password).recoverCatching {
            auth.sendEmailCode(email, "register").getOrThrow()
            auth.registerEmail(email, stub.codeFor(email), null, email.substringBefore("@"), password).getOrThrow()
        }
        val uid = res.getOrThrow().user.id
        if (!tour) app.coachmarkStore.edit { it[booleanPreferencesKey("seen_v2_$uid")] = true }
        uid
    }

    /** Opens MainActivity, on [route] when given (its navigate_to extra). */
    fun open(route: String? = null): ActivityScenario<MainActivity> =
        ActivityScenario.launch(Intent(app, MainActivity::class.java).apply { route?.let { putExtra("navigate_to", it) } })
}

@OptIn(ExperimentalTestApi::class)
fun ComposeTestRule.waitFor(matcher: SemanticsMatcher, timeoutMs: Long = 15_000) =
    waitUntil(timeoutMs) { onAllNodes(matcher, useUnmergedTree = true).fetchSemanticsNodes().isNotEmpty() }
