/*
 * Runs one of six side effects from a single function object, chosen by an integer kind. The four
 * generic fields hold different things in each branch, and invoke casts them to the types that
 * branch needs. Kind 0 sends a registration email code, kind 1 calls one of two callbacks, kind 2
 * changes the password and kind 3 updates health data consent. Kind 4 merges a loaded page of
 * support messages into the support state, and any other kind starts an update check.
 */
package app.ui.auth

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.prirozo.app.common.CommonUtils
import app.ui.settings.setFlag
import com.prirozo.app.data.remote.SupportMessage
import com.prirozo.app.data.remote.SupportMessageList
import app.i18n.Localizer
import app.ui.challenge.ChallengeGroup
import com.prirozo.app.ui.auth.AuthViewModel
import com.prirozo.app.ui.settings.ChangePasswordViewModel
import com.prirozo.app.ui.settings.CustomerSupportViewModel
import com.prirozo.app.ui.settings.SettingsViewModel
import app.ui.settings.SupportActionType
import app.ui.settings.SupportState
import kotlinx.coroutines.flow.update
import java.util.Locale

internal class AuthSideEffectHandler(
    private val condition: Boolean,
    private val target: Any?,
    private val subject: Any?,
    private val detail: Any?,
    private val kind: Int,
) : () -> Unit {

    /**
     * Support message load: append becomes condition, and the fixed kind 4 selects the merge
     * branch.
     */
    constructor(
        viewModel: CustomerSupportViewModel,
        conversationId: String,
        result: SupportMessageList,
        append: Boolean,
    ) : this(append, viewModel, conversationId, result, 4)

    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        when (this.kind) {
            0 -> {
                // Without a filled email, only a localized prompt is written to the message state
                // and no code is sent.
                if (!this.condition) {
                    (this.subject as MutableState<String>).value = Localizer.localize("请先填好邮箱再发送验证码")
                } else {
                    val email = (this.detail as MutableState<String>).value.trim().lowercase(Locale.ROOT)
                    (this.target as AuthViewModel).sendEmailCode(email, "register")
                }
            }
            1 -> {
                // The condition picks target or detail as the callback, and the chosen one
                // receives subject as the group.
                val callback = if (this.condition) this.target else this.detail
                (callback as (ChallengeGroup) -> Unit)(this.subject as ChallengeGroup)
            }
            2 -> {
                // When the condition is false no password change is requested.
                if (this.condition) {
                    val current = (this.subject as MutableState<String>).value
                    val next = (this.detail as MutableState<String>).value
                    (this.target as ChangePasswordViewModel).changePassword(current, next)
                }
            }
            3 -> {
                // The dialog flag is cleared first in both cases.
                setFlag((this.subject as MutableState<Boolean>), false)
                // With the condition, consent is toggled. Without it, consent is only granted, and
                // only when it isn't held already.
                if (this.condition) {
                    (this.target as CustomerSupportViewModel).setHealthDataConsent(!(this.detail as State<SupportState>).value.healthDataConsent)
                } else if (!(this.detail as State<SupportState>).value.healthDataConsent) {
                    (this.target as CustomerSupportViewModel).grantHealthDataConsent()
                }
            }
            4 -> {
                val viewModel = this.target as CustomerSupportViewModel
                // MutableStateFlow.update may run this lambda again if the state changes
                // concurrently, so the lambda reads only its current argument.
                viewModel._state.update { current ->
                    if (current.chatOpen && current.conversationId == this.subject as String) {
                        val result = this.detail as SupportMessageList
                        // Once closed, a conversation stays closed, because either the existing
                        // flag or a closedAt in the result keeps it true.
                        val closedTerminal = current.conversationClosed || result.closedAt != null
                        if (closedTerminal) viewModel.retryKey.reset()
                        // When appending, new items go after the current ones, and distinctBy
                        // keeps the first copy of each id, so the existing message wins over a
                        // duplicate.
                        val mergedMessages = if (this.condition) {
                            (current.messages + result.items).distinctBy(SupportMessage::id)
                        } else {
                            CommonUtils.mergeMessages(current.messages, result.items)
                        }
                        // A refresh over messages already shown keeps the old messagesHaveMore. A
                        // first load (empty list) or an append takes the result's hasMore.
                        val hasMore = if (!this.condition && current.messages.isNotEmpty()) {
                            current.messagesHaveMore
                        } else {
                            result.hasMore
                        }
                        // Consent always comes from the result, even when it was changed locally.
                        val healthDataConsent = result.healthDataConsent
                        val deliveryUnconfirmed = current.deliveryUnconfirmed && !closedTerminal
                        // The error is cleared if it was LOAD, or if the conversation closed while
                        // delivery was unconfirmed. Otherwise it is kept.
                        val error = if (current.error == SupportActionType.LOAD || (closedTerminal && current.deliveryUnconfirmed)) {
                            null
                        } else {
                            current.error
                        }
                        current.copy(
                            messages = mergedMessages,
                            messagesHaveMore = hasMore,
                            healthDataConsent = healthDataConsent,
                            conversationClosed = closedTerminal,
                            loading = false,
                            deliveryUnconfirmed = deliveryUnconfirmed,
                            error = error,
                        )
                    } else {
                        current.copy(loading = false)
                    }
                }
            }
            else -> {
                // Only when the condition is false are the flags changed and an update check
                // started.
                if (!this.condition) {
                    setFlag((this.subject as MutableState<Boolean>), false)
                    (this.detail as MutableState<Boolean>).value = true
                    (this.target as SettingsViewModel).checkUpdate()
                }
            }
        }
    }
}
