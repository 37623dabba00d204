/*
 * Keeps the signed-in session, profile fields and reminder settings in one preferences DataStore,
 * and calls ApiService for email, phone and Google sign-in, verification codes, password reset,
 * invite checks, profile updates and logout. Each sign-in call hits the server first and writes
 * the returned token and user only after it succeeds, so a failed request leaves the stored state
 * untouched. Most readers get Flows mapped from the same store, which is shared by every property
 * here; the session writes and clears go through sessionSnapshotFlow.edit. The companion holds the
 * keys, the local wipe, and the reminder opt-in migration and checks that the reminder flows use.
 */
package com.prirozo.app.data.repository

import android.content.ComponentName
import android.content.Context
import android.content.pm.PackageManager
import android.provider.Settings
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.core.stringSetPreferencesKey
import com.prirozo.app.data.model.AuthResponse
import com.prirozo.app.data.model.InviteCodeCheck
import com.prirozo.app.data.model.LoginEmailRequest
import com.prirozo.app.data.model.LoginGoogleRequest
import com.prirozo.app.data.model.LoginPhoneRequest
import com.prirozo.app.data.model.RegisterEmailRequest
import com.prirozo.app.data.model.RegisterPhoneRequest
import com.prirozo.app.data.model.ResetPasswordRequest
import com.prirozo.app.data.model.SendCodeRequest
import com.prirozo.app.data.model.ServerUser
import com.prirozo.app.data.remote.ApiService
import com.prirozo.app.data.remote.UpdateProfileRequest
import dagger.hilt.android.qualifiers.ApplicationContext
import i18n.localize
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import session.SessionSnapshotFlow
import session.UserSession
import app.notifications.injection.WorkDatabaseCleaner
import app.challenge.ChallengeReminderPrefs
import app.challenge.SaveUserEdit
import app.challenge.DailyReminderPrefs
import app.challenge.MealReminderPrefs
import app.challenge.SymptomReminderPrefs
import app.challenge.IndexedSourceFlow
import app.challenge.MappedFlow
import app.challenge.SaveAuthFlagsPrefs
import app.challenge.SessionSeedEdit
import kotlin.jvm.internal.Ref
import retrofit2.HttpException

@Singleton
class AuthRepository @Inject constructor(
    private val api: ApiService,
    @ApplicationContext val context: Context
) {
    companion object {
        /**
         * These key names are what is persisted on disk, so renaming one makes the value already
         * stored under the old name unreadable.
         */
        val tokenKey: Preferences.Key<String> = stringPreferencesKey("token")
        val userIdKey: Preferences.Key<String> = stringPreferencesKey("user_id")
        val displayNameKey: Preferences.Key<String> = stringPreferencesKey("display_name")
        val avatarUrlKey: Preferences.Key<String> = stringPreferencesKey("avatar_url")
        val avatarEmojiKey: Preferences.Key<String> = stringPreferencesKey("avatar_emoji")
        val reminderEnabledKey: Preferences.Key<Boolean> = booleanPreferencesKey("reminder_enabled")
        val dailyReminderHourKey: Preferences.Key<Int> = intPreferencesKey("daily_reminder_hour")
        val dailyReminderMinuteKey: Preferences.Key<Int> = intPreferencesKey("daily_reminder_minute")
        val onboardingReminderChoiceMadeKey: Preferences.Key<Boolean> =
            booleanPreferencesKey("onboarding_reminder_choice_made")
        val domesticReminderOptInVersionKey: Preferences.Key<Int> =
            intPreferencesKey("domestic_reminder_opt_in_version")
        val loginMethodKey: Preferences.Key<String> = stringPreferencesKey("login_method")
        val breakfastReminderKey: Preferences.Key<Boolean> = booleanPreferencesKey("breakfast_reminder")
        val breakfastHourKey: Preferences.Key<Int> = intPreferencesKey("breakfast_hour")
        val breakfastMinuteKey: Preferences.Key<Int> = intPreferencesKey("breakfast_minute")
        val lunchReminderKey: Preferences.Key<Boolean> = booleanPreferencesKey("lunch_reminder")
        val lunchHourKey: Preferences.Key<Int> = intPreferencesKey("lunch_hour")
        val lunchMinuteKey: Preferences.Key<Int> = intPreferencesKey("lunch_minute")
        val dinnerReminderKey: Preferences.Key<Boolean> = booleanPreferencesKey("dinner_reminder")
        val dinnerHourKey: Preferences.Key<Int> = intPreferencesKey("dinner_hour")
        val dinnerMinuteKey: Preferences.Key<Int> = intPreferencesKey("dinner_minute")
        val symptomReminderKey: Preferences.Key<Boolean> = booleanPreferencesKey("symptom_reminder")
        val symptomReminderHourKey: Preferences.Key<Int> = intPreferencesKey("symptom_reminder_hour")
        val challengeReminderKey: Preferences.Key<Boolean> = booleanPreferencesKey("challenge_reminder")
        val streakReminderKey: Preferences.Key<Boolean> = booleanPreferencesKey("streak_reminder")
        val challengeReminderHourKey: Preferences.Key<Int> = intPreferencesKey("challenge_reminder_hour")
        val renewalReminderKey: Preferences.Key<Boolean> = booleanPreferencesKey("renewal_reminder")
        val ibsSubtypeKey: Preferences.Key<String> = stringPreferencesKey("ibs_subtype")
        val recipeFavoritesKey: Preferences.Key<Set<String>> = stringSetPreferencesKey("recipe_favorites")
        val soundEnabledKey: Preferences.Key<Boolean> = booleanPreferencesKey("sound_enabled")
        val themeKey: Preferences.Key<String> = stringPreferencesKey("theme_pref")
        val accountEmailKey: Preferences.Key<String> = stringPreferencesKey("account_email")
        val recentlyReadIdsKey: Preferences.Key<String> = stringPreferencesKey("knowledge_recently_read_ids")
        /**
         * Stored under "fcm_token" even though the property is named _pushToken; pushToken below
         * reads it back.
         */
        val _pushToken: Preferences.Key<String> = stringPreferencesKey("fcm_token")

        /**
         * Empties every key in the store, not just the session, and then cancels legacy reminders,
         * so a sign-out also drops themes, favorites and reminder settings.
         */
        suspend fun clearLocalData(context: Context) {
            context.dataStore.edit { it.clear() }
            WorkDatabaseCleaner.cancelLegacyReminders(context)
        }

        fun MutablePreferences.migrateReminderDefaults() {
            // Runs until the stored version equals 1, including when it is absent. For example, a
            // store with breakfast_reminder = true and no version gets breakfast_reminder = false
            // and version 1; any later run changes nothing.
            if (this[domesticReminderOptInVersionKey] != 1) {
                this[reminderEnabledKey] = false
                this[breakfastReminderKey] = false
                this[lunchReminderKey] = false
                this[dinnerReminderKey] = false
                this[symptomReminderKey] = false
                this[challengeReminderKey] = false
                this[renewalReminderKey] = false
                this[domesticReminderOptInVersionKey] = 1
            }
        }

        /**
         * Enables the ReminderTimeChangeReceiver component only when PrivacyConsentManager reports
         * hasAcceptedCurrentPolicy and at least one of the seven reminder flags counts as on;
         * otherwise it disables it.
         */
        fun Preferences.syncReminderReceiverState(context: Context) {
            val reminderKeys = listOf(
                reminderEnabledKey,
                breakfastReminderKey,
                lunchReminderKey,
                dinnerReminderKey,
                symptomReminderKey,
                challengeReminderKey,
                renewalReminderKey
            )
            val anyReminderOn = reminderKeys.any { isReminderOn(it) }
            val shouldEnable =
                PrivacyConsentManager(context).hasAcceptedCurrentPolicy() && anyReminderOn
            val component = ComponentName(context, "com.prirozo.app.notifications.ReminderTimeChangeReceiver")
            val targetState = if (shouldEnable) {
                PackageManager.COMPONENT_ENABLED_STATE_ENABLED
            } else {
                PackageManager.COMPONENT_ENABLED_STATE_DISABLED
            }
            // Reads the current state first, so the package manager is written only when the state
            // actually changes; DONT_KILL_APP keeps the running process alive across the switch.
            if (context.packageManager.getComponentEnabledSetting(component) != targetState) {
                context.packageManager.setComponentEnabledSetting(
                    component,
                    targetState,
                    PackageManager.DONT_KILL_APP
                )
            }
        }

        // A reminder only counts as on once the current opt-in version has been recorded.
        fun Preferences.isReminderOn(key: Preferences.Key<Boolean>): Boolean {
            // Example: breakfast_reminder = true but opt-in version absent gives false, the same
            // as a flag that was never set.
            val hasCurrentOptIn = this[domesticReminderOptInVersionKey] == 1
            return hasCurrentOptIn && this[key] == true
        }
    }

    /**
     * refreshLock and sessionGuard below return this same instance, so any edit through them goes
     * through the same object.
     */
    val sessionSnapshotFlow = SessionSnapshotFlow(this::sessionSnapshot)
    val refreshLock: SessionSnapshotFlow get() = sessionSnapshotFlow
    val sessionGuard: SessionSnapshotFlow get() = sessionSnapshotFlow

    /**
     * Each mapped Flow re-reads the store and emits on every write to any key, not only its own.
     */
    val accessToken: Flow<String?> = context.dataStore.data.map { it[tokenKey] }
    val accessTokenFlow: Flow<String?> get() = accessToken
    val userId: Flow<String?> = context.dataStore.data.map { it[userIdKey] }
    val userIdFlow: Flow<String?> get() = userId
    val currentUserId: Flow<String?> get() = userId
    val currentUserIdFlow: Flow<String?> get() = userId
    val currentUser: Flow<String?> get() = userId
    /**
     * Null unless both the user id and the token are non-blank. distinctUntilChanged drops
     * consecutive sessions that compare equal, so writes to other keys don't re-emit.
     */
    val userSession: Flow<UserSession?> = context.dataStore.data.map { prefs ->
        val uid = prefs[userIdKey]
        val tok = prefs[tokenKey]
        if (uid.isNullOrBlank() || tok.isNullOrBlank()) null else UserSession(userId = uid, token = tok)
    }.distinctUntilChanged()
    val session: Flow<UserSession?> get() = userSession

    /** The signed-in account as last saved on this device, or null when signed out. */
    val currentUserEntity: Flow<ServerUser?> = context.dataStore.data.map { prefs ->
        val uid = prefs[userIdKey]
        // Uses the same non-blank id and token rule as userSession, but has no
        // distinctUntilChanged, so it re-emits on every store write.
        if (uid.isNullOrBlank() || prefs[tokenKey].isNullOrBlank()) null
        else ServerUser(
            id = uid,
            email = prefs[accountEmailKey],
            displayName = prefs[displayNameKey],
            avatarUrl = prefs[avatarUrlKey],
            ibsSubtype = prefs[ibsSubtypeKey],
        )
    }
    /** The signed-in user's profile, as the Today flows (TodayFlowLambda) read it. */
    val profile: Flow<ServerUser?> get() = currentUserEntity

    val displayName: Flow<String?> = context.dataStore.data.map { it[displayNameKey] }
    val avatarUrl: Flow<String?> = context.dataStore.data.map { it[avatarUrlKey] }
    val avatarEmoji: Flow<String?> = context.dataStore.data.map { it[avatarEmojiKey] }
    val loginMethod: Flow<String?> = context.dataStore.data.map { it[loginMethodKey] }
    /**
     * Each reminder flow goes through isReminderOn, so it stays false until the opt-in version is
     * recorded.
     */
    val reminderEnabled: Flow<Boolean> = context.dataStore.data.map { it.isReminderOn(reminderEnabledKey) }
    val dailyReminderHour: Flow<Int?> = context.dataStore.data.map { it[dailyReminderHourKey] }
    val dailyReminderMinute: Flow<Int?> = context.dataStore.data.map { it[dailyReminderMinuteKey] }
    val onboardingReminderChoiceMade: Flow<Boolean> = context.dataStore.data.map {
        it[onboardingReminderChoiceMadeKey] ?: false
    }
    val breakfastReminder: Flow<Boolean> = context.dataStore.data.map { it.isReminderOn(breakfastReminderKey) }
    val lunchReminder: Flow<Boolean> = context.dataStore.data.map { it.isReminderOn(lunchReminderKey) }
    val dinnerReminder: Flow<Boolean> = context.dataStore.data.map { it.isReminderOn(dinnerReminderKey) }
    val symptomReminder: Flow<Boolean> = context.dataStore.data.map { it.isReminderOn(symptomReminderKey) }
    val challengeReminder: Flow<Boolean> = context.dataStore.data.map { it.isReminderOn(challengeReminderKey) }
    val renewalReminder: Flow<Boolean> = context.dataStore.data.map { it.isReminderOn(renewalReminderKey) }
    val ibsSubtype: Flow<String?> = context.dataStore.data.map { it[ibsSubtypeKey] }
    val recipeFavorites: Flow<Set<String>?> = context.dataStore.data.map { it[recipeFavoritesKey] }
    val soundEnabled: Flow<Boolean?> = context.dataStore.data.map { it[soundEnabledKey] }
    val theme: Flow<String?> = context.dataStore.data.map { it[themeKey] }
    val accountEmail: Flow<String?> = context.dataStore.data.map { it[accountEmailKey] }
    /**
     * MappedFlow and IndexedSourceFlow are cast unchecked to their element types; a wrong cast
     * only fails when a collected value is used.
     */
    val userPreferencesFlow = MappedFlow(context.dataStore.data, 13) as Flow<Set<String>>
    /** The knowledge hub's recently read article ids, newest first (PrependRecentItemEdit keeps them). */
    val recentlyReadIds = MappedFlow(context.dataStore.data, 14) as Flow<List<String>>

    /** The push token stored under fcm_token; FcmTokenRepository uploads it. */
    val pushToken: Flow<String?> = context.dataStore.data.map { it[_pushToken] }
    // ── Reminder times read by the notifications part (defaults as app.challenge.PreferenceMapper) ──
    val dailyReminderHourFlow = IndexedSourceFlow(context.dataStore.data, this, 0) as Flow<DailyReminderPrefs>
    val breakfastReminderPrefs = IndexedSourceFlow(context.dataStore.data, this, 2) as Flow<MealReminderPrefs>
    val lunchReminderPrefs = IndexedSourceFlow(context.dataStore.data, this, 3) as Flow<MealReminderPrefs>
    val dinnerReminderPrefs = IndexedSourceFlow(context.dataStore.data, this, 4) as Flow<MealReminderPrefs>
    val symptomReminderPrefs = IndexedSourceFlow(context.dataStore.data, this, 5) as Flow<SymptomReminderPrefs>
    val challengeReminderPrefs = IndexedSourceFlow(context.dataStore.data, this, 6) as Flow<ChallengeReminderPrefs>

    fun metaAuthType(): Flow<String?> = loginMethod

    fun metaAccountEmail(): Flow<String?> = accountEmail

    suspend fun getStoredSession(): UserSession? = sessionSnapshot()

    /**
     * Takes one value from the store and returns it; it does not call the server.
     */
    suspend fun getCachedUser(): ServerUser? = currentUserEntity.first()

    /** "Bearer <token>" for the stored session, or "" when signed out. */
    suspend fun getAuthHeader(): String = accessToken.first()?.let { "Bearer $it" }.orEmpty()

    /**
     * Passes AddFavoriteAction to the store as the edit transform through an unchecked cast to the
     * MutablePreferences lambda type.
     */
    suspend fun toggleFavoriteRecipe(recipeId: String) {
        @Suppress("UNCHECKED_CAST")
        context.dataStore.edit(app.challenge.AddFavoriteAction(recipeId, null) as suspend (androidx.datastore.preferences.core.MutablePreferences) -> Unit)
    }

    /** Signs out on this device only, without telling the server. */
    suspend fun clearLocalAuth() {
        sessionSnapshotFlow.edit { clearLocalData(context) }
    }

    /**
     * Same as clearLocalAuth, except that it wipes the store of the Context passed in rather than
     * the injected one.
     */
    suspend fun clearSessionLocally(context: Context) {
        sessionSnapshotFlow.edit { clearLocalData(context) }
    }

    fun getDeviceId(): String {
        // ANDROID_ID is sent with every sign-in request; a null lookup is reported as "unknown".
        return Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID) ?: "unknown"
    }

    // ── Email ──
    suspend fun loginEmail(email: String, password: String): Result<AuthResponse> = runCatching {
        // A thrown HttpException or any other error from here on becomes a failed Result. If the
        // server call succeeds but a later save throws, the caller still gets a failure, even
        // though part of the state may already be written.
        val res = api.loginEmail(LoginEmailRequest(email = email, password = password, deviceId = getDeviceId()))
        saveAuthSession(res.token, res.user)
        saveLoginMethod("email")
        // The first commit's full user save (SaveUserPrefs: token, id, name, avatar and the account's e-mail).
        SaveUserEdit(this, res.token, res.user)()
        res
    }

    suspend fun registerEmail(email: String, code: String, inviteCode: String?, nickname: String, password: String): Result<AuthResponse> = runCatching {
        // A blank or whitespace-only invite code becomes null, so the request carries no invite
        // rather than an empty string.
        val cleanInvite = inviteCode?.takeIf { it.isNotBlank() }
        val res = api.registerEmail(RegisterEmailRequest(email = email, password = password, displayName = nickname, code = code, inviteCode = cleanInvite, deviceId = getDeviceId()))
        saveAuthSession(res.token, res.user)
        saveLoginMethod("email")
        // The first commit's full user save (SaveUserPrefs: token, id, name, avatar and the account's e-mail).
        SaveUserEdit(this, res.token, res.user)()
        res
    }

    suspend fun sendEmailCode(email: String, scene: String): Result<Unit> = runCatching {
        api.sendCode(SendCodeRequest(channel = "email", target = email, purpose = scene))
    }

    // ── Phone ──
    suspend fun loginPhone(phone: String, code: String): Result<AuthResponse> = runCatching {
        // Unlike the email flows, the phone and Google flows do not run SaveUserEdit after saving
        // the session.
        val res = api.loginPhone(LoginPhoneRequest(phone = phone, code = code, deviceId = getDeviceId()))
        saveAuthSession(res.token, res.user)
        saveLoginMethod("phone")
        res
    }

    suspend fun registerPhone(phone: String, code: String, inviteCode: String?, nickname: String): Result<AuthResponse> = runCatching {
        val cleanInvite = inviteCode?.takeIf { it.isNotBlank() }
        val res = api.registerPhone(RegisterPhoneRequest(phone = phone, code = code, displayName = nickname, inviteCode = cleanInvite, deviceId = getDeviceId()))
        saveAuthSession(res.token, res.user)
        saveLoginMethod("phone")
        res
    }

    suspend fun sendPhoneCode(phone: String, scene: String): Result<Unit> = runCatching {
        api.sendCode(SendCodeRequest(channel = "phone", target = phone, purpose = scene))
    }

    // ── Google ──
    suspend fun loginGoogle(idToken: String, inviteCode: String?, installerPackageName: String? = null): Result<AuthResponse> = runCatching {
        val res = api.loginGoogle(LoginGoogleRequest(idToken = idToken, deviceId = getDeviceId(), inviteCode = inviteCode?.takeIf { it.isNotBlank() }, installerPackageName = installerPackageName))
        saveAuthSession(res.token, res.user)
        saveLoginMethod("google")
        res
    }

    // ── Reset Password ──
    suspend fun resetPassword(account: String, code: String, newPassword: String): Result<String> = runCatching {
        // The account string goes into the request's email field. A response without a message
        // yields "" rather than a failure.
        api.resetPassword(ResetPasswordRequest(email = account, code = code, newPassword = newPassword)).message.orEmpty()
    }

    // ── Check Invite Code ──
    suspend fun checkInviteCode(code: String): Result<InviteCodeCheck> = runCatching {
        api.checkInviteCode(code)
    }

    suspend fun saveLoginMethod(method: String) {
        // Written in its own edit, after saveAuthSession's edits have finished.
        context.dataStore.edit { it[loginMethodKey] = method }
    }

    suspend fun logout(): Result<Unit> = runCatching {
        // With no stored token, the server is not called and only the local data is cleared.
        val token = accessToken.first()
        if (token != null) {
            // The inner runCatching swallows any server failure, so the local wipe below still
            // runs. The outer Result fails only if reading the token or clearing the store throws.
            runCatching { api.logout("Bearer $token") }
        }
        sessionSnapshotFlow.edit { clearLocalData(context) }
    }

    suspend fun resetPreferences() {
        // Unlike clearLocalData, this clears the store directly, without going through
        // sessionSnapshotFlow and without cancelling legacy reminders.
        context.dataStore.edit { preferences ->
            preferences.clear()
        }
    }

    // ── Helpers ──
    suspend fun saveReminderSchedule(
        userId: String,
        mode: String,
        times: List<Pair<Int, Int>>
    ): Boolean {
        // The call throws IllegalArgumentException unless mode is daily, meals or off and exactly
        // four (hour, minute) pairs are given.
        require(mode in listOf("daily", "meals", "off") && times.size == 4)
        val saved = Ref.BooleanRef()
        context.dataStore.edit(SessionSeedEdit(userId, this, mode, times, saved))
        // The returned value is whatever SessionSeedEdit set on the ref during the edit;
        // BooleanRef starts as false, so it stays false if the edit never sets it.
        return saved.element
    }

    suspend fun saveAuthSession(token: String, user: ServerUser) {
        sessionSnapshotFlow.edit {
            // Token and id are always overwritten. Avatar URL and display name are written only
            // when the server sends them, so a null keeps the previous values.
            context.dataStore.edit { prefs ->
                prefs[tokenKey] = token
                prefs[userIdKey] = user.id
                user.avatarUrl?.let { prefs[avatarUrlKey] = it }
                user.displayName?.let { prefs[displayNameKey] = it }
            }
        }
        val url = user.avatarUrl
        // Example: "preset:avatar_3" stores avatar_3 as the avatar emoji, while "preset:smile" or
        // an ordinary image URL leaves it unchanged. This step runs in a separate edit outside
        // sessionSnapshotFlow.edit.
        if (url != null && url.startsWith("preset:")) {
            val name = url.removePrefix("preset:")
            if (name.startsWith("avatar_")) {
                context.dataStore.edit { it[avatarEmojiKey] = name }
            }
        }
        // A null or blank subtype from the server keeps the stored subtype rather than erasing it.
        if (!user.ibsSubtype.isNullOrBlank()) {
            context.dataStore.edit { it[ibsSubtypeKey] = user.ibsSubtype!! }
        }
    }

    suspend fun sessionSnapshot(): UserSession? {
        // Reads one snapshot of the store, so the session returned does not follow later writes.
        val prefs = context.dataStore.data.first()
        val uid = prefs[userIdKey]
        val tok = prefs[tokenKey]
        if (uid.isNullOrBlank() || tok.isNullOrBlank()) return null
        return UserSession(userId = uid, token = tok)
    }

    // ── Profile ──
    suspend fun updateProfileSetting(ibsSubtype: String, userId: String) {
        // Fails before any network call when there is no session or when the stored user id
        // differs from the one given.
        val session = sessionSnapshot()
            ?.takeIf { it.userId == userId }
            ?: throw IllegalStateException(localize("登录状态已失效，请重新登录"))

        // If the server call throws, the local subtype is not written.
        api.updateProfile(
            "Bearer ${session.token}",
            UpdateProfileRequest(ibsSubtype = ibsSubtype, clientOnlineTime = true)
        )

        // The local write runs through sessionSnapshotFlow.update with the session read above. A
        // false result is turned into the same localized IllegalStateException that is thrown for
        // a missing session.
        val updated = sessionSnapshotFlow.update(session) {
            context.dataStore.edit { it[ibsSubtypeKey] = ibsSubtype }
        }

        if (!updated) {
            throw IllegalStateException(localize("登录状态已失效，请重新登录"))
        }
    }

    suspend fun updateDisplayName(name: String) {
        // The local name is written first, so the UI shows it even when there is no token or the
        // server call fails.
        context.dataStore.edit { it[displayNameKey] = name }
        // Silently sync to server; failures are ignored.
        runCatching {
            val token = accessToken.first() ?: return@runCatching
            api.updateProfile(
                "Bearer $token",
                UpdateProfileRequest(nickname = name)
            )
        }
    }

    suspend fun updateAvatarPreset(preset: String) {
        // The server receives "preset:" plus the name. For example, "avatar_2" goes up as
        // preset:avatar_2, which saveAuthSession turns back into avatar_2 on the next sign-in. A
        // name without the avatar_ prefix would not be restored that way.
        context.dataStore.edit { it[avatarEmojiKey] = preset }
        runCatching {
            val token = accessToken.first() ?: return@runCatching
            api.updateProfile(
                "Bearer $token",
                UpdateProfileRequest(avatarUrl = "preset:$preset")
            )
        }
    }

}
