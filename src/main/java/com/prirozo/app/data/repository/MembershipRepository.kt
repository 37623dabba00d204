package com.prirozo.app.data.repository

import android.content.Context
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.longPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import com.prirozo.app.data.remote.ApiService
import com.prirozo.app.data.remote.MembershipGates
import com.prirozo.app.data.remote.MembershipStatusResponse
import session.UserSession
import dagger.hilt.android.qualifiers.ApplicationContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import ticker.Ticker
import app.challenge.effectiveGates
import app.challenge.membershipStore
import app.challenge.SubscriptionBannerState
import app.challenge.MembershipStatusReader
import app.challenge.MembershipStatusEdit

class MembershipRepository(
    @ApplicationContext context: Context,
    private val apiService: ApiService,
    val authRepository: AuthRepository,
) {
    val dataStore = context.membershipStore

    /**
     * A stored status counts only when its server user id matches the signed-in user, so another
     * account's status, or any status while no one is signed in, reads as non-member.
     */
    val isMemberFlow: Flow<Boolean> =
        dataStore.data.combine(authRepository.userIdFlow) { preferences, currentUserId ->
            currentUserId != null && preferences[serverUserIdKey] == currentUserId && preferences[isMemberKey] == true
        }
    val planIdFlow: Flow<String?> =
        dataStore.data.combine(authRepository.userIdFlow) { preferences, currentUserId ->
            val storedUserId = preferences[serverUserIdKey]
            if (storedUserId == currentUserId) preferences[planIdKey] else null
        }
    val bannerDismissedAtMsFlow: Flow<Long?> =
        dataStore.data.combine(authRepository.userIdFlow) { preferences, currentUserId ->
            val storedUserId = preferences[serverUserIdKey]
            val value = preferences[vipBannerDismissedAtKey]
            // Zero or negative timestamps read as not dismissed.
            if (storedUserId == currentUserId && value != null && value > 0L) value else null
        }
    /**
     * Unlike the flows above, this is not matched against the current user id.
     */
    val currentExpiryMsFlow: Flow<Long?> =
        dataStore.data.map {
            val value = it[membershipExpiresAtKey]
            if (value != null && value > 0L) value else null
        }
    val renewalDismissedForCycleMsFlow: Flow<Long?> =
        dataStore.data.combine(Ticker.ticks) { preferences, _ ->
            val value = preferences[renewalDismissedForCycleKey]
            if (value != null && value > 0L) value else null
        }

    @Volatile
    private var gates: MembershipGates = MembershipGates()
    private val gatesState = MutableStateFlow(gates)
    val gatesFlow: StateFlow<MembershipGates> = gatesState.asStateFlow()

    suspend fun requiresMemberForArticle(articleId: String): Boolean {
        if (isMemberFlow.first()) {
            return false
        }
        val currentGates = gates
        val articleGate = currentGates.articleGates[articleId]
        // A per-article gate wins over the premium id list; the list is used only when no gate
        // exists.
        return articleGate?.requiresMember ?: (articleId in currentGates.premiumArticleIds)
    }

    suspend fun getArticlePreviewPercent(articleId: String): Int {
        if (isMemberFlow.first()) {
            return 100
        }
        val explicit = gates.articleGates[articleId]?.previewPercent
        // Examples: 5 becomes 10, 95 becomes 80, and a missing value gives 30.
        val normalized = (explicit ?: DEFAULT_NON_MEMBER_PREVIEW_PERCENT).coerceIn(
            MIN_NON_MEMBER_PREVIEW_PERCENT,
            MAX_NON_MEMBER_PREVIEW_PERCENT,
        )
        return normalized
    }

    suspend fun refreshConfig(authorization: String) {
        // Failures are swallowed, and the previous gates stay in effect.
        runCatching {
            val newGates = effectiveGates(apiService.membershipConfig(authorization))
            // The volatile field serves direct reads in the suspend checks; the state flow serves
            // collectors.
            gates = newGates
            gatesState.value = newGates
        }
    }

    suspend fun saveMembershipStatus(
        isMember: Boolean,
        expiresAtMs: Long,
        planId: String,
    ) {
        dataStore.edit { preferences ->
            preferences[isMemberKey] = isMember
            preferences[membershipExpiresAtKey] = expiresAtMs
            preferences[planIdKey] = planId
        }
    }

    /** Saves the status the server returned for a verified Play purchase, under the session's user. */
    suspend fun applyVerifiedStatus(session: UserSession, status: MembershipStatusResponse) {
        @Suppress("UNCHECKED_CAST")
        dataStore.edit(MembershipStatusEdit(session, status, null) as suspend (MutablePreferences) -> Unit)
    }

    suspend fun refreshStatus(authorization: String) {
        val session = authRepository.getStoredSession() ?: return
        // Only the stored session's token triggers a request; any other header returns without
        // calling the server.
        if (authorization != "Bearer ${session.accessToken}") {
            return
        }
        // Network or parsing failures leave the stored status unchanged.
        runCatching {
            apiService.membershipStatus(authorization).let { status ->
                // Only applied while the session that made the request is still the current one.
                authRepository.sessionGuard.runIfCurrent(session) {
                    applyVerifiedStatus(session, status)
                }
            }
        }
    }

    /** Refreshes gates and status for userId when that user is the stored session. */
    suspend fun refresh(userId: String) {
        val session = authRepository.getStoredSession()?.takeIf { it.userId == userId } ?: return
        val authorization = "Bearer ${session.accessToken}"
        refreshConfig(authorization)
        refreshStatus(authorization)
    }

    // Members the today and settings screens call.
    val isMember: Flow<Boolean> get() = isMemberFlow

    /** Hides the renewal reminder for the cycle that ends at cycleExpiresAt. */
    suspend fun dismissRenewal(cycleExpiresAt: Long) {
        dataStore.edit { it[renewalDismissedForCycleKey] = cycleExpiresAt }
    }

    suspend fun dismissRenewalBanner(cycleExpiresAt: Long) = dismissRenewal(cycleExpiresAt)

    /** The Today VIP banner: shown to non-members who have not dismissed it. */
    val cycleFlow: Flow<Boolean> = isMemberFlow.combine(bannerDismissedAtMsFlow) { member, dismissedAt ->
        !member && dismissedAt == null
    }

    /** The renewal reminder, rebuilt on every store change and every tick of the clock. */
    @Suppress("UNCHECKED_CAST")
    val renewalBannerState: Flow<SubscriptionBannerState> = dataStore.data.combine(
        Ticker.ticks,
        MembershipStatusReader(3, null) as suspend (Preferences, Long) -> SubscriptionBannerState,
    )

    companion object {
        const val DEFAULT_NON_MEMBER_PREVIEW_PERCENT = 30
        const val MIN_NON_MEMBER_PREVIEW_PERCENT = 10
        const val MAX_NON_MEMBER_PREVIEW_PERCENT = 80

        val serverUserIdKey: Preferences.Key<String> = stringPreferencesKey("server_membership_user_id")
        val isMemberKey: Preferences.Key<Boolean> = booleanPreferencesKey("is_member")
        val membershipExpiresAtKey: Preferences.Key<Long> = longPreferencesKey("membership_expires_at_ms")
        val vipBannerDismissedAtKey: Preferences.Key<Long> = longPreferencesKey("vip_banner_dismissed_at_ms")
        val planIdKey: Preferences.Key<String> = stringPreferencesKey("plan_id")
        val renewalDismissedForCycleKey: Preferences.Key<Long> = longPreferencesKey("renewal_dismissed_for_cycle_ms")
    }
}
