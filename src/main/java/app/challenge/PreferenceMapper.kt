package app.challenge

import app.data.session.UserSession
import app.i18n.LanguageManager
import app.ui.settings.NotificationItem
import app.ui.settings.TopicCategory
import com.prirozo.app.data.model.Article
import com.prirozo.app.data.repository.AuthRepository
import com.prirozo.app.data.repository.MembershipRepository
import kotlinx.coroutines.flow.FlowCollector

/**
 * Adapts each upstream value into the wrapped collector, with kind choosing the conversion that
 * emit applies, so one instance always applies the same mapping. The upstream type T must match
 * what that kind's branch casts to, or emit throws ClassCastException.
 */
internal class PreferenceMapper<T>(
  private val collector: FlowCollector<Any?>,
  private val kind: Int,
) : FlowCollector<T> {
  constructor(
    collector: FlowCollector<Any?>,
    repository: AuthRepository,
    kind: Int,
  ) : this(collector, kind)

  /**
   * Casts such as List<Article> are unchecked because generics are erased: only the outer List
   * type is checked here, and a wrong element type fails later, when an element is used.
   */
  @Suppress("UNCHECKED_CAST")
  override suspend fun emit(value: T) {
    // Kinds 0 through 22 read a DataStore Preferences snapshot; where a key is absent, the branch
    // emits a fixed default or null, and each upstream value produces exactly one emission.
    when (kind) {
      0 -> {
        val m = value as androidx.datastore.preferences.core.Preferences
        // A missing login method becomes an empty string, so collectors of this kind never receive
        // null.
        collector.emit(m[AuthRepository.loginMethodKey] ?: "")
      }
      1 -> {
        val m = value as androidx.datastore.preferences.core.Preferences
        // A missing sound flag counts as enabled.
        collector.emit(m[AuthRepository.soundEnabledKey] ?: true)
      }
      2 -> {
        val m = value as androidx.datastore.preferences.core.Preferences
        // There is no default here, so a missing token emits null.
        collector.emit(m[AuthRepository.tokenKey])
      }
      3 -> {
        val m = value as androidx.datastore.preferences.core.Preferences
        // A missing flag emits false, the same as no choice having been recorded.
        collector.emit(m[AuthRepository.onboardingReminderChoiceMadeKey] ?: false)
      }
      4 -> {
        val m = value as androidx.datastore.preferences.core.Preferences
        // The enabled flag comes from AuthRepository's isReminderOn extension, and absent time
        // keys default to 20:00.
        collector.emit(DailyReminderPrefs(
          AuthRepository.run { m.isReminderOn(AuthRepository.reminderEnabledKey) },
          m[AuthRepository.dailyReminderHourKey] ?: 20,
          m[AuthRepository.dailyReminderMinuteKey] ?: 0,
        ))
      }
      5 -> {
        val m = value as androidx.datastore.preferences.core.Preferences
        collector.emit(AuthRepository.run { m.isReminderOn(AuthRepository.renewalReminderKey) })
      }
      6 -> {
        val m = value as androidx.datastore.preferences.core.Preferences
        // The meal defaults differ per branch: breakfast is 7:30, lunch 12:00 and dinner 18:30.
        collector.emit(MealReminderPrefs(
          AuthRepository.run { m.isReminderOn(AuthRepository.breakfastReminderKey) },
          m[AuthRepository.breakfastHourKey] ?: 7,
          m[AuthRepository.breakfastMinuteKey] ?: 30,
        ))
      }
      7 -> {
        val m = value as androidx.datastore.preferences.core.Preferences
        collector.emit(MealReminderPrefs(
          AuthRepository.run { m.isReminderOn(AuthRepository.lunchReminderKey) },
          m[AuthRepository.lunchHourKey] ?: 12,
          m[AuthRepository.lunchMinuteKey] ?: 0,
        ))
      }
      8 -> {
        val m = value as androidx.datastore.preferences.core.Preferences
        collector.emit(MealReminderPrefs(
          AuthRepository.run { m.isReminderOn(AuthRepository.dinnerReminderKey) },
          m[AuthRepository.dinnerHourKey] ?: 18,
          m[AuthRepository.dinnerMinuteKey] ?: 30,
        ))
      }
      9 -> {
        val m = value as androidx.datastore.preferences.core.Preferences
        // The symptom and challenge reminders store only an hour, defaulting to 20 and 9.
        collector.emit(SymptomReminderPrefs(
          AuthRepository.run { m.isReminderOn(AuthRepository.symptomReminderKey) },
          m[AuthRepository.symptomReminderHourKey] ?: 20,
        ))
      }
      10 -> {
        val m = value as androidx.datastore.preferences.core.Preferences
        collector.emit(ChallengeReminderPrefs(
          AuthRepository.run { m.isReminderOn(AuthRepository.challengeReminderKey) },
          m[AuthRepository.challengeReminderHourKey] ?: 9,
        ))
      }
      11 -> {
        val m = value as androidx.datastore.preferences.core.Preferences
        collector.emit(m[AuthRepository.ibsSubtypeKey] ?: "")
      }
      12 -> {
        val m = value as androidx.datastore.preferences.core.Preferences
        collector.emit(m[AuthRepository.soundEnabledKey] ?: true)
      }
      13 -> {
        val m = value as androidx.datastore.preferences.core.Preferences
        collector.emit(m[AuthRepository.userIdKey])
      }
      14 -> {
        val m = value as androidx.datastore.preferences.core.Preferences
        // A missing theme emits "system".
        collector.emit(m[AuthRepository.themeKey] ?: "system")
      }
      15 -> {
        val m = value as androidx.datastore.preferences.core.Preferences
        collector.emit(m[AuthRepository.accountEmailKey] ?: "")
      }
      16 -> {
        val m = value as androidx.datastore.preferences.core.Preferences
        collector.emit(m[AuthRepository.loginMethodKey] ?: "")
      }
      17 -> {
        val m = value as androidx.datastore.preferences.core.Preferences
        // takeIf turns blank strings into null, so blank and missing values are treated alike. A
        // session is emitted only when both are non-blank: userId "u1" with token "" emits null.
        val userId = m[AuthRepository.userIdKey]?.takeIf { it.isNotBlank() }
        val token = m[AuthRepository.tokenKey]?.takeIf { it.isNotBlank() }
        collector.emit(
          if (userId != null && token != null) UserSession(userId, token) else null
        )
      }
      18 -> {
        val m = value as androidx.datastore.preferences.core.Preferences
        collector.emit(m[AuthRepository.displayNameKey])
      }
      19 -> {
        val m = value as androidx.datastore.preferences.core.Preferences
        val raw = m[AuthRepository.avatarEmojiKey] ?: ""
        // A missing value, or any value not starting with "avatar_", is replaced by "avatar_17".
        collector.emit(if (raw.startsWith("avatar_")) raw else "avatar_17")
      }
      20 -> {
        val m = value as androidx.datastore.preferences.core.Preferences
        collector.emit(m[AuthRepository.recipeFavoritesKey] ?: emptySet<String>())
      }
      21 -> {
        val m = value as androidx.datastore.preferences.core.Preferences
        val raw = m[AuthRepository.recentlyReadIdsKey]
        collector.emit(
          if (raw != null) raw.split(",").filter { it.isNotBlank() }
          else emptyList()
        )
      }
      22 -> {
        val m = value as androidx.datastore.preferences.core.Preferences
        collector.emit(AuthRepository.run { m.isReminderOn(AuthRepository.reminderEnabledKey) })
      }
      23 -> {
        val m = value as androidx.datastore.preferences.core.Preferences
        val isMember = m[MembershipRepository.isMemberKey] ?: false
        collector.emit(
          if (isMember) false
          else {
            val dismissedAt = m[MembershipRepository.vipBannerDismissedAtKey] ?: 0L
            if (dismissedAt == 0L) true
            else System.currentTimeMillis() - dismissedAt >= 7L * 24 * 60 * 60 * 1000
          }
        )
      }
      24 -> {
        (value as Number).toLong()
        collector.emit(LanguageManager.getEffectiveLanguage())
      }
      25 -> {
        val m = value as List<Article>
        // Emits the first available article in list order, or null for an empty list or one with
        // none available.
        val article = m.firstOrNull { it.isAvailable }
        collector.emit(article)
      }
      26 -> {
        val m = value as String
        // Emits true only for an exact, case-sensitive match.
        collector.emit(m == "email")
      }
      27 -> {
        val list = value as List<com.prirozo.app.data.local.entity.NotificationEntity>
        val mapped = list.map { e ->
          val category = runCatching { TopicCategory.valueOf(e.category) }.getOrDefault(TopicCategory.SYSTEM)
          NotificationItem(e.id, category, e.title, e.body, e.timestampMs, e.isRead)
        }
        collector.emit(mapped)
      }
      28 -> {
        val m = value as ProgressState
        // Emits true only when the state is a PaidSubscription instance.
        collector.emit(m is PaidSubscription)
      }
      else -> {
        // Any kind not listed above, including negative ones, lands here, and the value must be a
        // String or null.
        val m = value as String?
        val s = m?.trim()?.toString() ?: ""
        // The value is trimmed first, and null, blank and the literal "我" all yield an empty
        // string, so "  abc " emits "abc".
        val displayName = if (s.isNotEmpty() && s != "我") s else ""
        collector.emit(displayName)
      }
    }
  }
}
