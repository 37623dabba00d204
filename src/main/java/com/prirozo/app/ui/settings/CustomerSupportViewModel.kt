/*
 * Drives the customer support screen: listing conversations, opening one, paging its messages,
 * granting health-data consent, deleting a conversation and sending messages. All UI data lives in
 * one SupportState flow. activeLoad holds the single running load or action and activeSend holds
 * the running send, and most public actions check the loading and sending flags and cancel the
 * current load before starting. Each request gets an AccountInfo key from sessionTracker.build();
 * a null key ends the action with a LOGIN error. retryKey ties a draft's text and consent to one
 * request id, so a repeated send reuses that id.
 */
package com.prirozo.app.ui.settings

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.prirozo.app.data.remote.ApiService
import com.prirozo.app.data.remote.SupportMessage
import com.prirozo.app.data.repository.AuthRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import app.ui.settings.AccountInfo
import app.ui.settings.collectAuthState
import app.ui.settings.sendSupportMessage
import session.UserSession
import app.ui.settings.CustomerSupportActions
import app.ui.settings.SendSupportMessage2
import app.ui.settings.SessionRequestAction
import app.ui.settings.SupportConsentGrantAction
import app.ui.settings.SupportConversationLoader
import kotlin.jvm.internal.Ref
import java.util.UUID
import kotlinx.coroutines.CancellationException
import app.ui.settings.FormState
import app.ui.settings.ResultBuilder
import app.ui.settings.SupportActionType
import app.ui.settings.SupportState

@HiltViewModel
class CustomerSupportViewModel @Inject constructor(
    internal val api: ApiService,
    internal val auth: AuthRepository,
) : ViewModel() {

    @JvmField val _state = MutableStateFlow(SupportState())
    internal val state = _state.asStateFlow()

    /**
     * Holds the last sent trimmed text (name), the consent it was sent with (flag) and its request
     * id (value). It is reset when the draft text or consent changes, when a conversation is
     * opened or left, and when a pending message is abandoned.
     */
    @JvmField internal val retryKey = FormState()
    /**
     * Its source is set on every session change, and build() gives the key for a request or null,
     * which is treated as not logged in.
     */
    internal val sessionTracker = ResultBuilder()
    /**
     * There is one slot for list loads, message loads, consent grants and deletes, so starting any
     * of these cancels the one before.
     */
    internal var activeLoad: Job? = null
    /**
     * This job is cancelled only on a session change; ordinary actions leave a running send alone.
     */
    private var activeSend: Job? = null

    init {
        viewModelScope.launch { collectAuthState() }
    }

    /**
     * Every session change cancels loads and any send, then silently reloads the list. The
     * handler never suspends, so a newer snapshot always finds it finished.
     */
    internal fun onSessionChanged(session: UserSession?) {
        // The new session is recorded first so that the reload below builds its key from it.
        sessionTracker.source = session
        activeLoad?.cancel()
        activeLoad = null
        activeSend?.cancel()
        // The flags are cleared by hand because the cancelled jobs may not clear them, and a stale
        // loading or sending flag would make loadConversations return early.
        _state.update { it.copy(loading = false, sending = false) }
        loadConversations(more = false, silent = true)
    }

    // Runs the action only while the given session is still the current one.
    suspend fun applyCurrent(request: AccountInfo, action: () -> Unit): Boolean {
        // SessionRequestAction sets this flag when it runs the action, and the flag is read only
        // after runIfCurrent has returned.
        val applied = Ref.BooleanRef()
        auth.sessionGuard.runIfCurrent(request.account, SessionRequestAction(this, request, action, applied))
        return applied.element
    }

    fun abandonPending() {
        // A send in flight still owns the request id, so it cannot be abandoned yet.
        if (_state.value.sending) return
        // Dropping the key makes the next send use a fresh request id instead of retrying the
        // unconfirmed one.
        retryKey.reset()
        _state.update { it.copy(deliveryUnconfirmed = false, error = null) }
    }

    fun updateDraft(value: String) {
        val current = _state.value
        // While a message is sending or unconfirmed, the draft stays fixed so that it matches the
        // request that may be retried.
        if (current.sending || current.deliveryUnconfirmed || current.conversationClosed) return
        // Input is cut to 2000 characters; a 2500-character paste keeps the first 2000.
        val next = value.take(2000)
        // Whitespace-only edits at the ends keep the same request id, while any other change means
        // the next send is a new request.
        if (next.trim() != retryKey.name) retryKey.reset()
        _state.update { it.copy(draft = next, error = null) }
    }

    fun setHealthDataConsent(value: Boolean) {
        val current = _state.value
        // Consent can change only before a conversation exists, which matches send, where consent
        // is sent only for a new conversation.
        if (current.conversationId != null || current.sending || current.deliveryUnconfirmed) return
        // Consent is part of the retry key, so changing it starts a new request id.
        retryKey.reset()
        _state.update { it.copy(healthDataConsent = value) }
    }

    fun loadConversations(more: Boolean = false, silent: Boolean = false) {
        val current = _state.value
        // A silent reload gives way to a load that is already running, while a visible one
        // replaces it.
        if (current.loading || current.sending || (activeLoad?.isActive == true && silent)) return
        if (activeLoad?.isActive == true) {
            activeLoad?.cancel()
            activeLoad = null
        }
        val key = sessionTracker.build() ?: run {
            _state.update { it.copy(error = SupportActionType.LOGIN) }
            return
        }
        // Paging continues from the number of conversations already held; with 20 loaded, the next
        // page asks from offset 20.
        val offset = if (more) current.conversations.size else 0
        // Silent loads leave loading false, so they do not block the user's actions.
        if (!silent) {
            _state.update { it.copy(loading = true, error = null) }
        }
        activeLoad = viewModelScope.launch {
            loadConversationsRequest(key, offset, more, silent)
        }
    }

    fun loadMessages(older: Boolean = false, silent: Boolean = false) {
        val current = _state.value
        val conversationId = current.conversationId ?: return
        // With delivery unconfirmed, only silent refreshes may load messages.
        if (current.loading || current.sending || (current.deliveryUnconfirmed && !silent)) return
        if (activeLoad?.isActive == true) {
            // A silent refresh never cancels a running load; it simply skips this turn.
            if (silent) return
            activeLoad?.cancel()
            activeLoad = null
        }
        val key = sessionTracker.build() ?: run {
            _state.update { it.copy(error = SupportActionType.LOGIN) }
            return
        }
        // Older pages are requested relative to the message at the list's edge.
        val beforeId = if (older) {
            // An empty list, or a first message without an id, gives no anchor, so no older page
            // is requested.
            val message = current.messages.firstOrNull() ?: return
            message.id ?: return
        } else {
            null
        }
        if (!silent) {
            _state.update { it.copy(loading = true, error = null) }
        }
        activeLoad = viewModelScope.launch {
            // The page fetch runs as activeLoad through sendSupportMessage, with the before-id and
            // flags passed through.
            sendSupportMessage(key, conversationId, beforeId, silent, older)
        }
    }

    fun openConversation(id: String?, healthDataConsent: Boolean = false, closed: Boolean = false) {
        val current = _state.value
        if (current.loading || current.sending) return
        // Leaving the current chat's load running could write its messages into the new chat.
        activeLoad?.cancel()
        activeLoad = null
        retryKey.reset()
        _state.update {
            it.copy(
                conversationId = id,
                messages = emptyList(),
                messagesHaveMore = false,
                draft = "",
                healthDataConsent = healthDataConsent,
                conversationClosed = closed,
                chatOpen = true,
                error = null,
            )
        }
        // A null id opens an empty chat for a new conversation, with nothing to load until the
        // first send.
        if (id != null) {
            loadMessages(older = false, silent = false)
        }
    }

    fun backToList() {
        if (_state.value.sending) return
        // Loading is reset below by hand because the cancelled job may not clear it, and
        // loadConversations would return early otherwise.
        activeLoad?.cancel()
        activeLoad = null
        _state.update {
            it.copy(
                chatOpen = false,
                conversationId = null,
                messages = emptyList(),
                draft = "",
                conversationClosed = false,
                messagesHaveMore = false,
                loading = false,
                error = null,
            )
        }
        retryKey.reset()
        loadConversations(more = false, silent = false)
    }

    fun grantHealthDataConsent() {
        val current = _state.value
        val conversationId = current.conversationId ?: return
        // Consent can be granted only in an existing, open conversation with no request in flight.
        if (current.loading || current.sending || current.deliveryUnconfirmed || current.conversationClosed) return
        activeLoad?.cancel()
        activeLoad = null
        val key = sessionTracker.build() ?: run {
            _state.update { it.copy(error = SupportActionType.LOGIN) }
            return
        }
        // While loading is true, opening chats, sending and non-silent loads are refused.
        _state.update { it.copy(loading = true, error = null) }
        activeLoad = viewModelScope.launch { grantConsentRequest(key, conversationId) }
    }

    fun deleteConversation() {
        val current = _state.value
        val conversationId = current.conversationId ?: return
        // Unlike granting consent, deleting is allowed for closed conversations and while delivery
        // is unconfirmed.
        if (current.loading || current.sending) return
        activeLoad?.cancel()
        activeLoad = null
        val key = sessionTracker.build() ?: run {
            _state.update { it.copy(error = SupportActionType.LOGIN) }
            return
        }
        _state.update { it.copy(loading = true, error = null) }
        activeLoad = viewModelScope.launch { deleteConversationRequest(key, conversationId) }
    }

    fun send() {
        val current = _state.value
        val initialText = current.draft.trim()
        if (!current.chatOpen || current.conversationClosed || current.loading || current.sending || initialText.isEmpty()) {
            return
        }
        // A running load is cancelled so that it cannot overwrite the state while the message is
        // sent.
        activeLoad?.cancel()
        activeLoad = null
        val key = sessionTracker.build() ?: run {
            _state.update { it.copy(error = SupportActionType.LOGIN) }
            return
        }
        // Consent goes only with the first message of a new conversation; otherwise null is
        // passed.
        val consent = if (current.conversationId == null) current.healthDataConsent else null
        // The request key is reused while the text and consent are unchanged, so retries are deduplicated.
        val requestKey = if (
            retryKey.value == null ||
            retryKey.name != initialText ||
            retryKey.flag != consent
        ) {
            retryKey.name = initialText
            retryKey.flag = consent
            retryKey.value = UUID.randomUUID().toString()
            retryKey.value
        } else {
            retryKey.value
        } ?: throw IllegalArgumentException("Required value was null.")
        _state.update { it.copy(sending = true, error = null) }
        activeSend = viewModelScope.launch {
            // The state snapshot taken before sending was set is handed on along with the trimmed
            // text.
            sendMessageRequest(key, current, initialText, requestKey)
        }
    }

    /**
     * Builds the Authorization value from the token of the account the request was started with.
     */
    private fun bearer(key: AccountInfo) = "Bearer ${key.account.token}"

    private suspend fun loadConversationsRequest(key: AccountInfo, offset: Int, more: Boolean, silent: Boolean) =
        SupportConversationLoader(this, key, offset, more, silent).load()

    private suspend fun grantConsentRequest(key: AccountInfo, conversationId: String) =
        SupportConsentGrantAction(this, key, conversationId).run()

    private suspend fun deleteConversationRequest(key: AccountInfo, conversationId: String) {
        try {
            api.deleteSupportConversation(bearer(key), conversationId)
            // The conversation is removed from the list and the chat is closed only if the session
            // is still the one the request used.
            applyCurrent(key) {
                _state.update {
                    it.copy(
                        conversations = it.conversations.filter { c -> c.id != conversationId },
                        chatOpen = false,
                        conversationId = null,
                        messages = emptyList(),
                        draft = "",
                        loading = false,
                    )
                }
            }
        } catch (e: Exception) {
            // Cancellation from a session change or another action is passed on instead of being
            // shown as an error.
            if (e is CancellationException) throw e
            // Other failures are handed to CustomerSupportActions, again only for the session that
            // made the request.
            applyCurrent(key, CustomerSupportActions(this, 4))
        }
    }

    /**
     * Sends through SendSupportMessage2, using the snapshot, the trimmed text and the chosen
     * request id.
     */
    private suspend fun sendMessageRequest(key: AccountInfo, current: SupportState, text: String, requestKey: String) =
        SendSupportMessage2(this, key, current, text, requestKey)()
}
