package com.prirozo.app.ui.challenge

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasScrollAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.ComposeTestRule
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.swipeDown
import androidx.compose.ui.test.swipeUp
import androidx.compose.ui.test.ExperimentalTestApi
import app.challenge.StoredChallengeState
import com.prirozo.app.AppBackend
import com.prirozo.app.ApplicationComponentImpl
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.robolectric.shadows.ShadowLooper

/** A user's moves on a MainActivity page: swiping down a list to a text, tapping it. */
fun ComposeTestRule.texts() = onAllNodes(SemanticsMatcher.keyIsDefined(SemanticsProperties.Text))
    .fetchSemanticsNodes().map { it.config[SemanticsProperties.Text].joinToString() }

/** Swipes the page down, then up, until [text] is composed (slowly, so that a fling skips no row). */
fun ComposeTestRule.show(text: String, substring: Boolean = false) {
    waitForIdle()
    if (onAllNodes(hasText(text, substring)).fetchSemanticsNodes().isNotEmpty()) return
    // Rows that came in above the shown ones are looked for first.
    repeat(8) {
        if (onAllNodes(hasText(text, substring)).fetchSemanticsNodes().isNotEmpty()) return
        onAllNodes(hasScrollAction()).onFirst().performTouchInput { swipeDown(durationMillis = 1000) }
        waitForIdle()
    }
    repeat(15) {
        if (onAllNodes(hasText(text, substring)).fetchSemanticsNodes().isNotEmpty()) return
        onAllNodes(hasScrollAction()).onFirst().performTouchInput { swipeUp(durationMillis = 1000) }
        waitForIdle()
    }
    throw AssertionError("'$text' not among ${texts()}")
}

/** Taps the button or row that shows [text] (its click action, wherever the list has it). */
fun ComposeTestRule.tap(text: String) {
    show(text)
    onAllNodes(hasText(text) and hasClickAction()).onFirst().performSemanticsAction(SemanticsActions.OnClick)
    waitForIdle()
}

/**
 * Waits for [text]; when it does not come, looks for it further down the page. The app's coroutines resume on the main looper,
 * which waitUntil alone does not run, so it is idled between looks.
 */
@OptIn(ExperimentalTestApi::class)
fun ComposeTestRule.waitText(text: String, substring: Boolean = false) = try {
    waitUntil(10_000) { ShadowLooper.idleMainLooper(); onAllNodes(hasText(text, substring), useUnmergedTree = true).fetchSemanticsNodes().isNotEmpty() }
} catch (e: Throwable) { show(text, substring) }

/** Starts the diet plan [daysAgo] days back, as today's start button stores it, and counts its week as today's page does. */
fun startPlan(backend: AppBackend, daysAgo: Int) = runBlocking {
    val challenge = (backend.app.generatedComponent() as ApplicationComponentImpl).challengeRepositoryProvider.get()
    challenge.startUnified84Days(backend.app.authRepository.getStoredSession()!!, System.currentTimeMillis() - daysAgo * 24L * 60 * 60 * 1000)
    challenge.refreshChallengeWeek()
}

/**
 * Waits until the signed-in user's stored challenge state meets [check]. The page's writes resume on the main looper, which
 * waitUntil alone does not run, so it is idled between reads.
 */
@OptIn(ExperimentalTestApi::class)
fun ComposeTestRule.awaitStored(backend: AppBackend, timeoutMs: Long = 5_000, check: (StoredChallengeState) -> Boolean) {
    val challenge = (backend.app.generatedComponent() as ApplicationComponentImpl).challengeRepositoryProvider.get()
    waitUntil(timeoutMs) {
        ShadowLooper.idleMainLooper()
        check(runBlocking { challenge.challengeUpdates.first() })
    }
}
