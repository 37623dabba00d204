/*
 * Runs the AI food query page as a signed-in user with a free quota of one. A blank question
 * leaves send disabled, and the first question gets its answer card and fills the counter. The
 * second question is refused, which opens the membership gate; the gate is dismissed, then
 * clearing the chat removes the question. The backend is a class rule shared by the class, and ask
 * types each question into the page's one text field and taps send.
 */
package com.prirozo.app.ui.food

import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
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

/** J19 from MainActivity: a blank question can't be sent; a question gets the stand-in's answer card (from the food table) and
 *  uses the day's quota; past the limit the server's refusal opens the membership gate; the chat clears once confirmed. */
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
    fun j19_askAnswerQuotaAndClear() {
        // The free limit is set to 1 before sign-in, so the counter reads 0/1, then 1/1 after one
        // question, which puts the second question past the limit.
        backend.stub.edit { it.getJSONObject("quotas").put("aiQueryFree", 1) }
        backend.signIn("bob@example.com")
        backend.open("ai_food_query").use {
            compose.waitFor(hasText("今日已用 0/1 次"))
            val send = hasClickAction() and hasContentDescription("发送")
            // Three spaces count as a blank question, so the send button stays disabled.
            compose.onNode(hasSetTextAction()).performTextInput("   ")
            compose.onNode(send, useUnmergedTree = false).assertIsNotEnabled()
            ask("大蒜能吃吗？")
            compose.waitFor(hasText("大蒜: high"))
            compose.waitFor(hasText("果聚糖", substring = true))
            compose.waitFor(hasText("今日已用 1/1 次"))
            ask("苹果汁呢？")
            // The server's quota refusal opens the membership gate; it is closed without upgrading.
            compose.waitFor(hasText("今天的免费 AI 食物查询已用完"))
            compose.onNodeWithText("暂时不用").performClick()
            compose.onNodeWithContentDescription("清空对话").performClick()
            compose.onNodeWithText("清空").performClick()
            // Clearing is confirmed by waiting until no node shows the first question any more.
            compose.waitUntil(5_000) { compose.onAllNodes(hasText("大蒜能吃吗？")).fetchSemanticsNodes().isEmpty() }
        }
    }

    private fun ask(question: String) {
        // The field is cleared first so the new question does not follow the previous question's
        // text.
        compose.onNode(hasSetTextAction()).performTextClearance()
        compose.onNode(hasSetTextAction()).performTextInput(question)
        compose.onNodeWithContentDescription("发送").performClick()
    }
}
