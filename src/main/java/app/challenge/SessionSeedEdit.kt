/*
 * Seeds the reminder settings inside a DataStore edit. If the stored user id differs from email or
 * the token is blank, nothing is written and done is left alone, so the caller can read done
 * afterwards to see whether the seed was applied.
 */
package app.challenge

import androidx.datastore.preferences.core.MutablePreferences
import com.prirozo.app.data.repository.AuthRepository
import kotlin.jvm.internal.Ref

/**
 * datastore.edit lambda：当 [email] 仍是当前登录用户且令牌非空时，
 * 按 [groupType] 写入提醒设置（"daily" 开每日提醒，"meals" 开三餐提醒，时刻取自 [slots]），并置位 [done]。
 */
class SessionSeedEdit(
    private val email: String,
    private val repository: com.prirozo.app.data.repository.AuthRepository,
    private val groupType: String,
    private val slots: List<Pair<Int, Int>>,
    private val done: Ref.BooleanRef,
) : suspend (androidx.datastore.preferences.core.MutablePreferences) -> Unit {
    override suspend fun invoke(
        prefs: androidx.datastore.preferences.core.MutablePreferences
    ) {
        // The check runs inside the edit transaction, so a session that was changed or cleared
        // before the edit ran gets none of these writes.
        if (prefs[AuthRepository.userIdKey] == email && !prefs[AuthRepository.tokenKey].isNullOrBlank()) {
            AuthRepository.run { prefs.migrateReminderDefaults() }
            // Once migrateReminderDefaults has run, only missing streak and challenge toggles get
            // false; values that are already set are kept.
            if (prefs[AuthRepository.streakReminderKey] == null) {
                prefs[AuthRepository.streakReminderKey] = false
            }
            if (prefs[AuthRepository.challengeReminderKey] == null) {
                prefs[AuthRepository.challengeReminderKey] = false
            }
            // "daily" turns on the daily reminder and turns off all three meal reminders. "meals"
            // does the reverse, and any other value turns all four off.
            prefs[AuthRepository.reminderEnabledKey] = (groupType == "daily")
            prefs[AuthRepository.onboardingReminderChoiceMadeKey] = true
            // slots is read by position as (hour, minute) pairs: 0 is daily, 1 breakfast, 2 lunch,
            // 3 dinner. For example, (12, 30) at index 2 sets lunch to 12:30. Fewer than four
            // pairs makes componentN throw.
            prefs[AuthRepository.dailyReminderHourKey] = slots.component1().component1()
            prefs[AuthRepository.dailyReminderMinuteKey] = slots.component1().component2()
            prefs[AuthRepository.breakfastReminderKey] = (groupType == "meals")
            prefs[AuthRepository.breakfastHourKey] = slots.component2().component1()
            prefs[AuthRepository.breakfastMinuteKey] = slots.component2().component2()
            prefs[AuthRepository.lunchReminderKey] = (groupType == "meals")
            prefs[AuthRepository.lunchHourKey] = slots.component3().component1()
            prefs[AuthRepository.lunchMinuteKey] = slots.component3().component2()
            prefs[AuthRepository.dinnerReminderKey] = (groupType == "meals")
            prefs[AuthRepository.dinnerHourKey] = slots.component4().component1()
            prefs[AuthRepository.dinnerMinuteKey] = slots.component4().component2()
            AuthRepository.run { prefs.syncReminderReceiverState(repository.context) }
            done.element = true
        }
    }
}
