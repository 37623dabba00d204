package com.prirozo.app.data.repository

import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.map

/** Something the network layer noticed about the stored session. */
interface SessionEvent {
    /** The server refused the stored token. */
    object Expired : SessionEvent
}

@Singleton
class SessionManager @Inject constructor() {

    /**
     * Events reach only current collectors; up to five buffer before emit suspends.
     */
    private val sessionEvents = MutableSharedFlow<SessionEvent>(
        replay = 0,
        extraBufferCapacity = 5
    )

    val readonlySessionEvents: SharedFlow<SessionEvent> = sessionEvents.asSharedFlow()

    val sessionExpired: Flow<Unit> = sessionEvents.filterIsInstance<SessionEvent.Expired>().map { }

    fun onSessionExpired() {
        sessionEvents.tryEmit(SessionEvent.Expired)
    }

}
