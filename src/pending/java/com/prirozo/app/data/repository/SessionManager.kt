package com.prirozo.app.data.repository

import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow

@Singleton
class SessionManager @Inject constructor() {

    /**
     * New collectors receive the last event; up to five more buffer before emit suspends.
     */
    private val sessionEvents = MutableSharedFlow<SessionEvent>(
        replay = 1,
        extraBufferCapacity = 5
    )

    val readonlySessionEvents: SharedFlow<SessionEvent> = sessionEvents.asSharedFlow()

}
