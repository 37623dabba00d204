package com.prirozo.app.ui.food

import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextClearance
import androidx.compose.ui.test.performTextInput
import com.prirozo.app.AppBackend
import com.prirozo.app.waitFor
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.test.StandardTestDispatcher
import org.junit.ClassRule
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** J19 from MainActivity: the quota shows, a blank question can't be sent, a question gets the stand-in's answer (it refuses AI) with a retry, and the chat clears. */
@OptIn(ExperimentalTestApi::class, ExperimentalCoroutinesApi::class)
@RunWith(RobolectricTestRunner::class)
class AIFoodQueryJobTest {
    companion object {
        @get:ClassRule
        @JvmStatic
        val backend = AppBackend()
    }

    @get:Rule
    val compose = createEmptyComposeRule(StandardTestDispatcher())

    @Test
    fun j19_askRetryAndClear() {
        backend.signIn("bob@example.com")
        backend.open("ai_food_query").use {
            compose.waitFor(hasText("今日已用 0/3 次"))
            val send = hasClickAction() and hasContentDescription("发送")
            compose.onNode(hasSetTextAction()).performTextInput("   ")
            compose.onNode(send, useUnmergedTree = false).assertIsNotEnabled()
            compose.onNode(hasSetTextAction()).performTextClearance()
            compose.onNode(hasSetTextAction()).performTextInput("Can I eat garlic?")
            compose.onNodeWithContentDescription("发送").performClick()
            compose.waitFor(hasText("重试"))
            compose.onNodeWithContentDescription("清空记录").performClick()
            compose.waitUntil(5_000) { compose.onAllNodes(hasText("重试") or hasText("Can I eat garlic?")).fetchSemanticsNodes().isEmpty() }
        }
    }
}
