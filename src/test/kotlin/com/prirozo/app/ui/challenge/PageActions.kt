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
import androidx.compose.ui.test.swipeUp
import com.prirozo.app.waitFor

/** A user's moves on a MainActivity page: swiping down a list to a text, tapping it. */
fun ComposeTestRule.texts() = onAllNodes(SemanticsMatcher.keyIsDefined(SemanticsProperties.Text))
    .fetchSemanticsNodes().map { it.config[SemanticsProperties.Text].joinToString() }

/** Swipes the page up until [text] is composed. */
fun ComposeTestRule.show(text: String) {
    waitForIdle()
    repeat(15) {
        if (onAllNodes(hasText(text)).fetchSemanticsNodes().isNotEmpty()) return
        onAllNodes(hasScrollAction()).onFirst().performTouchInput { swipeUp() }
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

/** Waits for [text]; when it does not come, looks for it further down the page. */
fun ComposeTestRule.waitText(text: String) = try { waitFor(hasText(text), 10_000) } catch (e: Throwable) { show(text) }
