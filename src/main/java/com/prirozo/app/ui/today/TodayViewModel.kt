/*
 * Drives the Today screen by turning repository and DAO streams into StateFlows the UI collects,
 * and by launching writes, refreshes and dismissals in viewModelScope. Most user-scoped streams
 * start by combining the current user with the language flow, so a sign-in, sign-out or language
 * change cancels the running query through flatMapLatest or transformLatest and starts a new one.
 * Some values chain off other flows of this class: insightMessage reads consecutiveDays and
 * todayMeals. The init block starts the achievement check and the version check once per
 * ViewModel. The banner and recording-limit flags are plain MutableStateFlows that callers reset
 * through the dismiss and consume methods.
 */
package com.prirozo.app.ui.today

import achievements.Achievement
import achievements.AchievementCatalog
import achievements.AchievementsNavContext
import android.content.Context
import android.media.AudioManager
import android.util.Log
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.prirozo.app.data.achievement.AchievementService
import com.prirozo.app.data.local.dao.BowelLogDao
import com.prirozo.app.data.local.dao.MealLogDao
import com.prirozo.app.data.local.dao.DormeToDao
import com.prirozo.app.data.local.dao.getLogsByDateRange
import com.prirozo.app.data.local.dao.updateQuickLevel
import com.prirozo.app.data.local.entity.MealLogEntity
import com.prirozo.app.data.local.entity.DormeToEntity
import com.prirozo.app.data.remote.ApiService
import com.prirozo.app.data.repository.AuthRepository
import com.prirozo.app.data.repository.ChallengeRepository
import com.prirozo.app.data.repository.LoggingRepository
import com.prirozo.app.data.repository.MembershipRepository
import com.prirozo.app.data.repository.NotificationRepository
import com.prirozo.app.data.repository.VersionCheckRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import app.challenge.SubscriptionBannerState
import app.i18n.LanguageManager
import app.i18n.Localizer
import app.ui.today.WeeklyDigestState
import app.ui.today.CollectWithViewModelFlow
import app.ui.today.TodayFlowLambda
import app.ui.today.TodayViewAction
import app.ui.today.loadTodayState
import app.ui.today.MembershipUpdateTask
import app.ui.today.phaseSelectBlock
import app.ui.today.recordSymptomEntry
import app.ui.today.saveTodayDormeTo
import app.ui.today.dismissWeeklyDigest
import java.util.Calendar
import javax.inject.Inject
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.launch
import session.UserSession
import app.ui.today.SymptomCategory as TipCategory

/**
 * The opt-in covers flatMapLatest, mapLatest and transformLatest, which kotlinx.coroutines marks
 * experimental. Hilt supplies every constructor argument, and the Context is the application one,
 * so holding it here does not tie the ViewModel to an activity.
 */
@OptIn(ExperimentalCoroutinesApi::class)
@HiltViewModel
class TodayViewModel @Inject constructor(
    @ApplicationContext private val appContext: Context,
    val mealLogDao: MealLogDao,
    val dormeToDao: DormeToDao,
    val bowelLogDao: BowelLogDao,
    val authRepository: AuthRepository,
    val challengeRepository: ChallengeRepository,
    private val achievementService: AchievementService,
    val membershipRepository: MembershipRepository,
    val loggingRepository: LoggingRepository,
    private val notificationRepository: NotificationRepository,
    val apiService: ApiService,
    private val versionCheckRepository: VersionCheckRepository
) : ViewModel() {

    /**
     * Comparing with true turns any value other than true, including null, into false. The stream
     * stays shared for 5 seconds after the last collector leaves, so a rotation does not restart
     * it.
     */
    val hasNewVersion: StateFlow<Boolean> = versionCheckRepository.hasNewVersion
        .map { it == true }
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), false)

    /**
     * Reads false until the membership repository emits its first value.
     */
    val isMember: StateFlow<Boolean> = membershipRepository.isMember.stateIn(
        viewModelScope, SharingStarted.WhileSubscribed(5000), false
    )

    // Achievement banner currently shown on the Today screen
    private val _newAchievementBanner = MutableStateFlow<Achievement?>(null)
    /**
     * Read-only view of the banner; only checkAndShowAchievementBanner and
     * dismissAchievementBanner write it.
     */
    val newAchievementBanner: StateFlow<Achievement?> = _newAchievementBanner.asStateFlow()

    // Set when a quick meal record is refused because the recording limit is reached
    val _recordingLimitReached = MutableStateFlow(false)
    /**
     * Once set, the flag stays true until consumeRecordingLimit resets it.
     */
    val recordingLimitReached: StateFlow<Boolean> = _recordingLimitReached.asStateFlow()

    init {
        // Both launches run independently, so a slow achievement query does not hold back the
        // update check. Because the coroutine lives in viewModelScope, the 4-second wait inside is
        // cancelled if the ViewModel is cleared.
        viewModelScope.launch { checkAndShowAchievementBanner() }
        viewModelScope.launch { versionCheckRepository.checkForUpdate() }
    }

    /**
     * Clears the banner at once; the pending auto-dismiss then sees a different value and does
     * nothing.
     */
    fun dismissAchievementBanner() { _newAchievementBanner.value = null }

    /**
     * Check whether an achievement is newly reached based on the current stats and show
     * the banner for the first one. The banner is dismissed after 4s.
     */
    suspend fun checkAndShowAchievementBanner() {
        // Returns early, with no banner, when the first value of the user id flow is null.
        val uid = authRepository.currentUserId.first() ?: return
        val mealDays = mealLogDao.countAll(uid)
        val symptomDays = dormeToDao.countAll(uid)
        val bowelDays = bowelLogDao.countAll(uid)
        val phase = challengeRepository.currentPhase.first()
        val week = challengeRepository.currentWeek.first()
        val completionNotes = dormeToDao.challengeCompletionNotes(uid)
        // The text between the first start marker and the first end marker is trimmed and used as
        // the week key. Two notes naming the same text therefore count once, and a note missing
        // either marker, or with the end before the start, is skipped.
        val completedWeeks = completionNotes.mapNotNull { note ->
            val start = note.indexOf("【挑战日】"); val end = note.indexOf("测试完成")
            if (start >= 0 && end > start) note.substring(start + "【挑战日】".length, end).trim() else null
        }.distinct().size
        // Timestamps from all three log types are joined into one list before stats are computed,
        // and duplicates are kept.
        val allTimestamps = mealLogDao.allTimestamps(uid) + dormeToDao.allTimestamps(uid) + bowelLogDao.allTimestamps(uid)

        val stats = AchievementCatalog.stats(allTimestamps)
        val ctx = AchievementsNavContext(
            mealDays = mealDays,
            symptomDays = symptomDays,
            bowelDays = bowelDays,
            completedChallengeWeeks = completedWeeks,
            currentWeek = week,
            currentPhase = phase,
            stats = stats
        )
        // Only achievements the service reports as newly unlocked reach the banner. An empty
        // result returns before any sound or delay.
        val newAchievements = achievementService.unlockNewAchievements(uid, ctx)
        // Show the first newly reached achievement
        val firstNew = newAchievements.firstOrNull() ?: return
        _newAchievementBanner.value = firstNew

        // Play milestone sound when sounds are enabled
        val soundEnabled = authRepository.soundEnabled
            .map { it ?: true }
            .first()
        // A null sound setting counts as enabled.
        if (soundEnabled) {
            try {
                // The as? cast yields null instead of throwing when the service is not an
                // AudioManager. Any exception from playing is logged and swallowed, so the banner
                // still reaches its auto-dismiss.
                val am = appContext.getSystemService(Context.AUDIO_SERVICE) as? AudioManager
                am?.playSoundEffect(AudioManager.FX_KEYPRESS_RETURN, 1.0f)
            } catch (e: Exception) {
                Log.w("AppSoundService", "playMilestone failed: ${e.message}")
            }
        }

        // Auto dismiss after 4s
        delay(4000L)
        // Clears only if the banner still shows this achievement, so a banner dismissed earlier or
        // replaced by another is left alone.
        if (_newAchievementBanner.value?.id == firstNew.id) {
            _newAchievementBanner.value = null
        }
    }

    // ── Data streams ──────────────────────────────────────────────────────────

    /** Meals logged today for the current user, ordered by meal type. */
    val todayMeals: StateFlow<List<MealLogEntity>> =
        combine(authRepository.currentUser, LanguageManager.languageFlow) { userId, _ -> userId }
            .flatMapLatest { userId ->
                if (userId == null) flowOf(emptyList())
                else {
                    // The day bounds are computed each time the user or language emits, from the
                    // device calendar at that moment. In the later sort, unknown meal types get
                    // order 4 and land last, and sortedBy keeps the incoming order for ties.
                    val (start, end) = todayRange()
                    // Today's rows: before the day's end, sorted by meal type (SortComparator kind 7).
                    CollectWithViewModelFlow(mealLogDao.observeSince(userId, start), end, this@TodayViewModel) as Flow<List<MealLogEntity>>
                }
            }
            .mapLatest { meals -> meals.sortedBy { mealTypeOrder(it.mealType) } }
            .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5_000), emptyList())

    /** Low-FODMAP meals and all meals of the last 7 days; null when nothing is logged. */
    val weekFodmapStat: StateFlow<Pair<Int, Int>?> =
        combine(authRepository.currentUser, LanguageManager.languageFlow) { userId, _ -> userId }
            .flatMapLatest { userId ->
                if (userId == null) flowOf(emptyList())
                else {
                    // Only the end of today is needed; the window starts seven 24-hour spans
                    // before it.
                    val (_, end) = todayRange()
                    // Example: 10 meals in the window, 6 of them with quickLevel "low", give
                    // Pair(6, 10). An empty list gives null, and so does a signed-out user.
                    mealLogDao.getLogsByDateRange(userId, end - 7 * 86_400_000L, end)
                }
            }
            .mapLatest { meals ->
                if (meals.isEmpty()) null
                else Pair(meals.count { it.quickLevel == "low" }, meals.size)
            }
            .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5_000), null)

    /** Today's mood and stress from today's DormeToEntity. */
    val todayMoodStress: StateFlow<Pair<Int?, Int?>?> =
        combine(authRepository.currentUser, LanguageManager.languageFlow) { userId, _ -> userId }
            // Today's symptom logs (TodayFlowLambda kind 13); null when signed out.
            .transformLatest(TodayFlowLambda(this, 13) as suspend FlowCollector<List<DormeToEntity>?>.(String?) -> Unit)
            .mapLatest { logs -> logs?.firstOrNull()?.let { Pair(it.mood, it.stress) } }
            .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5_000), null)

    /**
     * Holds the first of today's symptom logs from kind 15, or null when the list is empty or
     * null.
     */
    val todaySymptom: StateFlow<DormeToEntity?> =
        combine(authRepository.currentUser, LanguageManager.languageFlow) { userId, _ -> userId }
            .transformLatest(TodayFlowLambda(this, 15) as suspend FlowCollector<List<DormeToEntity>?>.(String?) -> Unit)
            .mapLatest { it?.firstOrNull() }
            .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5_000), null)

    /** Today's bowel record count */
    val todayBowelCount: StateFlow<Int> =
        combine(authRepository.currentUser, LanguageManager.languageFlow) { userId, _ -> userId }
            // Today's bowel logs counted (TodayFlowLambda kind 0).
            .transformLatest(TodayFlowLambda(this, 0) as suspend FlowCollector<Int>.(String?) -> Unit)
            .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5_000), 0)

    /** Current plan week; 1 until loaded */
    val currentWeek: StateFlow<Int> = challengeRepository.currentWeek
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5_000), 1)

    /** Timestamp of the plan start (epoch ms) */
    val planStartDate: StateFlow<Long> = challengeRepository.planStartDate
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5_000), 0L)

    /**
     * Reads false until the challenge repository reports its claimable state.
     */
    val legacyPlanAvailable: StateFlow<Boolean> = challengeRepository.claimableState
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5_000), false)

    /**
     * Eagerly starts collecting when the ViewModel is created and keeps collecting until it is
     * cleared, unlike the other flows, which stop 5 seconds after the last collector. The value is
     * null until the first session arrives.
     */
    val planSession = authRepository.session
        .stateIn(viewModelScope, SharingStarted.Eagerly, null)

    /** Current phase: elimination / challenge / personalized */
    val currentPhase: StateFlow<String> = challengeRepository.currentPhase
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5_000), "elimination")

    /** Group name currently being tested */
    val activeGroupName: StateFlow<String?> =
        combine(challengeRepository.activeGroupName, LanguageManager.languageFlow) { group, _ ->
            group?.let { Localizer.localize(it) }
        }
            .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5_000), null)

    /** Current day of the challenge test; 0 = not started */
    val challengeActiveDay: StateFlow<Int> = challengeRepository.challengeActiveDay
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5_000), 0)

    /** FODMAP groups the user is intolerant to */
    val intolerantGroupNames: StateFlow<List<String>> =
        combine(challengeRepository.intolerantGroupNames, LanguageManager.languageFlow) { names, _ ->
            names.map { Localizer.localize(it) }
        }
            .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5_000), emptyList())

    /**
     * A null avatar falls back to the same key used as the initial value.
     */
    val avatarEmoji: StateFlow<String> = authRepository.avatarEmoji.map { it ?: "avatar_17" }.stateIn(
        viewModelScope, SharingStarted.WhileSubscribed(5_000), "avatar_17"
    )

    /**
     * A null user entity or display name falls back to the literal default name. Before the first
     * emission, the value is the empty string.
     */
    val displayName: StateFlow<String> = authRepository.currentUserEntity
        .map { it?.displayName ?: "用户" }
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5_000), "")

    // ── Derived / computed values ─────────────────────────────────────────────

    /**
     * Streak of consecutive logging days.
     */
    val consecutiveDays: StateFlow<Int> =
        combine(authRepository.currentUser, LanguageManager.languageFlow) { userId, _ -> userId }
            .flatMapLatest { uid ->
                if (uid == null) flowOf(emptyList())
                else combine(
                    mealLogDao.getLogsByDateRange(uid, 0L, Long.MAX_VALUE),
                    dormeToDao.getLogsByDateRange(uid, 0L, Long.MAX_VALUE)
                ) { meals, symptoms ->
                    meals.map { it.date } + symptoms.map { it.date }
                }
            }
            .mapLatest { countConsecutiveDaysFromTimestamps(it) }
            .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5_000), 0)

    /** Weekly digest text; null = nothing to show */
    val weeklyDigest: StateFlow<WeeklyDigestState?> =
        combine(authRepository.currentUser, LanguageManager.languageFlow) { userId, _ -> userId }
            // The last 7 days against the 7 before them (TodayFlowLambda kind 4).
            .transformLatest(TodayFlowLambda(this, 4) as suspend FlowCollector<WeeklyDigestState?>.(String?) -> Unit)
            .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5_000), null)

    /**
     * Reads Hidden until the membership repository emits.
     */
    val renewalBannerState: StateFlow<SubscriptionBannerState> =
        membershipRepository.renewalBannerState
            .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5_000), SubscriptionBannerState.Hidden)

    /**
     * With one buffer slot, tryEmit in refreshUnreadBadge returns without suspending. In
     * unreadNotificationCount, onStart emits once so the first count loads without any trigger.
     * Each later trigger restarts unreadCount through flatMapLatest, and a null session
     * short-circuits to 0.
     */
    val _unreadRefreshTrigger = MutableSharedFlow<Unit>(extraBufferCapacity = 1)

    /** Unread SYSTEM notifications count for the Today top-bar badge, refreshed through [_unreadRefreshTrigger]. */
    val unreadNotificationCount: StateFlow<Int> = authRepository.session
        .flatMapLatest { session ->
            if (session == null) flowOf(0)
            else _unreadRefreshTrigger
                .onStart { emit(Unit) }
                .flatMapLatest { notificationRepository.unreadCount("SYSTEM") }
        }
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5_000), 0)

    /**
     * Daily insight message based on the streak and today's meals.
     */
    val insightMessage: StateFlow<String> =
        combine(consecutiveDays, todayMeals, LanguageManager.languageFlow) { streak, meals, _ ->
            computeInsightMessage(streak, meals)
        }
            .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5_000), "")

    /**
     * Daily tip, chosen from recent symptoms, phase and IBS subtype.
     */
    val dailyTip: StateFlow<String?> =
        combine(authRepository.currentUser, LanguageManager.languageFlow) { userId, _ -> userId }
            // The last 3 days' symptoms, the plan and the IBS subtype (TodayFlowLambda kind 7).
            .transformLatest(TodayFlowLambda(this, 7) as suspend FlowCollector<String?>.(String?) -> Unit)
            .stateIn(
                viewModelScope,
                SharingStarted.WhileSubscribed(5_000),
                generalTips()[tipKey(0, Calendar.getInstance().get(Calendar.DAY_OF_YEAR), "")]
            )

    /**
     * Categories are tried in a fixed order. A recent bloating, pain or gas score of 7 or more
     * wins over the challenge phase, which wins over the subtype markers, and only when nothing
     * matches are the general tips used. Example: one log with bloating 5 and pain 8 selects PAIN.
     */
    fun computeDailyTip(recentSymptoms: List<DormeToEntity>, phase: String, week: Int, subtype: String): String? {
        // Keying the rotation on day of year keeps one tip for the whole day and moves to the next
        // tip the following day.
        val dayOfYear = Calendar.getInstance().get(Calendar.DAY_OF_YEAR)
        val category = when {
            recentSymptoms.any { it.bloating >= 7 } -> TipCategory.BLOATING
            recentSymptoms.any { it.pain >= 7 } -> TipCategory.PAIN
            recentSymptoms.any { it.gas >= 7 } -> TipCategory.GAS
            phase == "challenge" -> TipCategory.CHALLENGE
            // The subtype checks are substring matches. A subtype text containing more than one
            // marker takes the first match in this order.
            subtype.contains("腹泻") -> TipCategory.DIARRHEA
            subtype.contains("便秘") -> TipCategory.CONSTIPATION
            subtype.contains("混合") -> TipCategory.MIXED
            else -> TipCategory.GENERAL
        }
        val tips = when (category) {
            TipCategory.BLOATING -> listOf(
                Localizer.localize("\u8179\u80c0\u660e\u663e\u65f6\uff0c\u8bd5\u8bd5\u996d\u540e\u8f7b\u67d4\u8179\u90e8\u987a\u65f6\u9488\u6309\u6469 5 \u5206\u949f\uff0c\u6709\u52a9\u4e8e\u63a8\u52a8\u6c14\u4f53\u79fb\u52a8\u3002"),
                Localizer.localize("\u8179\u80c0\u4e25\u91cd\u65f6\u907f\u514d\u78b3\u9178\u996e\u6599\u548c\u56bc\u53e3\u9999\u7cd6\uff0c\u51cf\u5c11\u989d\u5916\u6c14\u4f53\u6444\u5165\u3002")
            )
            TipCategory.PAIN -> listOf(
                Localizer.localize("\u8179\u75db\u65f6\uff0c\u8179\u90e8\u70ed\u6577\uff0840\u2103\u70ed\u6c34\u888b\uff0910-15 \u5206\u949f\u53ef\u7f13\u89e3\u808c\u8089\u75c9\u631b\u3002"),
                Localizer.localize("\u75c9\u631b\u6027\u8179\u75db\u65f6\uff0c\u8584\u8377\u6cb9\u80a0\u6eb6\u80f6\u56ca\u53ef\u5e2e\u52a9\u653e\u677e\u80a0\u9053\u5e73\u6ed1\u808c\uff0c\u9910\u524d 30 \u5206\u949f\u670d\u7528\u6548\u679c\u6700\u4f73\u3002")
            )
            TipCategory.GAS -> listOf(
                Localizer.localize("\u6392\u6c14\u589e\u591a\u65f6\uff0c\u68c0\u67e5\u6628\u65e5\u996e\u98df\u4e2d\u662f\u5426\u51fa\u73b0\u4e86\u4e2d/\u9ad8 FODMAP \u98df\u7269\u7ec4\u5408\u3002"),
                Localizer.localize("\u8fc7\u591a\u6392\u6c14\u901a\u5e38\u4e0e\u80a0\u9053\u83cc\u7fa4\u5bf9\u672a\u6d88\u5316\u78b3\u6c34\u5316\u5408\u7269\u53d1\u9175\u6709\u5173\uff0c\u786e\u4fdd\u5f53\u524d\u9636\u6bb5\u4e25\u683c\u6267\u884c\u4f4e FODMAP \u65b9\u6848\u3002")
            )
            TipCategory.CHALLENGE -> listOf(
                Localizer.localize("\u6311\u6218\u671f\u6d4b\u8bd5\u65f6\uff0c\u4e00\u6b21\u53ea\u6d4b\u8bd5\u4e00\u79cd FODMAP \u7c7b\u522b\uff0c\u6df7\u7528\u4f1a\u8ba9\u7ed3\u679c\u96be\u4ee5\u5224\u65ad\u3002"),
                Localizer.localize("\u8bb0\u5f55\u6d4b\u8bd5\u98df\u7269\u540e\u7684\u75c7\u72b6\uff0c\u4ece\u6444\u5165\u5230\u6700\u8fdf 24 \u5c0f\u65f6\u5185\u7684\u53cd\u5e94\u90fd\u503c\u5f97\u8bb0\u5f55\u3002"),
                Localizer.localize("\u6d17\u8131\u65e5\u8bf7\u4e25\u683c\u56de\u5f52\u4f4e FODMAP \u57fa\u7ebf\uff0c\u8ba9\u80a0\u9053\u300c\u5f52\u96f6\u300d\u518d\u8fdb\u884c\u4e0b\u4e00\u7ec4\u6d4b\u8bd5\u3002"),
                Localizer.localize("\u6311\u6218\u671f\u8981\u4fdd\u6301\u65e5\u5e38\u751f\u6d3b\u89c4\u5f8b\u2014\u2014\u7761\u7720\u3001\u538b\u529b\u3001\u8fd0\u52a8\u90fd\u4f1a\u5f71\u54cd\u75c7\u72b6\uff0c\u5e72\u6270\u6d4b\u8bd5\u7ed3\u679c\u3002")
            )
            TipCategory.DIARRHEA -> listOf(
                Localizer.localize("\u8179\u6cfb\u578b IBS\uff1a\u4e73\u7cd6\u548c\u5c71\u68a8\u7cd6\u9187\u662f\u6700\u5e38\u89c1\u89e6\u53d1\u7269\uff0c\u5148\u91cd\u70b9\u6392\u67e5\u8fd9\u4e24\u7c7b\u3002"),
                Localizer.localize("\u5c11\u91cf\u591a\u9910\uff08\u6bcf\u6b21 2-3 \u5c0f\u65f6\u95f4\u9694\uff09\u80fd\u51cf\u5c11\u5bf9\u80a0\u9053\u7684\u523a\u6fc0\uff0c\u6bd4\u4e00\u65e5\u4e09\u987f\u5927\u9910\u53cb\u597d\u3002"),
                Localizer.localize("\u8bb0\u5f55\u8fdb\u98df\u65f6\u95f4\u4e0e\u5982\u5395\u65f6\u95f4\u7684\u95f4\u9694\uff0c\u627e\u51fa\u4f60\u7684\u4e2a\u4eba\u300c\u654f\u611f\u7a97\u53e3\u300d\u3002")
            )
            TipCategory.CONSTIPATION -> listOf(
                Localizer.localize("\u4fbf\u79d8\u578b IBS\uff1a\u6bcf\u5929\u559d 1.5-2L \u6c34\uff0c\u914d\u5408\u4f4e FODMAP \u53ef\u6eb6\u6027\u7ea4\u7ef4\uff08\u5947\u4e9a\u7c7d 1 \u8336\u5319\uff09\u6548\u679c\u663e\u8457\u3002"),
                Localizer.localize("\u6bcf\u5929 2 \u4e2a\u7315\u7334\u6843\uff08\u53bb\u76ae\uff09\u542b\u6709\u5929\u7136\u86cb\u767d\u9176\uff0c\u6709\u52a9\u4e8e\u6539\u5584\u4fbf\u79d8\u578b IBS \u7684\u6392\u4fbf\u89c4\u5f8b\u3002"),
                Localizer.localize("\u56fa\u5b9a\u6bcf\u65e5\u5982\u5395\u65f6\u95f4\uff0c\u6700\u597d\u5728\u65e9\u9910\u540e 20 \u5206\u949f\uff0c\u5229\u7528\u80c3-\u7ed3\u80a0\u53cd\u5c04\u5efa\u7acb\u8282\u5f8b\u3002")
            )
            TipCategory.MIXED -> listOf(
                Localizer.localize("\u6df7\u5408\u578b IBS \u75c7\u72b6\u4ea4\u66ff\u53d8\u5316\uff0c\u575a\u6301\u8bb0\u5f55\u65e5\u8bb0\u6700\u80fd\u5e2e\u4f60\u627e\u5230\u5f15\u53d1\u300c\u5207\u6362\u300d\u7684\u98df\u7269\u6216\u538b\u529b\u56e0\u7d20\u3002"),
                Localizer.localize("\u75c7\u72b6\u7a33\u5b9a\u65f6\uff0c\u4ecd\u8bf7\u4fdd\u6301\u4f4e FODMAP \u57fa\u7ebf\uff0c\u4e0d\u8981\u56e0\u4e3a\u300c\u4eca\u5929\u611f\u89c9\u4e0d\u9519\u300d\u800c\u653e\u677e\u8bb0\u5f55\u3002"),
                Localizer.localize("\u6df7\u5408\u578b\u901a\u5e38\u5728\u6392\u9664\u671f\u7b2c 2-3 \u5468\u8d8b\u4e8e\u7a33\u5b9a\uff0c\u5982\u679c\u75c7\u72b6\u6ce2\u52a8\u5927\uff0c\u53ef\u4ee5\u544a\u77e5\u533b\u751f\u8bc4\u4f30\u662f\u5426\u9700\u8981\u8f85\u52a9\u7528\u836f\u3002")
            )
            // General tips come straight from the map keyed by phase, week and day. Map.get
            // returns null for a missing key, which the String? return type carries to the caller.
            TipCategory.GENERAL -> return generalTips()[tipKey(week, dayOfYear, phase)]
        }
        // Example: on day 45 of the year, the four-entry CHALLENGE list gives index 45 % 4 = 1,
        // and the two-entry BLOATING list gives 45 % 2 = 1.
        return tips[dayOfYear % tips.size]
    }

    fun computeInsightMessage(streak: Int, todayMeals: List<MealLogEntity>): String {
        // Thresholds are checked from highest to lowest. A streak of 30 takes this message even
        // though it also meets 14, 7 and 3, and each streak message gets the streak as its {0}
        // argument.
        if (streak >= 30) {
            return Localizer.localize("\ud83c\udf89 \u5df2\u8fde\u7eed\u8bb0\u5f55 {0} \u5929\uff01\u4f60\u7684\u575a\u6301\u4ee4\u4eba\u94a6\u4f69\uff0c\u6570\u636e\u6b63\u5728\u53d8\u5f97\u975e\u5e38\u6709\u4ef7\u503c\u3002", streak)
        }
        if (streak >= 14) {
            return Localizer.localize("\ud83c\udf1f \u7b2c {0} \u5929\u6253\u5361\uff01\u4e24\u5468\u7684\u8bb0\u5f55\u5df2\u7ecf\u8db3\u4ee5\u53d1\u73b0\u521d\u6b65\u89c4\u5f8b\uff0c\u7ee7\u7eed\u4fdd\u6301\u3002", streak)
        }
        if (streak >= 7) {
            return Localizer.localize("\ud83d\udd25 \u8fde\u7eed {0} \u5929\uff01\u672c\u5468\u4f60\u7684\u6570\u636e\u8d8b\u52bf\u6b63\u5728\u6210\u5f62\uff0c\u53ef\u4ee5\u524d\u5f80\u300c\u8fdb\u5c55\u300d\u67e5\u770b\u3002", streak)
        }
        if (streak >= 3) {
            return Localizer.localize("\u2705 \u5df2\u8fde\u7eed\u8bb0\u5f55 {0} \u5929\uff0c\u5f88\u68d2\uff01\u89c4\u5f8b\u8bb0\u5f55\u662f\u627e\u51fa\u89e6\u53d1\u98df\u7269\u7684\u5173\u952e\u3002", streak)
        }
        // The meal ratio is only considered when the streak is below 3.
        if (todayMeals.isNotEmpty()) {
            // Converting to Float before dividing avoids integer division, which would give 0 for
            // any ratio under 1.
            val lowRatio = todayMeals.count { it.quickLevel == "low" }.toFloat() / todayMeals.size
            // Example: 3 meals with 2 low give about 0.67, which falls in neither band, so the
            // function reaches the empty string. 5 meals with 4 low give 0.8, and the message
            // shows 80.
            if (lowRatio < 0.5f) {
                return Localizer.localize("\ud83d\udcca \u4eca\u65e5\u6709\u8f83\u591a\u4e2d/\u9ad8 FODMAP \u9910\u6b21\uff0c\u6ce8\u610f\u89c2\u5bdf\u63a5\u4e0b\u6765 24 \u5c0f\u65f6\u7684\u75c7\u72b6\u53d8\u5316\u3002")
            }
            if (lowRatio >= 0.8f) {
                return Localizer.localize("\ud83e\udd57 \u4eca\u65e5\u4f4e FODMAP \u8fbe\u6807\u7387 {0}%\uff0c\u80a0\u9053\u611f\u8c22\u4f60\u7684\u7528\u5fc3\uff01", (lowRatio * 100).toInt())
            }
        }
        // Also returned for a streak under 3 with no meals today, matching the insightMessage
        // initial value.
        return ""
    }

    /** Counts logged days backwards from today (at most 365); days are keyed as year * 1000 + day of year. */
    fun countConsecutiveDaysFromTimestamps(timestamps: List<Long>): Int {
        // An empty list returns 0 without touching a calendar.
        if (timestamps.isEmpty()) return 0
        // One Calendar is reused for every timestamp, with its time reset per entry.
        val calendar = Calendar.getInstance()
        val loggedDays = timestamps.map {
            calendar.timeInMillis = it
            // DAY_OF_YEAR never exceeds 366, so multiplying the year by 1000 keeps one key per
            // day. Example: day 45 of year Y becomes Y * 1000 + 45.
            calendar.get(Calendar.YEAR) * 1000 + calendar.get(Calendar.DAY_OF_YEAR)
        }.toSet()
        // The walk starts at local midnight today.
        val day = Calendar.getInstance().apply {
            set(Calendar.HOUR_OF_DAY, 0)
            set(Calendar.MINUTE, 0)
            set(Calendar.SECOND, 0)
            set(Calendar.MILLISECOND, 0)
        }
        var streak = 0
        // The cap of 365 bounds the loop even if every day is logged.
        while (streak < 365) {
            // Stops at the first unlogged day. If today has no log, the streak is 0 even when
            // yesterday and earlier days were logged.
            if (day.get(Calendar.YEAR) * 1000 + day.get(Calendar.DAY_OF_YEAR) !in loggedDays) break
            // Calendar.add rolls across month and year boundaries, so stepping back from day 1
            // reaches the last day of the previous year.
            streak++
            day.add(Calendar.DAY_OF_MONTH, -1)
        }
        return streak
    }

    /** Plays the phase-advance sound and posts a SYSTEM notification for the new phase. */
    suspend fun handlePhaseAdvance(oldPhase: String, newPhase: String, week: Int, owner: UserSession) {
        // As in the achievement path, a null sound setting counts as enabled.
        val soundEnabled = authRepository.soundEnabled
            .map { it ?: true }
            .first()
        if (soundEnabled) {
            try {
                // A failed cast gives null and a thrown exception is only logged, so the
                // notification below is still saved.
                val am = appContext.getSystemService(Context.AUDIO_SERVICE) as? AudioManager
                am?.playSoundEffect(AudioManager.FX_KEYPRESS_SPACEBAR, 1.0f)
            } catch (e: Exception) {
                Log.w("AppSoundService", "playPhaseAdvance failed: ${e.message}")
            }
        }
        // Any phase other than the two named maps to the elimination label.
        val newLabel = when (newPhase) {
            "challenge" -> Localizer.localize("挑战期")
            "personalized" -> Localizer.localize("个体化期")
            else -> Localizer.localize("排除期")
        }
        // Unlike newLabel, an unknown old phase is shown as its raw string.
        val oldLabel = when (oldPhase) {
            "elimination" -> Localizer.localize("排除期")
            "challenge" -> Localizer.localize("挑战期")
            else -> oldPhase
        }
        // The id is built from the week, so week 3 gives "phase_advance_w3". The body fills {0},
        // {1} and {2} with oldLabel, week and newLabel in that order.
        notificationRepository.saveNotification(
            "phase_advance_w$week",
            "SYSTEM",
            Localizer.localize("\ud83c\udf89 \u8fdb\u5165{0}", newLabel),
            Localizer.localize("\u4f60\u5df2\u5b8c\u6210{0}\uff0c\u73b0\u5728\u8fdb\u5165\u7b2c {1} \u5468\u7684{2}\u3002\u7ee7\u7eed\u4fdd\u6301\uff01", oldLabel, week, newLabel),
            session = owner
        )
    }

    /** Sort order of meal types within a day */
    fun mealTypeOrder(mealType: String): Int = when (mealType) {
        "早餐" -> 0
        "午餐" -> 1
        "晚餐" -> 2
        "加餐" -> 3
        else -> 4
    }

    /** Start and end (exclusive) of today in epoch ms */
    fun todayRange(): Pair<Long, Long> {
        // Clearing hour, minute, second and millisecond gives local midnight.
        val calendar = Calendar.getInstance()
        calendar.set(Calendar.HOUR_OF_DAY, 0)
        calendar.set(Calendar.MINUTE, 0)
        calendar.set(Calendar.SECOND, 0)
        calendar.set(Calendar.MILLISECOND, 0)
        val start = calendar.timeInMillis
        // Adding one calendar day, rather than 86,400,000 ms, gives the next midnight even on days
        // that are 23 or 25 hours long.
        calendar.add(Calendar.DAY_OF_MONTH, 1)
        return Pair(start, calendar.timeInMillis)
    }

    fun confirmChallenge() {
        // The call returns before the repository finishes; the screen sees the result only through
        // the challenge repository's flows.
        viewModelScope.launch {
            challengeRepository.confirmChallengeDay()
        }
    }

    /** Clear recording limit reached (after toast shown) */
    fun consumeRecordingLimit() { _recordingLimitReached.value = false }

    /**
     * Each accepted emission makes unreadNotificationCount query the unread count again.
     */
    fun refreshUnreadBadge() { _unreadRefreshTrigger.tryEmit(Unit) }

    /** Dismiss the weekly digest card */
    fun dismissDigest() {
        viewModelScope.launch {
            // The challenge repository is passed in as an argument to the logging repository's
            // dismiss step.
            loggingRepository.dismissWeeklyDigest(challengeRepository)
        }
    }

    /** Dismiss the renewal reminder banner */
    fun dismissRenewalBanner(cycleExpiresAt: Long) {
        // Runs in viewModelScope, so it is cancelled if the ViewModel is cleared before it
        // finishes.
        viewModelScope.launch { MembershipUpdateTask(this@TodayViewModel, cycleExpiresAt).run() }
    }

    /** On each resume: the unread badge and the plan week (TodayViewAction kind 0), then the phase-advance check. */
    fun refresh() {
        // The action runs synchronously on the caller's thread, before the launch below is
        // scheduled.
        TodayViewAction(this, 0).invoke()
        viewModelScope.launch { loadTodayState() }
    }

    /** Refresh the current plan week on demand */
    fun refreshPlanWeek() {
        // The new week reaches currentWeek only through the repository's flow.
        viewModelScope.launch { challengeRepository.refreshChallengeWeek() }
    }

    fun startDietPlan(owner: UserSession?) {
        // Without a session, nothing is started.
        if (owner == null) return
        // The time is read on the calling thread before the launch, so the plan start reflects the
        // moment of the call.
        val now = System.currentTimeMillis()
        viewModelScope.launch(block = phaseSelectBlock(now, owner))
    }

    fun restoreLegacyPlan(owner: UserSession?) {
        // Without a session, nothing is restored.
        if (owner == null) return
        viewModelScope.launch {
            challengeRepository.restoreLegacyPlanToPersonalized(owner)
        }
    }

    /**
     * Persist mood and stress quick-log ratings to DormeToEntity for today.
     */
    fun persistMoodStress(stress: Int, mood: Int) {
        // Arguments go to saveTodayDormeTo as mood then stress, the reverse of this method's own
        // parameter order.
        viewModelScope.launch { saveTodayDormeTo(this@TodayViewModel, mood, stress) }
    }

    /** The status card's stress pick: shown at once, then stored beside today's mood. */
    fun onLevelSelected(level: Int, stressLevel: androidx.compose.runtime.MutableIntState, moodLevel: androidx.compose.runtime.MutableIntState) {
        // The UI state is set first, so the choice shows before the save completes.
        stressLevel.intValue = level
        // The new stress is paired with the current mood, so saving one rating carries the other
        // along.
        persistMoodStress(level, moodLevel.intValue)
    }

    /** The status card's mood pick: shown at once, stored beside today's stress level, and confirmed. */
    fun onLogSaved(mood: Int, moodLevel: androidx.compose.runtime.MutableIntState, toastMessage: androidx.compose.runtime.MutableState<String?>, stressLevel: androidx.compose.runtime.MutableIntState) {
        moodLevel.intValue = mood
        // The mood is stored together with the current stress level.
        persistMoodStress(stressLevel.intValue, mood)
        // The toast is set right after the save is launched, not after the save finishes.
        toastMessage.value = Localizer.localize("心情已记录")
    }

    fun quickCreateMeal(mealType: String, level: String) {
        // The call returns before the entry is written; the recording-limit flag is the only
        // refusal signal exposed here.
        viewModelScope.launch { recordSymptomEntry(this@TodayViewModel, mealType, level) }
    }

    /** Quick level override for an existing meal record */
    fun updateMealLevel(mealId: String, level: String) {
        viewModelScope.launch {
            // This changes quickLevel, the field that weekFodmapStat and computeInsightMessage
            // count as "low".
            mealLogDao.updateQuickLevel(mealId, level)
        }
    }

    /**
     * The tip map is held in the companion, so every instance shares it.
     */
    companion object {
        /** General tips, keyed by [tipKey]. */
        private val tipsByKey = HashMap<String, String>()

        /**
         * Returns the HashMap itself, typed as a read-only Map, not a copy.
         */
        fun generalTips(): Map<String, String> = tipsByKey

        /**
         * Example: tipKey(2, 45, "challenge") gives "challenge-2-45". The dailyTip initial value
         * looks up week 0 with an empty phase, which gives "-0-" followed by today's day of year.
         */
        fun tipKey(week: Int, dayOfYear: Int, phase: String): String = "$phase-$week-$dayOfYear"
    }
}
