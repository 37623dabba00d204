/*
 * Shows only the stored notifications that belong to the signed-in user, and turns each user
 * action into its own coroutine in viewModelScope, handled by a separate helper. The notifications
 * flow combines every row from the DAO with the current session. A row survives only when a
 * session exists and NotificationRepository.belongsTo matches its id with the session's userId, so
 * signing out empties the list. notificationItems re-collects that filtered list through
 * PreferenceMapper in mode 27 and casts each result to a NotificationItem list. The actions have
 * no ordering among them.
 */
package com.prirozo.app.ui.settings

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.prirozo.app.data.local.entity.NotificationEntity
import com.prirozo.app.data.repository.NotificationRepository
import session.UserSession
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import app.challenge.PreferenceMapper
import app.ui.settings.NotificationItem
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import app.ui.settings.NotificationCenterCoroutine
import app.ui.settings.NotificationCenterRefresh
import app.ui.settings.NotificationLoadCoroutine
import app.ui.settings.NotificationReadJob
import app.ui.settings.markNotificationRead

@HiltViewModel
class NotificationCenterViewModel @Inject constructor(
    internal val repo: NotificationRepository
) : ViewModel() {

    /**
     * Filters again whenever the table or the session changes, and reads as an empty list until
     * both sources have emitted.
     */
    val notifications: StateFlow<List<NotificationEntity>> = repo.notificationDao.observeAll()
        .combine(repo.authRepository.userSession) { all, session ->
            all.filter { notification ->
                notification.shouldRemainForCurrentSession(session)
            }
        }
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), emptyList())

    /** The same list as the center's rows, each with its category resolved (PreferenceMapper's notification mode). */
    val notificationItems: StateFlow<List<NotificationItem>> = flow<Any?> { notifications.collect(PreferenceMapper(this, 27)) }
        .map { it as List<NotificationItem> }
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), emptyList())

    /**
     * Each action launches an independent coroutine, so tapping twice runs two jobs.
     */
    fun refresh() { viewModelScope.launch { NotificationCenterRefresh(this@NotificationCenterViewModel)(this) } }
    fun markAllRead() { viewModelScope.launch { NotificationCenterCoroutine(this@NotificationCenterViewModel)(this) } }
    /**
     * Unlike its neighbours, it calls the markNotificationRead extension directly with the id.
     */
    fun markRead(id: String) { viewModelScope.launch { markNotificationRead(id) } }
    fun dismiss(id: String) { viewModelScope.launch { NotificationReadJob(this@NotificationCenterViewModel, id).run() } }
    fun clearAll() { viewModelScope.launch { NotificationLoadCoroutine(this@NotificationCenterViewModel)() } }
}

/** A stored notification stays visible only for the user whose id it carries. */
private fun NotificationEntity.shouldRemainForCurrentSession(session: UserSession?): Boolean =
    session != null && NotificationRepository.belongsTo(id, session.userId)
