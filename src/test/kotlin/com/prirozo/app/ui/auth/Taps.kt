package com.prirozo.app.ui.auth

import android.os.Handler
import android.view.Choreographer
import androidx.compose.ui.platform.AndroidUiDispatcher
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.SemanticsNodeInteraction
import androidx.compose.ui.test.junit4.ComposeTestRule
import androidx.compose.ui.test.performClick
import kotlin.coroutines.ContinuationInterceptor
import org.junit.rules.ExternalResource
import org.robolectric.util.ReflectionHelpers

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
