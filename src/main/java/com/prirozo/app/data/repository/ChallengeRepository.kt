package com.prirozo.app.data.repository

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.MutablePreferences
import app.challenge.SupportStateLambda
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.emptyPreferences
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import app.challenge.ChallengeCatalog
import app.challenge.ChallengeFlowCollector
import app.challenge.ChallengeSettingsClearer
import app.challenge.DispatchingCollector
import app.challenge.ChallengeRefreshAction
import app.challenge.ChallengeStore
import app.challenge.StoredChallengeState
import app.challenge.challengeDataStore
import session.UserSession
import dagger.hilt.android.qualifiers.ApplicationContext
import java.util.concurrent.ConcurrentHashMap
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import queue.SerialTaskQueue
import app.challenge.AdvanceResult
import repository.ClaimContext
import repository.claimPreferencesStore

@OptIn(ExperimentalCoroutinesApi::class)
@Singleton
class ChallengeRepository @Inject constructor(
    @ApplicationContext val context: Context,
    val auth: AuthRepository
) {
    val legacyClaimOwnerKey = stringPreferencesKey("legacy_claim_owner")
    val currentWeekKey = ChallengeStore.currentWeekKey
    val currentPhaseKey = ChallengeStore.currentPhaseKey
    val activeGroupIdKey = ChallengeStore.activeGroupIdKey
    val activeDayKey = ChallengeStore.activeDayKey
    val activeSwappedFoodKey = ChallengeStore.activeSwappedFoodKey
    val startDateMsKey = ChallengeStore.startDateMsKey
    val digestDismissedWeekKey = ChallengeStore.digestDismissedWeekKey
    val challengeVerdictsKey = ChallengeStore.challengeVerdictsKey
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
    val authState: Flow<Preferences> = auth.userSession.flatMapLatest { session ->
        if (session == null) flowOf(emptyPreferences()) else dataStoreFor(session.userId).data
    }

    val challengeFlow = authState.map { preferences ->
        preferences[currentWeekKey]
    }
    val progressFlow = authState.map { preferences ->
        preferences[activeSwappedFoodKey]
    }
    val rewardFlow = authState.map { preferences ->
        preferences[startDateMsKey]
    }
    val streakFlow = authState.map { preferences ->
        preferences[digestDismissedWeekKey]
    }

    val loadingState: Flow<Boolean> = flowOf(false)
    /**
     * Reads the shared legacy store, not the per-user one. True only when a session exists and the
     * legacy owner key equals that session's user id.
     */
    val claimableState = auth.userSession.flatMapLatest { session ->
        context.challengeDataStore.data.map { preferences ->
            session != null && preferences[legacyClaimOwnerKey] == session.userId
        }
    }

    val historyFlow = authState.map { preferences ->
        preferences[currentPhaseKey]
    }
    val completedFlow = authState.map { preferences ->
        preferences[activeGroupIdKey]
    }
    val pendingFlow = authState.map { preferences ->
        preferences[activeDayKey]
    }
    val expiredFlow = authState.map { preferences ->
        preferences[challengeVerdictsKey]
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
            ChallengeSettingsClearer(this, uid).clear(preferences)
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
        auth: UserSession?
    ): Boolean {
        // Stays false when no session is available, because the block never runs. Records verdict
        // [items] for group [tasks] only while that group is the active one past elimination.
        var pending = false
        runGuarded(auth) { preferences ->
            if (ChallengeStore.isPastElimination(preferences) && preferences[activeGroupIdKey] == tasks) {
                val verdicts = (preferences[challengeVerdictsKey] ?: emptySet()).toMutableSet()
                verdicts.removeAll { it.startsWith("$tasks:") }
                if (items != "abandoned") verdicts += "$tasks:$items"
                preferences[challengeVerdictsKey] = verdicts
                preferences.remove(activeGroupIdKey)
                preferences[activeDayKey] = 0
                preferences.remove(activeSwappedFoodKey)
                pending = true
            }
        }
        return pending
    }

    suspend fun getEliminationStatus(
        auth: UserSession?
    ): AdvanceResult? {
        // Returned as is when there is no session or no stored stage.
        var result: AdvanceResult? = AdvanceResult("elimination", "elimination", 1, false)
        runGuarded(auth) { preferences ->
            val stage = preferences[activeSwappedFoodKey] ?: return@runGuarded
            result = AdvanceResult(stage, stage, 1, false)
        }
        return result
    }

    // Falls back to the stored session when none is given; false without any session.
    suspend fun runGuarded(
        session: UserSession?,
        state: (MutablePreferences) -> Unit
    ): Boolean {
        // An explicit session wins over the stored one; with neither, nothing is edited.
        val current = session ?: auth.getStoredSession() ?: return false
        return auth.sessionGuard.withSession(current) {
            dataStoreFor(current.userId).edit { preferences ->
                state(preferences)
            }
            true
        }
    }

    /** [runGuarded] with the first commit's [SupportStateLambda] edit (a one-argument callback of any type). */
    internal suspend fun runGuarded(session: UserSession?, state: SupportStateLambda): Boolean = runGuarded(session) { state(it) }

    fun dataStoreFor(uid: String): DataStore<Preferences> {
        return dataStores.computeIfAbsent(uid) { key ->
            context.claimPreferencesStore(key)
        }
    }

    // Queues the block; fails if the queue has already been closed.
    fun ensureNotCancelled(callback: (MutablePreferences) -> Unit) {
        // trySend reports a closed channel instead of suspending; check then throws
        // IllegalStateException.
        check(!scope.channel.trySend { runGuarded(null, callback) }.isClosed)
    }

    /** The signed-in user's challenge state, re-read on every store change. */
    val challengeUpdates: Flow<StoredChallengeState> = auth.userSession.flatMapLatest { session ->
        if (session == null) flowOf(StoredChallengeState(null, 1, "elimination", false, null, 0, null, emptyMap()))
        else flow { dataStoreFor(session.userId).data.collect(DispatchingCollector(this@ChallengeRepository, session, this, 0)) }
    }

    val currentWeek = ChallengeFlowCollector(authState, this, 1) as Flow<Int>
    val currentPhase = ChallengeFlowCollector(authState, this, 3) as Flow<String>
    val planStartDate = ChallengeFlowCollector(authState, this, 4) as Flow<Long>
    val challengeActiveDay = ChallengeFlowCollector(authState, this, 5) as Flow<Int>
    val activeGroupName: Flow<String?> = challengeUpdates.map { state ->
        ChallengeCatalog.groups().firstOrNull { it.id == state.groupId }?.name
    }
    /** The verdict per FODMAP group (group id to kind), as the health report's page 6 reads them. */
    val challengeByCategory: Flow<Map<String, String>> = challengeUpdates.map { it.verdicts }
    val intolerantGroupNames: Flow<List<String>> = challengeUpdates.map { state ->
        ChallengeCatalog.groups().filter { state.verdicts[it.id] == "intolerant" }.map { it.name }
    }

    // The names the Today flows (TodayFlowLambda) read the same state by.
    /** The plan week, as the weekly digest and the daily tip count it. */
    val streak: Flow<Int> get() = currentWeek
    /** The plan week whose digest was dismissed (null until one is). */
    val averageGrade: Flow<Int?> get() = streakFlow
    /** The plan phase that the daily tip reports on. */
    val reportCount: Flow<String> get() = currentPhase
    /** The plan's start (epoch ms); 0 while no plan is started. */
    val categoryResearch: Flow<Long> get() = planStartDate

    /**
     * Moves the stored week up to the one counted from the week base (or the start date); the
     * stored phase is kept, so leaving elimination still waits for the user's confirmation.
     */
    suspend fun refreshChallengeWeek(): AdvanceResult? {
        // The first commit's edit (UiLambda kind 0) leaves its result in the reference.
        val result = kotlin.jvm.internal.Ref.ObjectRef<AdvanceResult?>()
        @Suppress("UNCHECKED_CAST")
        runGuarded(null, app.challenge.UiLambda(this, result, 0) as (MutablePreferences) -> Unit)
        return result.element
    }

    /** Starts the 84-day plan (weeks 1-4 elimination) unless a start date is already stored. */
    suspend fun startUnified84Days(owner: UserSession, now: Long) {
        runGuarded(owner) { prefs ->
            if (now > 0L && (prefs[startDateMsKey] ?: 0L) <= 0L) {
                prefs[startDateMsKey] = now
                prefs.remove(ChallengeStore.weekBaseMsKey)
                prefs[currentWeekKey] = 1
                prefs[currentPhaseKey] = "elimination"
            }
        }
    }

    /** Leaves elimination for the challenge phase (from week 5). */
    suspend fun confirmChallengeDay() {
        runGuarded(null, ChallengeRefreshAction(this, 0))
    }

    /**
     * Takes the plan kept in the shared legacy store into [owner]'s own store, in the personalized
     * phase, and drops the legacy copy; only when [owner] owns that legacy plan.
     */
    suspend fun restoreLegacyPlanToPersonalized(owner: UserSession) {
        val legacy = context.challengeDataStore.data.first()
        if (legacy[legacyClaimOwnerKey] != owner.userId) return
        val restored = runGuarded(owner) { prefs ->
            legacy[startDateMsKey]?.let { prefs[startDateMsKey] = it }
            legacy[currentWeekKey]?.let { prefs[currentWeekKey] = it }
            legacy[challengeVerdictsKey]?.let { prefs[challengeVerdictsKey] = it }
            prefs[currentPhaseKey] = "personalized"
        }
        if (restored) context.challengeDataStore.edit { it.remove(legacyClaimOwnerKey) }
    }
}
