/*
 * Packs three unrelated callbacks behind one (Any?) -> Any? type, with kind set by the constructor
 * used: a preferences edit that restarts a challenge group, a send action for a draft message, and
 * the item builder of the customer support list. Each constructor fills target, value and flag
 * with different types, and invoke casts them back by kind. So the argument to invoke must be
 * MutablePreferences for kind 0, is ignored for kind 1, and must be a LazyListScope for kind 2.
 */
package app.challenge

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.datastore.preferences.core.MutablePreferences
import app.ui.challenge.LazyItemRenderer
import app.ui.challenge.ListIndexLambda
import achievements.TodayLambdaGroupL
import app.ui.knowledge.SwitchLambda
import app.ui.lazy.ItemKeyLambda
import app.ui.settings.LoadMoreItem
import app.ui.settings.SupportButtonItem
import app.ui.settings.EmptySupportRecordItem
import app.ui.settings.SupportState
import app.ui.settings.SupportStatusItem
import app.ui.settings.ComposableBlock3
import com.prirozo.app.data.repository.ChallengeRepository
import com.prirozo.app.ui.settings.CustomerSupportViewModel

/**
 * Lambda 三合一：
 * - 0: 重置挑战进度的偏好编辑块
 * - 1: 键盘发送动作（输入非空且未在发送时回调去空白后的文本）
 * - 2: 客服页面 LazyColumn 的内容
 */
internal class SupportStateLambda : (Any?) -> Any? {
    private val kind: Int
    private val target: Any?
    private val value: Any?
    private val flag: Boolean

    /** 0 + ChallengeRepository 引用 */
    constructor(ref: ChallengeRepository, groupId: String, isReset: Boolean) {
        this.kind = 0; this.target = ref; this.value = groupId; this.flag = isReset
    }

    /** 1 + String onSend */
    constructor(draft: String, isSending: Boolean, onSend: (String) -> Unit) {
        this.kind = 1; this.value = draft; this.flag = isSending; this.target = onSend
    }

    /** 2 + State<SupportState> */
    constructor(hasError: Boolean, state: State<SupportState>, viewModel: CustomerSupportViewModel) {
        this.kind = 2; this.flag = hasError; this.target = state; this.value = viewModel
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p: Any?): Any? = when (kind) {
        0 -> {
            val prefs = p as MutablePreferences
            val ref = target as ChallengeRepository
            // Reads the start date through the repository's key but writes ChallengeStore keys. A
            // missing date reads as 0 and skips the whole reset.
            val last = prefs[ref.startDateMsKey] ?: 0L
            if (last != 0L && ChallengeStore.isPastElimination(prefs)) {
                val gid = value as String
                // With isReset true, verdicts for gid "g2" such as {"g2:x","g3:y"} shrink to
                // {"g3:y"}. Otherwise the recorded verdicts are kept.
                if (flag) {
                    // 清该 group 全部已记录 verdict
                    val all = prefs[ChallengeStore.challengeVerdictsKey] ?: emptySet()
                    prefs[ChallengeStore.challengeVerdictsKey] = all.filterNot {
                        it.startsWith("$gid:")
                    }.toSet()
                }
                // 重置进度
                prefs[ChallengeStore.activeGroupIdKey] = gid
                prefs[ChallengeStore.activeDayKey] = 1
                prefs.remove(ChallengeStore.activeSwappedFoodKey)
            }
            Unit
        }
        1 -> {
            // onSend 的 KeyboardActionScope
            val draft = value as String
            // A blank draft or a send already in progress does nothing. A draft of "  hi " sends
            // "hi".
            draft.takeIf { it.isNotBlank() && !flag }?.let { (target as (String) -> Any?).invoke(it.trim()) }
            Unit
        }
        else -> {
            val scope = p as LazyListScope
            val state = target as State<SupportState>
            // 2: LazyListScope body
            if (flag) {
                scope.item(
                    key = "support_status",
                    content = ComposableBlock3<LazyItemScope>(composableLambdaInstance(736271564, true, SupportStatusItem(state)))
                        as (@Composable LazyItemScope.() -> Unit)
                )
            }
            val chatOpen = state.value.chatOpen
            val viewModel = value as CustomerSupportViewModel
            // With the chat closed, the list shows the support button and then the conversations.
            // With it open, it shows only messages.
            if (!chatOpen) {
                scope.item { SupportButtonItem(viewModel, state)(this) }
                // The empty placeholder appears only when nothing is loading and no error is set.
                // An empty list while loading falls to the branch below and renders zero rows.
                if (state.value.conversations.isEmpty() &&
                    !state.value.loading &&
                    state.value.error == null
                ) {
                    scope.item { EmptySupportRecordItem() }
                } else {
                    val conversations = state.value.conversations
                    val keySelector = SwitchLambda(26)
                    // Arguments follow LazyListScope.items(count, key, contentType, itemContent),
                    // so ItemKeyLambda supplies the keys and ListIndexLambda the content types.
                    scope.items(
                        conversations.size,
                        ItemKeyLambda(keySelector, conversations, 15),
                        ListIndexLambda(conversations, 12),
                        TodayLambdaGroupL(conversations, viewModel, 3) as Any
                            as (@Composable LazyItemScope.(Int) -> Unit)
                    )
                    // The load-more row comes after the conversations, while in chat mode it sits
                    // above the messages.
                    if (state.value.conversationsHaveMore) {
                        scope.item(
                            content = ComposableBlock3<LazyItemScope>(composableLambdaInstance(-2034759486, true, LoadMoreItem(viewModel, state, 0)))
                                as (@Composable LazyItemScope.() -> Unit)
                        )
                    }
                }
            } else {
                if (state.value.messagesHaveMore) {
                    scope.item(
                        content = ComposableBlock3<LazyItemScope>(composableLambdaInstance(1376985191, true, LoadMoreItem(viewModel, state, 1)))
                            as (@Composable LazyItemScope.() -> Unit)
                    )
                }
                val messages = state.value.messages
                val keySelector = SwitchLambda(27)
                scope.items(
                    messages.size,
                    ItemKeyLambda(keySelector, messages, 16),
                    ListIndexLambda(messages, 13),
                ) { i -> LazyItemRenderer(messages, 3)(this, i) }
            }
            Unit
        }
    }
}
