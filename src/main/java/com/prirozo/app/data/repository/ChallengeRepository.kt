package com.prirozo.app.data.repository

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.emptyPreferences
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import auth.AuthSession
import dagger.hilt.android.qualifiers.ApplicationContext
import java.util.concurrent.ConcurrentHashMap
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import queue.SerialTaskQueue
import app.challenge.AdvanceResult
import repository.ClaimContext
import repository.KEY_CLAIM_COUNT
import repository.KEY_CLAIM_FLAG
import repository.KEY_CLAIM_OWNER
import repository.KEY_CLAIM_PROGRESS
import repository.KEY_CLAIM_REWARD
import repository.KEY_CLAIM_STATUS
import repository.KEY_CLAIM_STREAK
import repository.KEY_CLAIM_TIME
import repository.challengeDataStore
import repository.claimPreferencesStore

@Singleton
class ChallengeRepository @Inject constructor(
    @ApplicationContext val context: Context,
    val auth: AuthRepository
) {
    val legacyClaimOwnerKey = stringPreferencesKey("legacy_claim_owner")
    val claimStatusKey = KEY_CLAIM_STATUS
    val claimTimeKey = KEY_CLAIM_TIME
    val claimCountKey = KEY_CLAIM_COUNT
    val claimOwnerKey = KEY_CLAIM_OWNER
    val claimProgressKey = KEY_CLAIM_PROGRESS
    val claimRewardKey = KEY_CLAIM_REWARD
    val claimStreakKey = KEY_CLAIM_STREAK
    val claimFlagKey = KEY_CLAIM_FLAG
    /**
     * Serial queue that ensureNotCancelled posts into through its channel.
     */
    val scope = SerialTaskQueue(CoroutineScope(SupervisorJob() + Dispatchers.IO))
    val ioScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    /**
     * One DataStore per user id, created once; computeIfAbsent keeps concurrent callers for the
     * same uid on a single instance.
     */
    val dataStores = ConcurrentHashMap<String, DataStore<Preferences>>()

    // Preferences of the signed-in user's own store.
    val authState: Flow<Preferences> = auth.sessionStateFlow.flatMapLatest { session ->
        if (session == null) flowOf(emptyPreferences()) else dataStoreFor(session.user.id).data
    }

    val challengeFlow = authState.map { preferences ->
        preferences[claimStatusKey]
    }
    val progressFlow = authState.map { preferences ->
        preferences[claimProgressKey]
    }
    val rewardFlow = authState.map { preferences ->
        preferences[claimRewardKey]
    }
    val streakFlow = authState.map { preferences ->
        preferences[claimStreakKey]
    }

    val loadingState: Flow<Boolean> = flowOf(false)
    /**
     * Reads the shared legacy store, not the per-user one. True only when a session exists and the
     * legacy owner key equals that session's user id.
     */
    val claimableState = auth.sessionStateFlow.flatMapLatest { session ->
        context.challengeDataStore.data.map { preferences ->
            session != null && preferences[legacyClaimOwnerKey] == session.user.id
        }
    }

    val historyFlow = authState.map { preferences ->
        preferences[claimTimeKey]
    }
    val completedFlow = authState.map { preferences ->
        preferences[claimCountKey]
    }
    val pendingFlow = authState.map { preferences ->
        preferences[claimOwnerKey]
    }
    val expiredFlow = authState.map { preferences ->
        preferences[claimFlagKey]
    }

    /**
     * Clears this user's own store, then removes claim keys from the shared legacy store only if
     * this uid owns them. Another user's legacy data is left alone.
     */
    suspend fun resetClaimStore(uid: String) {
        dataStoreFor(uid).edit { preferences ->
            preferences.clear()
        }
        context.challengeDataStore.edit { preferences ->
            if (preferences[legacyClaimOwnerKey] == uid) {
                preferences.remove(claimStatusKey)
                preferences.remove(claimTimeKey)
                preferences.remove(claimCountKey)
                preferences.remove(claimProgressKey)
                preferences.remove(claimRewardKey)
                preferences.remove(claimFlagKey)
                preferences.remove(legacyClaimOwnerKey)
            }
        }
    }

    /**
     * True only for an active session on the first call with a given dayId under this source;
     * repeating the same dayId returns false. The auth parameter shadows the repository's auth
     * property.
     */
    suspend fun tryClaim(
        auth: ClaimContext,
        dayId: Int,
        source: String
    ): Boolean {
        val user = auth.session ?: return false
        val current = user.takeIf { auth.isActive } ?: return false
        var claimed = false
        val guarded = runGuarded(current) { preferences ->
            val key = intPreferencesKey(source)
            // The source string itself is the key. Storing dayId makes a second call for the same
            // day a no-op.
            if (preferences[key] != dayId) {
                preferences[key] = dayId
                claimed = true
            }
        }
        // Both must hold: the guarded edit ran and the value actually changed.
        return guarded && claimed
    }

    suspend fun hasPendingClaim(
        tasks: String,
        items: String,
        auth: AuthSession?
    ): Boolean {
        // Stays false when no session is available, because the block never runs.
        var pending = false
        runGuarded(auth) { preferences ->
            pending = preferences[stringPreferencesKey(tasks)] == items
        }
        return pending
    }

    suspend fun getEliminationStatus(
        auth: AuthSession?
    ): AdvanceResult? {
        // Returned as is when there is no session or no stored stage.
        var result: AdvanceResult? = AdvanceResult("elimination", "elimination", 1, false)
        runGuarded(auth) { preferences ->
            val stage = preferences[claimProgressKey] ?: return@runGuarded
            result = AdvanceResult(stage, stage, 1, false)
        }
        return result
    }

    // Falls back to the stored session when none is given; false without any session.
    suspend fun runGuarded(
        session: AuthSession?,
        state: (MutablePreferences) -> Unit
    ): Boolean {
        // An explicit session wins over the stored one; with neither, nothing is edited.
        val current = session ?: auth.getStoredSession() ?: return false
        return auth.sessionGuard.withSession(current) {
            dataStoreFor(current.user.id).edit { preferences ->
                state(preferences)
            }
            true
        }
    }

    fun dataStoreFor(uid: String): DataStore<Preferences> {
        return dataStores.computeIfAbsent(uid) { key ->
            context.claimPreferencesStore(key)
        }
    }

    // Queues the block; fails if the queue has already been closed.
    fun ensureNotCancelled(callback: (MutablePreferences) -> Unit) {
        // trySend reports a closed channel instead of suspending; check then throws
        // IllegalStateException.
        check(!scope.channel.trySend(callback).isClosed)
    }
}
