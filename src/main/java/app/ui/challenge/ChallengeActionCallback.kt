/*
 * Bundles many unrelated screen actions into one no-argument callback: an integer tag picks a
 * branch of invoke, and that branch casts the three untyped slots to the view models, Compose
 * states, preferences, contexts or lambdas it needs. Callers build an instance with one of the two
 * public constructors, which differ only in the order they take the two holder slots, and then
 * pass it on as a plain () -> Unit. The branches share no state; each reads or writes only the
 * objects given at construction, so a slot of the wrong type shows up as a ClassCastException only
 * when the callback runs.
 */
package app.ui.challenge

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.net.Uri
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.platform.ClipboardManager
import app.common.updateBooleanState
import androidx.activity.result.ActivityResultLauncher
import app.ui.knowledge.setStateValue
import app.ui.onboarding.OnboardingStep
import app.ui.settings.ReadyState
import app.ui.settings.SupportState
import com.prirozo.app.data.local.entity.MealLogEntity
import com.prirozo.app.data.model.FodmapFood
import com.prirozo.app.data.remote.SupportMessage
import com.prirozo.app.data.remote.SupportMessageList
import com.prirozo.app.ui.challenge.ChallengeViewModel
import com.prirozo.app.ui.food.FoodPhotoViewModel
import com.prirozo.app.ui.food.FoodSearchViewModel
import com.prirozo.app.ui.settings.AudioPlayerViewModel
import com.prirozo.app.ui.settings.ChangePasswordViewModel
import com.prirozo.app.ui.settings.CustomerSupportViewModel
import com.prirozo.app.ui.settings.GBTAudioTokenViewModel
import com.prirozo.app.ui.settings.ProfileDetailViewModel
import com.prirozo.app.ui.settings.SettingsViewModel
import app.i18n.LanguageManager
import app.i18n.Localizer
import kotlinx.coroutines.Job

/**
 * switchCase selects the branch in invoke. Tags 0 to 19 have their own branch, and any other value
 * runs the final meal branch. What owner, stateHolder and secondaryHolder hold changes with the
 * tag, so all three stay typed Any?.
 */
class ChallengeActionCallback private constructor(
    val switchCase: Int,
    val owner: Any?,
    val stateHolder: Any?,
    val secondaryHolder: Any?,
) : () -> Unit {

    /**
     * Used when both holders are MutableState. For such arguments, overload resolution prefers
     * this more specific signature over the Any? one, so the arguments are read in stateHolder,
     * then secondaryHolder order.
     */
    constructor(
        owner: Any?,
        stateHolder: MutableState<*>,
        secondaryHolder: MutableState<*>,
        tag: Int,
    ) : this(tag, owner, stateHolder, secondaryHolder)

    /**
     * Takes secondaryHolder before stateHolder, the reverse of the constructor above. A caller
     * must match its argument order to whichever signature the compiler picks, or the branch will
     * cast the wrong object.
     */
    constructor(
        owner: Any?,
        secondaryHolder: Any?,
        stateHolder: Any?,
        flag: Int,
    ) : this(flag, owner, stateHolder, secondaryHolder)

    override fun invoke() {
        when (switchCase) {
            // Clears the selected group before telling the view model to finish it. The group key
            // passed on is the verdict's name in lower case.
            0 -> {
                (stateHolder as MutableState<ChallengeGroup?>).value = null
                val group = (owner as ChallengeVerdict).name.lowercase()
                (secondaryHolder as ChallengeViewModel).finishGroup(group)
            }

            1 -> {
                // The new URI is written to state before the launcher starts. Code that reads that
                // state when the capture result arrives therefore sees the same URI the launcher
                // was given.
                val uri = (owner as FoodPhotoViewModel).createTempPhotoUri()
                (stateHolder as MutableState<Uri?>).value = uri
                (secondaryHolder as ActivityResultLauncher<Uri>).launch(uri)
            }

            // Clears the search view model's current selection, then passes the chosen food to the
            // callback.
            2 -> {
                (owner as FoodSearchViewModel).onFoodSelect(null)
                (secondaryHolder as (Any?) -> Unit).invoke(stateHolder as FodmapFood)
            }

            3 -> {
                // Closes the flag first, then runs owner and after it secondaryHolder, always in
                // that order.
                setStateValue(stateHolder as MutableState<Boolean>, false)
                (owner as () -> Unit).invoke()
                (secondaryHolder as () -> Unit).invoke()
            }

            4 -> {
                // Open the mail app with a subscription pause request.
                val ctx = secondaryHolder as Context
                val uri = Uri.parse(
                    "mailto:support@app.example?subject=" +
                        Uri.encode(Localizer.localize("申请暂停订阅"))
                )
                // startActivity throws when no app handles the mailto intent. runCatching swallows
                // that, so the flag below is reset to false either way. FLAG_ACTIVITY_NEW_TASK
                // lets the intent start from a context that is not an Activity.
                runCatching {
                    ctx.startActivity(
                        Intent(Intent.ACTION_SENDTO, uri).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK),
                    )
                }
                (stateHolder as MutableState<Boolean?>).value = false
            }

            5 -> {
                // A null key skips every removal but still runs the callback. For key k, the
                // entries k, k_score, k_subtype, k_feature and k_score_0 through k_score_6 are
                // removed.
                val key = owner as String?
                if (key != null) {
                    (stateHolder as SharedPreferences).edit()
                        .remove(key)
                        .remove("${key}_score")
                        .remove("${key}_subtype")
                        .remove("${key}_feature")
                        .apply {
                            // The brace block is Kotlin's apply scope function on the editor and
                            // adds the seven per-index removals. The trailing apply() is the
                            // editor's own method, which writes all removals as one batch.
                            for (i in 0 until 7) remove("${key}_score_$i")
                        }
                        .apply()
                }
                (secondaryHolder as () -> Unit).invoke()
            }

            // The preference write through apply() is asynchronous, while both state changes take
            // effect at once.
            6 -> {
                // Persist the acceptance and advance to the assessment step
                (owner as SharedPreferences).edit().putBoolean("medical_disclaimer_accepted", true).apply()
                (stateHolder as MutableState<Boolean?>).value = true
                (secondaryHolder as MutableState<Any?>).value = OnboardingStep.ASSESSMENT
            }

            7 -> {
                // The localized disclaimer goes on its own first line, followed after a newline by
                // the caller's text. The flag is set only after the copy.
                val disclaimer = Localizer.localize("【AI生成内容，仅供参考】")
                val text = "$disclaimer\n${owner as String?}"
                val annotated = androidx.compose.ui.text.AnnotatedString(text)
                (secondaryHolder as ClipboardManager).setText(annotated)
                (stateHolder as MutableState<Boolean?>).value = true
            }

            8 -> {
                (owner as AudioPlayerViewModel).reset()
                // The player is reset before a new token is requested. Here stateHolder is a plain
                // String, passed to fetchToken together with the effective language.
                val lang = LanguageManager.getEffectiveLanguage()
                (secondaryHolder as GBTAudioTokenViewModel).fetchToken(stateHolder as String, lang)
            }

            9 -> {
                // Each job is cancelled only if present, but its holder is set to null either way,
                // before the owner callback runs. The later stateHolder.value assignments compile
                // because the casts here smart-cast the vals.
                val jobA = (stateHolder as MutableState<Job?>).value
                if (jobA != null) jobA.cancel(null)
                stateHolder.value = null
                val jobB = (secondaryHolder as MutableState<Job?>).value
                if (jobB != null) jobB.cancel(null)
                secondaryHolder.value = null
                (owner as () -> Unit).invoke()
            }

            10 -> {
                // Both fields are read when the callback runs. A value that is not a String fails
                // with a ClassCastException before the view model is called.
                val oldPwd = (stateHolder as MutableState<Any?>).value as String
                val newPwd = (secondaryHolder as MutableState<Any?>).value as String
                (owner as ChangePasswordViewModel).changePassword(oldPwd, newPwd)
            }

            11 -> {
                updateBooleanState(stateHolder as MutableState<Boolean>, false)
                (owner as CustomerSupportViewModel).apply {
                    abandonPending()
                    // abandonPending always runs; backToList runs only when the secondary flag is
                    // true.
                    if ((secondaryHolder as MutableState<Boolean>).value) {
                        backToList()
                    }
                }
            }

            12 -> {
                val conversationId = secondaryHolder as String?
                (owner as CustomerSupportViewModel)._state.apply {
                    // This compare-and-set loop builds next from a snapshot and retries with the
                    // fresh value if another writer changed the state in between. When the chat is
                    // closed or shows a different conversation, next equals current and the loop
                    // ends with no change.
                    var current = value
                    while (true) {
                        val state = current as SupportState
                        val next =
                            if (!state.chatOpen || state.conversationId != conversationId) {
                                state
                            } else {
                                val page = stateHolder as SupportMessageList
                                val newMessages: List<SupportMessage> = page.items
                                // The page is appended after the messages already loaded, so 20
                                // existing plus a page of 10 gives 30, with the old messages
                                // first.
                                val mergedMessages = state.messages + newMessages
                                // The page's hasMore is used only when no messages were loaded
                                // yet; after that the stored flag is kept. conversationClosed
                                // stays true once set, and loading is always cleared.
                                val updatedHasMore =
                                    if (state.messages.isEmpty()) page.hasMore else state.messagesHaveMore
                                state.copy(
                                    messages = mergedMessages,
                                    messagesHaveMore = updatedHasMore,
                                    healthDataConsent = page.healthDataConsent,
                                    conversationClosed =
                                        state.conversationClosed || page.closedAt != null,
                                    loading = false,
                                )
                            }
                        if (compareAndSet(current, next)) break
                        current = value
                    }
                }
            }

            13 -> {
                val ctx = owner as android.content.Context
                val refCode = secondaryHolder as String?
                val bonusDays = ((stateHolder as ReadyState).info.bonusForReferee).coerceAtLeast(0)
                // bonusDays above is clamped, so a negative bonusForReferee such as -3 is shared
                // as 0. The code is passed twice, once for each code placeholder, and bonusDays
                // comes third.
                val msg = Localizer.localize(
                    "我在用「示例应用」管理 IBS，推荐给你！点击链接免费体验 {2} 天会员 🌿\nhttps://app.example/invite/{0}\n（邀请码：{1}）",
                    refCode, refCode, bonusDays,
                )
                val shareIntent = android.content.Intent(android.content.Intent.ACTION_SEND).apply {
                    type = "text/plain"
                    putExtra(android.content.Intent.EXTRA_TEXT, msg)
                }
                // createChooser always shows the app picker with a localized title instead of
                // opening a default app directly.
                ctx.startActivity(android.content.Intent.createChooser(shareIntent, Localizer.localize("分享邀请码")))
            }

            14 -> {
                // Saves the current text field value, then closes the dialog flag. Branch 17 does
                // the same through SettingsViewModel.
                val name = (stateHolder as MutableState<Any?>).value as String
                (owner as ProfileDetailViewModel).saveDisplayName(name)
                (secondaryHolder as MutableState<Boolean?>).value = false
            }

            // owner receives the string first, and then stateHolder runs as a plain callback.
            15 -> {
                (owner as (Any?) -> Unit).invoke(secondaryHolder as String?)
                (stateHolder as () -> Unit).invoke()
            }

            16 -> {
                // Accepts any Number and truncates it, so a stored 4.0f becomes 4 and 3.7 becomes
                // 3.
                val stars = ((stateHolder as MutableState<Any?>).value as Number).toInt()
                val show = (secondaryHolder as MutableState<Any?>).value as String
                (owner as (Any?, Any?) -> Unit).invoke(stars, show)
            }

            17 -> {
                val name = (stateHolder as MutableState<Any?>).value as String
                (owner as SettingsViewModel).saveDisplayName(name)
                (secondaryHolder as MutableState<Boolean?>).value = false
            }

            // A value of exactly 8 already counts as enough and runs owner; 7 only raises the
            // prompt flag.
            18 -> {
                // Below 8, show the prompt instead of continuing
                if ((secondaryHolder as State<Int>).value < 8) {
                    (stateHolder as MutableState<Boolean?>).value = true
                } else {
                    (owner as () -> Unit).invoke()
                }
            }

            19 -> {
                // The callback receives the meal id first. The held state is cleared only after
                // the callback returns.
                val id = (secondaryHolder as MealLogEntity).id
                (owner as (Any?, Any?) -> Unit).invoke(id, "")
                (stateHolder as MutableState<Any?>).value = null
            }

            else -> {
                // Tags outside 0 to 19 land here. A non-null meal passes its id to stateHolder,
                // while null runs secondaryHolder instead.
                val meal = owner as MealLogEntity?
                if (meal != null) {
                    val mealId = meal.id
                    (stateHolder as (Any?) -> Unit).invoke(mealId)
                } else {
                    (secondaryHolder as () -> Unit).invoke()
                }
            }
        }
    }
}
