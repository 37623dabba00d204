package com.prirozo.app

import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.view.Choreographer
import androidx.compose.ui.platform.AndroidUiDispatcher
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.ComposeTimeoutException
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasScrollAction
import androidx.compose.ui.test.hasTestTag
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.swipeDown
import androidx.compose.ui.test.swipeUp
import java.time.Duration
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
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
import app.ui.components.homeCoachStore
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
        if (!tour) app.homeCoachStore.edit { it[booleanPreferencesKey("seen_v2_$uid")] = true }
        uid
    }

    /** Opens MainActivity, on [route] when given (its navigate_to extra). */
    fun open(route: String? = null): ActivityScenario<MainActivity> =
        ActivityScenario.launch(Intent(app, MainActivity::class.java).apply { route?.let { putExtra("navigate_to", it) } })
}

/** The texts on screen, clickable ones marked `*`. */
fun ComposeTestRule.texts() = onAllNodes(SemanticsMatcher.keyIsDefined(SemanticsProperties.Text), useUnmergedTree = true)
    .fetchSemanticsNodes().map { it.config[SemanticsProperties.Text].joinToString() + (if (SemanticsActions.OnClick in it.config) "*" else "") }

/**
 * Waits until [done]; failing, lists the texts on screen. Where the test moves the clock by hand (pages that animate without
 * end: mainClock.autoAdvance = false), it moves the compose clock and the main looper's 100 ms a round.
 */
@OptIn(ExperimentalTestApi::class)
fun ComposeTestRule.await(timeoutMs: Long = 30_000, done: () -> Boolean) = try {
    waitUntil(timeoutMs) {
        if (!mainClock.autoAdvance) {
            mainClock.advanceTimeBy(100)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        }
        done()
    }
} catch (e: ComposeTimeoutException) {
    throw AssertionError("not met; on screen: ${texts()}", e)
}

fun ComposeTestRule.waitFor(matcher: SemanticsMatcher, timeoutMs: Long = 30_000) =
    await(timeoutMs) { onAllNodes(matcher, useUnmergedTree = true).fetchSemanticsNodes().isNotEmpty() }

/** Swipes the page down, then up, until [text] is composed (slowly, so that a fling skips no row). */
fun ComposeTestRule.show(text: String, substring: Boolean = false) {
    waitForIdle()
    // Rows that came in above the shown ones are looked for first.
    for (i in 0 until 23) {
        if (onAllNodes(hasText(text, substring)).fetchSemanticsNodes().isNotEmpty()) return
        onAllNodes(hasScrollAction()).onFirst().performTouchInput { if (i < 8) swipeDown(durationMillis = 1000) else swipeUp(durationMillis = 1000) }
        waitForIdle()
    }
    throw AssertionError("'$text' not among ${texts()}")
}

/**
 * Waits for [text]; when it does not come, looks for it further down the page. The app's coroutines resume on the main looper,
 * which waitUntil alone does not run, so it is idled between looks.
 */
fun ComposeTestRule.waitText(text: String, substring: Boolean = false) = try {
    await(10_000) { ShadowLooper.idleMainLooper(); onAllNodes(hasText(text, substring), useUnmergedTree = true).fetchSemanticsNodes().isNotEmpty() }
} catch (e: AssertionError) { show(text, substring) }

/** Taps the button or row that shows [text], looked for down the page when not in view. */
fun ComposeTestRule.tap(text: String) {
    waitText(text)
    tap(hasText(text) and hasClickAction())
}

fun ComposeTestRule.tapTag(tag: String) = tap(hasTestTag(tag))

/**
 * Taps the first node [matcher] finds, through its click action (a scroll-to can hang), then moves the clock on: under
 * StandardTestDispatcher what the click launches stays queued until then.
 */
fun ComposeTestRule.tap(matcher: SemanticsMatcher) {
    await { onAllNodes(matcher).fetchSemanticsNodes().isNotEmpty() }
    onAllNodes(matcher).onFirst().performSemanticsAction(SemanticsActions.OnClick)
    mainClock.advanceTimeBy(1_000)
}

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
