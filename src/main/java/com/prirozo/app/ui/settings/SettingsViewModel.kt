/*
 * Backs the settings screen by exposing account, challenge-plan, membership, reminder and theme
 * values as StateFlows, and by turning user actions into coroutines on viewModelScope. Most values
 * are repository flows converted with stateIn(WhileSubscribed(5_000)) and a fixed initial value,
 * so the UI sees that default until the upstream emits, and the upstream stops five seconds after
 * the last collector leaves. Writes go through helper classes and functions that receive this view
 * model, or edit the auth DataStore directly. Today's meal and symptom counts load once at
 * construction, and restore progress lives in its own flow that the UI resets.
 */
package com.prirozo.app.ui.settings

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.prirozo.app.data.billing.BillingRepository
import com.prirozo.app.data.local.dao.MealLogDao
import com.prirozo.app.data.local.dao.DormeToDao
import com.prirozo.app.data.repository.AuthRepository
import com.prirozo.app.data.repository.ChallengeRepository
import com.prirozo.app.data.repository.MembershipRepository
import com.prirozo.app.data.repository.VersionCheckRepository
import com.prirozo.app.notifications.DailyReminderScheduler
import com.prirozo.app.notifications.RenewalNotificationScheduler
import dagger.hilt.android.lifecycle.HiltViewModel
import app.i18n.Localizer
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import app.challenge.ChallengeStore
import app.challenge.SubscriptionBannerState
import app.challenge.AuthStore
import app.challenge.SaveAuthFlagsPrefs
import app.challenge.SetStringPrefs
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.edit
import app.challenge.ProgressState
import app.challenge.StoredChallengeState
import app.ui.settings.ReportPageRenderer
import app.ui.settings.ChallengeWeekLoader
import app.ui.settings.UpdateAuthCoroutine
import kotlin.jvm.internal.Ref
import java.time.LocalDate
import java.time.ZoneId
import app.challenge.ChallengeReminderPrefs
import app.challenge.DailyReminderPrefs
import app.challenge.MealReminderPrefs
import app.challenge.SymptomReminderPrefs
import app.ui.settings.RestoreState
import app.ui.settings.SettingsUiState
import app.ui.settings.AuthPreferenceUpdate
import app.ui.settings.BreakfastReminderCoroutine
import app.ui.settings.ChallengeReminderSaveJob
import app.ui.settings.DailyReminderSyncTask
import app.ui.settings.DinnerReminderSaver
import app.ui.settings.RenewalReminderSync
import app.ui.settings.SaveMembershipPreference
import app.ui.settings.UpdateDailyReminder
import app.ui.settings.dailyReminderSyncJob
import app.ui.settings.dinnerReminderSync
import app.ui.settings.logoutCoroutine
import app.ui.settings.saveBreakfastReminder
import app.ui.settings.saveDailyReminderJob
import app.ui.settings.scheduleLunchReminder
import app.ui.settings.setLunchReminder

/**
 * Hilt supplies every constructor dependency. versionCheckRepo and billingRepo are private and
 * used only inside this class; the other dependencies are public vals.
 */
@HiltViewModel
class SettingsViewModel @Inject constructor(
    val auth: AuthRepository,
    val challengeRepo: ChallengeRepository,
    val dailyReminder: DailyReminderScheduler,
    val renewalReminder: RenewalNotificationScheduler,
    private val versionCheckRepo: VersionCheckRepository,
    val membershipRepo: MembershipRepository,
    private val billingRepo: BillingRepository,
    val mealLogDao: MealLogDao,
    val dormeToDao: DormeToDao
) : ViewModel() {

    /**
     * Within this class, only clearError changes this state, and it does so by copying the state
     * with error set to null.
     */
    val _state = MutableStateFlow(SettingsUiState())
    val state: StateFlow<SettingsUiState> = _state.asStateFlow()

    val displayName: StateFlow<String?> = auth.displayName
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5_000), null)

    val userId: StateFlow<String?> = auth.userId
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5_000), null)

    /**
     * A null avatar maps to "avatar_17", which is also the initial value, so collectors never see
     * null.
     */
    val avatarId: StateFlow<String> = auth.avatarEmoji.map { it ?: "avatar_17" }
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5_000), "avatar_17")

    // Same flow as avatarId
    val avatarEmoji: StateFlow<String>
        get() = avatarId

    /**
     * The week starts at 1 and the phase starts at "elimination" until challengeRepo emits.
     */
    val currentWeek: StateFlow<Int> = challengeRepo.currentWeek
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5_000), 1)

    val currentPhase: StateFlow<String> = challengeRepo.currentPhase
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5_000), "elimination")

    private val reminderDefaultEnabled = false

    private val dailyReminderPrefs = auth.dailyReminderHourFlow

    /**
     * The UI shows this placeholder, which has enabled set to false, until the auth DataStore flow
     * emits.
     */
    val dailyRecordReminder: StateFlow<DailyReminderPrefs> = dailyReminderPrefs
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5_000), DailyReminderPrefs(false, 20, 0))

    val renewalReminderEnabled: StateFlow<Boolean> = auth.renewalReminder
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5_000), false) // disabled by default

    /**
     * A missing subtype becomes the empty string, so the UI never sees null.
     */
    val ibsSubtype: StateFlow<String> = auth.ibsSubtype.map { it.orEmpty() }
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5_000), "")

    /**
     * Sound counts as on both before the first emission and when the stored value is null.
     */
    val soundEnabled: StateFlow<Boolean> = auth.soundEnabled.map { it ?: true }
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5_000), true) // enabled by default

    /**
     * This is written only by the init block below and otherwise stays at 0.
     */
    val _mealLogCount = MutableStateFlow(0)
    val mealLogCount: StateFlow<Int> = _mealLogCount.asStateFlow()

    /**
     * This is written only by the init block below; it is either 0 or 1 and never a real count.
     */
    val _dormeToCount = MutableStateFlow(0)
    val dormeToCount: StateFlow<Int> = _dormeToCount.asStateFlow()

    init {
        viewModelScope.launch {
            try {
                // first() takes the current user id once. With no user, the id is the empty string
                // and the queries still run.
                val uid = auth.userId.first().orEmpty()
                // This is midnight in the device's zone, as epoch milliseconds.
                val dayStart = LocalDate.now().atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli()
                // The window is a fixed 86,400,000 ms, or 24 hours. For example, a start of
                // 1_700_000_000_000 gives an end of 1_700_086_400_000.
                val meals = mealLogDao.getForDay(uid, dayStart, dayStart + 86_400_000L)
                _mealLogCount.value = meals.size
                val symptom = dormeToDao.getLatestToday(uid, dayStart)
                // Only the existence of a latest entry today matters, so this count is capped at
                // 1. Any exception is swallowed and both counts stay 0.
                _dormeToCount.value = if (symptom != null) 1 else 0
            } catch (_: Exception) { }
        }
    }

    private val breakfastPrefs = auth.breakfastReminderPrefs
    private val lunchPrefs = auth.lunchReminderPrefs
    private val dinnerPrefs = auth.dinnerReminderPrefs
    private val symptomPrefs = auth.symptomReminderPrefs
    private val challengePrefs = auth.challengeReminderPrefs

    /**
     * The defaults shown before the first emission are breakfast (false, 7, 30), lunch (false, 12,
     * 0) and dinner (false, 18, 30).
     */
    val breakfastReminder: StateFlow<MealReminderPrefs> = breakfastPrefs
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5_000), MealReminderPrefs(false, 7, 30))

    val lunchReminder: StateFlow<MealReminderPrefs> = lunchPrefs
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5_000), MealReminderPrefs(false, 12, 0))

    val dinnerReminder: StateFlow<MealReminderPrefs> = dinnerPrefs
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5_000), MealReminderPrefs(false, 18, 30))

    /**
     * The symptom and challenge defaults each carry one hour value, 20 and 9, with enabled set to
     * false.
     */
    val symptomReminder: StateFlow<SymptomReminderPrefs> = symptomPrefs
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5_000), SymptomReminderPrefs(false, 20))

    val challengeReminder: StateFlow<ChallengeReminderPrefs> = challengePrefs
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5_000), ChallengeReminderPrefs(false, 9))

    /**
     * Until the repository emits, the user counts as a non-member with no expiry, an empty plan id
     * and a Hidden banner.
     */
    val isMember: StateFlow<Boolean> = membershipRepo.isMemberFlow
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5_000), false)

    val membershipExpiresAt: StateFlow<Long?> = membershipRepo.currentExpiryMsFlow
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5_000), null)

    val membershipPlanId: StateFlow<String> = membershipRepo.planIdFlow.map { it.orEmpty() }
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5_000), "")

    val renewalBannerState: StateFlow<SubscriptionBannerState> = membershipRepo.renewalBannerState
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5_000), SubscriptionBannerState.Hidden)

    val loginMethod: StateFlow<String> = auth.loginMethod.map { it.orEmpty() }
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5_000), "")

    private val _restoreState = MutableStateFlow<RestoreState>(RestoreState.Idle)
    val restoreState: StateFlow<RestoreState> = _restoreState.asStateFlow()

    /**
     * This is exposed directly without stateIn, so it follows the repository's own StateFlow
     * rather than this screen's subscription lifetime.
     */
    val versionState: StateFlow<ProgressState> = versionCheckRepo.stateStore

    /**
     * A null theme maps to "system", and setThemePref writes the string that feeds this flow.
     */
    val themePref: StateFlow<String> = auth.theme.map { it ?: "system" }
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5_000), "system")

    val accountEmail: StateFlow<String> = auth.accountEmail.map { it.orEmpty() }
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5_000), "")

    /**
     * The value is 0L until a start date emits.
     */
    val startDateMs: StateFlow<Long> = challengeRepo.planStartDate
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5_000), 0L)

    /**
     * The value is null until challengeUpdates emits. The UI passes one of these values back to
     * adjustPlanProgress as its snapshot.
     */
    val planProgress: StateFlow<StoredChallengeState?> = challengeRepo.challengeUpdates
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5_000), null)

    fun saveDisplayName(name: String) {
        val trimmed = name.trim()
        // A name that is blank after trimming is ignored without feedback. Only the trimmed value
        // reaches the helper.
        if (trimmed.isEmpty()) return
        viewModelScope.launch {
            UpdateAuthCoroutine(this@SettingsViewModel, trimmed)()
        }
    }

    /**
     * The id is passed unchanged, with no check against known presets.
     */
    fun saveAvatar(id: String) {
        viewModelScope.launch {
            auth.updateAvatarPreset(id)
        }
    }

    // Main actions
    fun advanceWeek() {
        viewModelScope.launch {
            ChallengeWeekLoader(this@SettingsViewModel)()
        }
    }

    /**
     * Both version actions run in the background and report through versionState rather than
     * returning a result.
     */
    fun dismissVersion() {
        viewModelScope.launch {
            versionCheckRepo.dismissVersion()
        }
    }

    fun checkUpdate() {
        viewModelScope.launch {
            versionCheckRepo.checkVersion()
        }
    }

    fun openPlayStore() {
        // This runs synchronously on the caller's thread, not in a coroutine.
        versionCheckRepo.openDownloadPage()
    }

    fun clearError() { _state.update { it.copy(error = null) } }

    // Subscription
    /**
     * Sends the purchases Play holds to the server, then reads the membership back from the server.
     * A Play failure still ends in the server's answer; only a failed server read reports failure.
     */
    fun restorePurchases() {
        viewModelScope.launch {
            // Loading is set before any network work so the UI can show progress while both calls
            // run.
            _restoreState.value = RestoreState.Loading
            // Any failure is kept, not rethrown, so the server refresh below still happens.
            val playError = runCatching { billingRepo.refreshMembership() }.exceptionOrNull()
            val header = auth.getAuthHeader()
            _restoreState.value = try {
                // An empty header takes the catch path, which turns the localized message into
                // Failed through billingRepo.errorMessage.
                if (header.isEmpty()) throw IllegalStateException(Localizer.localize("登录状态已失效，请重新登录"))
                membershipRepo.refreshStatus(header)
                // Membership wins even when the Play refresh failed. With no Play error and no
                // membership, the result is NotFound. With a Play error and no membership, the
                // result is Failed with that error, wrapped in an Exception if it was a different
                // Throwable.
                when {
                    membershipRepo.isMemberFlow.first() -> RestoreState.Success
                    playError == null -> RestoreState.NotFound
                    else -> RestoreState.Failed(billingRepo.errorMessage(playError as? Exception ?: Exception(playError)))
                }
            } catch (e: Exception) {
                RestoreState.Failed(billingRepo.errorMessage(e))
            }
        }
    }

    fun clearRestoreState() {
        // Returning to Idle lets the UI close the result dialog, so a later restore starts again
        // from Loading.
        _restoreState.value = RestoreState.Idle
    }

    fun dismissRenewalBanner(cycleExpiresAt: Long) {
        viewModelScope.launch { SaveMembershipPreference(this@SettingsViewModel, cycleExpiresAt) }
    }

    // Auth
    fun logout() {
        viewModelScope.launch {
            try {
                // Any exception from the logout helper is swallowed, so the UI gets no error state
                // from this call.
                logoutCoroutine(this@SettingsViewModel)
            } catch (_: Exception) {}
        }
    }

    // Challenge plan management
    fun adjustPlanProgress(
        snapshot: StoredChallengeState,
        week: Int,
        phase: String,
        onComplete: (Boolean) -> Any?
    ) {
        viewModelScope.launch {
            // The flag starts false and is set only by the renderer, so if the guarded block never
            // sets it, onComplete receives false.
            val adjusted = Ref.BooleanRef()
            // The renderer runs inside runGuarded keyed by the snapshot's session, with the
            // requested week and phase.
            challengeRepo.runGuarded(snapshot.session) { ReportPageRenderer(adjusted, snapshot, week, phase)(it) }
            // This is called only after runGuarded returns, on viewModelScope's main dispatcher.
            onComplete(adjusted.element)
        }
    }

    /**
     * Weeks below 8 offer the next week; for example, week 3 yields a label with 4. Week 8 and
     * above switch to the progress label.
     */
    fun advanceLabel(week: Int): String =
        if (week < 8) Localizer.localize("进入第 {0} 周", week + 1) else Localizer.localize("查看挑战进度")

    fun nextPhaseHint(phase: String): String {
        // Any phase other than "challenge" or "personalized", including "elimination", gets the
        // default hint.
        return when (phase) {
            "challenge" -> Localizer.localize("挑战期进行中，逐步测试各 FODMAP 组")
            "personalized" -> Localizer.localize("已进入个体化阶段，维持长期健康饮食清单")
            else -> Localizer.localize("排除期计划为前 4 周，症状改善后可考虑进入挑战期")
        }
    }

    /**
     * This names week + 1, the same target as advanceLabel.
     */
    fun advanceConfirmMsg(week: Int): String =
        Localizer.localize("周数会推进到第 {0} 周，饮食阶段不会自动切换。", week + 1)

    // Reminders
    fun setDailyRecordReminder(enabled: Boolean) {
        // Each reminder setter runs in its own coroutine, so two quick taps can finish in either
        // order.
        viewModelScope.launch {
            dailyReminderSyncJob(this@SettingsViewModel, enabled)
        }
    }

    fun setDailyRecordReminderTime(hour: Int, minute: Int) {
        viewModelScope.launch {
            saveDailyReminderJob(this@SettingsViewModel, hour, minute)
        }
    }

    fun setRenewalReminderEnabled(enabled: Boolean) {
        viewModelScope.launch {
            RenewalReminderSync(this@SettingsViewModel, enabled).sync()
        }
    }

    fun setSoundEnabled(enabled: Boolean) {
        viewModelScope.launch {
            AuthPreferenceUpdate(this@SettingsViewModel, enabled).update()
        }
    }

    fun setBreakfastTime(hour: Int, minute: Int) {
        viewModelScope.launch {
            saveBreakfastReminder(hour, minute)
        }
    }

    fun setLunchTime(hour: Int, minute: Int) {
        viewModelScope.launch {
            scheduleLunchReminder(this@SettingsViewModel, hour, minute)
        }
    }

    fun setDinnerTime(hour: Int, minute: Int) {
        viewModelScope.launch {
            dinnerReminderSync(this@SettingsViewModel, hour, minute)
        }
    }

    fun setSymptomHour(hour: Int) {
        viewModelScope.launch {
            // The current prefs are read once so the enabled flag is kept while only the hour
            // changes.
            val cur = symptomPrefs.first()
            // The edit transform writes the existing enabled flag together with the new hour into
            // the auth DataStore.
            AuthStore.getDataStore2(auth.context).edit(SaveAuthFlagsPrefs(auth, cur.enabled, hour, null) as suspend (MutablePreferences) -> Unit)
            // Scheduling happens after the write. A disabled reminder is cancelled rather than
            // scheduled, so changing the hour alone never turns it on.
            if (cur.enabled) dailyReminder.scheduleSymptomReminder(hour) else dailyReminder.cancelSymptomReminder()
        }
    }

    fun setChallengeHour(hour: Int) {
        viewModelScope.launch {
            ChallengeReminderSaveJob(this@SettingsViewModel, hour)(this)
        }
    }

    fun setThemePref(pref: String) {
        viewModelScope.launch {
            // The raw string is stored, and themePref turns a null read back into "system".
            AuthStore.getDataStore2(auth.context).edit(SetStringPrefs(pref, null) as suspend (MutablePreferences) -> Unit)
        }
    }

    // ── Meal reminder toggles ──

    fun setBreakfastReminder(enabled: Boolean) {
        viewModelScope.launch {
            BreakfastReminderCoroutine(this@SettingsViewModel, enabled)(this)
        }
    }

    fun setLunchReminder(enabled: Boolean) {
        viewModelScope.launch {
            setLunchReminder(this@SettingsViewModel, enabled)
        }
    }

    fun setDinnerReminder(enabled: Boolean) {
        viewModelScope.launch {
            DinnerReminderSaver(this@SettingsViewModel, enabled).save()
        }
    }

    fun setSymptomReminder(enabled: Boolean) {
        viewModelScope.launch {
            UpdateDailyReminder(this@SettingsViewModel, enabled)
        }
    }

    fun setChallengeReminder(enabled: Boolean) {
        viewModelScope.launch {
            DailyReminderSyncTask(this@SettingsViewModel, enabled)
        }
    }
}
