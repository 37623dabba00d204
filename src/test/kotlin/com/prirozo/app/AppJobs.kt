package com.prirozo.app

import android.content.Intent
import android.os.Handler
import android.view.Choreographer
import androidx.compose.ui.platform.AndroidUiDispatcher
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.SemanticsNodeInteraction
import androidx.compose.ui.test.performClick
import kotlin.coroutines.ContinuationInterceptor
import org.robolectric.util.ReflectionHelpers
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
 *     @get:Rule(order = 0) val ui = FreshUiDispatcher()
 *     @get:Rule(order = 1) val compose = createEmptyComposeRule(StandardTestDispatcher())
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

/**
 * Scrolls the node into its scrolling parent's view, then taps it. Compose's own performScrollTo spins for ever under
 * createEmptyComposeRule(StandardTestDispatcher()): the scroll it asks for runs in a coroutine queued on the test
 * dispatcher, and waiting for idle moves the test clock only for frames, never for queued work alone; here the clock
 * is moved on after each scroll.
 */
fun ComposeTestRule.tap(node: SemanticsNodeInteraction) {
    for (i in 0 until 10) {
        val target = node.fetchSemanticsNode()
        val scroller = generateSequence(target.parent) { it.parent }.firstOrNull { SemanticsActions.ScrollBy in it.config } ?: break
        val view = scroller.boundsInRoot
        val top = target.positionInRoot.y
        val bottom = top + target.size.height
        val dy = when {
            bottom > view.bottom -> minOf(bottom - view.bottom, top - view.top)
            top < view.top -> top - view.top
            else -> break
        }
        runOnUiThread { scroller.config[SemanticsActions.ScrollBy].action?.invoke(0f, dy) }
        mainClock.advanceTimeBy(1_000)
    }
    node.performClick()
}

/**
 * Revives Compose's main-thread dispatcher before each test (order it before the compose rule). AndroidUiDispatcher.Main is
 * made once per JVM and keeps the first test's Choreographer; Robolectric resets the main looper and the Choreographer between
 * tests, dropping the message and frame callback the dispatcher had posted, whose flags stay set: nothing it is given runs
 * again. GlobalSnapshotManager applies the global snapshot on it, so the next test's Compose never gets idle
 * (AppNotIdleException at the start of the second MainActivity test of a class).
 */
class FreshUiDispatcher : ExternalResource() {
    override fun before() {
        val ui = AndroidUiDispatcher.Main[ContinuationInterceptor] as AndroidUiDispatcher
        ReflectionHelpers.setField(ui, "choreographer", Choreographer.getInstance())
        ReflectionHelpers.getField<Handler>(ui, "handler").post(ReflectionHelpers.getField<Runnable>(ui, "dispatchCallback"))
    }
}
