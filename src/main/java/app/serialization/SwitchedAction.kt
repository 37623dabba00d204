/*
 * Runs one of many small callbacks through a single invoke, picking the branch by caseId; an id
 * with no branch of its own runs the final branch. The receiver and payload are untyped and each
 * branch casts them, so an id paired with values of other types fails with a ClassCastException
 * when invoked. Branches 0 and 1 build and return kotlinx.serialization metadata and branch 2
 * returns a preferences file, while every other branch acts on state, view models, intents or a
 * player and returns Unit.
 */
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package app.serialization

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.platform.ClipboardManager
import androidx.compose.ui.text.AnnotatedString
import androidx.datastore.preferences.preferencesDataStoreFile
import androidx.media3.exoplayer.ExoPlayer
import androidx.navigation.NavController
import app.ui.challenge.TestFoodOption
import app.ui.components.CoachmarkId
import com.prirozo.app.PriroZoApp
import com.prirozo.app.MainActivity
import com.prirozo.app.data.billing.BillingRepository
import com.prirozo.app.data.model.FodmapFood
import com.prirozo.app.data.repository.ChallengeRepository
import com.prirozo.app.data.repository.VersionCheckRepository
import com.prirozo.app.ui.auth.AuthViewModel
import com.prirozo.app.ui.components.CoachmarkViewModel
import com.prirozo.app.ui.food.AIFoodQueryViewModel
import com.prirozo.app.ui.knowledge.ArticleAudioViewModel
import com.prirozo.app.ui.membership.AutoRenewalViewModel
import com.prirozo.app.ui.membership.MembershipViewModel
import com.prirozo.app.ui.recipes.RecipesViewModel
import com.prirozo.app.ui.settings.CustomerSupportViewModel
import app.ui.settings.KolContentState
import com.prirozo.app.StartupSyncAction
import kotlinx.serialization.descriptors.StructureKind
import kotlinx.serialization.descriptors.buildSerialDescriptor
import app.i18n.Localizer
import app.ui.progress.WeeklyReportState
import app.ui.logging.BristolType
import java.security.MessageDigest
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.serialization.SerializationException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.SerialKind
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonNames

/** Runs one of several small callbacks; [caseId] selects which one. */
class SwitchedAction(val receiver: Any?, val payload: Any?, val caseId: Int) : () -> Any? {
    override fun invoke(): Any? {
        when (caseId) {
            0 -> {
                // The receiver is the enum's constant array, and its order fixes the element
                // indices.
                val values = receiver as Array<out Enum<*>>
                val descriptor: SerialDescriptor = buildSerialDescriptor(payload as String, SerialKind.ENUM) {
                for (value in values) {
                    // Each constant becomes a required element whose own descriptor is an object
                    // named after the enum and the constant, so payload Color with RED and GREEN
                    // gives elements RED and GREEN described by Color.RED and Color.GREEN.
                    element(value.name, buildSerialDescriptor("$payload.${value.name}", StructureKind.OBJECT), isOptional = false)
                }
                }
                return descriptor as Any
            }
            1 -> {
                // Maps every alternative JSON name to the index of its element
                val builder = mutableMapOf<String, Int>()
                val json = payload as Json
                val configuration = json.configuration
                val descriptor = receiver as SerialDescriptor
                val elementsCount: Int = descriptor.elementsCount
                for (i in 0 until elementsCount) {
                    // Only JsonNames annotations count, and only the first one on an element is
                    // read.
                    val list: List<Annotation> = descriptor.getElementAnnotations(i).filterIsInstance<JsonNames>()
                    val serialNameAnnotation: JsonNames? = list.firstOrNull() as? JsonNames
                    if (serialNameAnnotation != null) {
                        val names: Array<out String>? = serialNameAnnotation.names
                        if (names != null) {
                            for (name in names) {
                                val isEnum: Boolean = descriptor.kind == SerialKind.ENUM
                                val entity = if (isEnum) "enum value" else "property"
                                // A name already taken, by another element or earlier in the same
                                // list, aborts with an error naming both elements; names a and b
                                // on element 0 and c on element 2 give a to 0, b to 0 and c to 2,
                                // and an a on element 3 would then throw.
                                if (!builder.containsKey(name)) {
                                    builder[name] = i
                                    continue
                                } else {
                                    throw SerializationException("The suggested name '$name' for $entity ${descriptor.getElementName(i)} is already one of the names for $entity " + "${descriptor.getElementName((builder.getValue(name) as Number).toInt())} in $descriptor")
                                }
                            }
                        }
                    }
                }
                // With no alternative names at all, the shared empty map is returned instead of
                // the builder.
                return (if (builder.isEmpty()) emptyMap<String, Int>() else builder) as Any
            }
            2 -> {
                // The data store file name carries a SHA-256 hex digest of the user id
                val app = (receiver as ChallengeRepository).context
                // The payload is the user id, so the same id maps to the same file and different
                // ids get separate files.
                val session = payload as String
                val digest: MessageDigest = MessageDigest.getInstance("SHA-256")
                val hash: ByteArray = digest.digest(session.toByteArray(Charsets.UTF_8))
                // Each digest byte prints as two lowercase hex digits, a byte of -1 giving ff, so
                // the suffix is 64 characters long.
                return (app.preferencesDataStoreFile("challenge_user_" + hash.joinToString("") { "%02x".format(it) })) as Any
            }
            3 -> {
                (receiver as AuthViewModel).sendEmailCode((payload as MutableState<String>).value.trim().lowercase(Locale.ROOT), "reset")
                return Unit as Any
            }
            4 -> {
                (receiver as FocusManager).clearFocus(false)
                (payload as MutableState<Boolean>).value = false
                return Unit as Any
            }
            5 -> {
                (receiver as BillingRepository)
                return Unit as Any
            }
            // The check runs in the receiver's scope, so invoke returns before it finishes.
            6 -> {
                val repository = payload as VersionCheckRepository
                (receiver as CoroutineScope).launch { repository.checkForUpdate() }
                return Unit as Any
            }
            7 -> {
                (payload as MutableState<Boolean>).value = false
                (receiver as NavController).navigate("login") { popUpTo(0) { inclusive = true } }
                return Unit as Any
            }
            8 -> {
                val activity = receiver as MainActivity
                val consentManager = activity.privacyConsentManager
                // Stores the required policy version, the time and the app version; apply() writes
                // asynchronously, so the values reach disk later.
                consentManager.prefs.edit().putInt("accepted_policy_version", consentManager.requiredPolicyVersion)
                    .putLong("accepted_at_ms", System.currentTimeMillis())
                    .putString("accepted_app_version", "1.0.45").apply()
                val app = activity.application as PriroZoApp
                // Start the post-consent initialisation only once
                if (app.startupTasksStarted.compareAndSet(false, true)) {
                    // The sync runs in the application scope and outlives this screen; the payload
                    // flag turns true without waiting for it.
                    app.applicationScope.launch { StartupSyncAction(app).execute() }
                }
                (payload as MutableState<Boolean>).value = true
                return Unit as Any
            }
            // Passes the payload unchanged to the callback, as branches 10 and 21 do.
            9 -> {
                val option = payload
                (receiver as (Any?) -> Unit).invoke(option)
                return Unit as Any
            }
            10 -> {
                val meal = payload
                (receiver as (Any?) -> Unit).invoke(meal)
                return Unit as Any
            }
            11 -> {
                val s = payload as TestFoodOption
                (receiver as (String) -> Unit).invoke(s.food)
                return Unit as Any
            }
            12 -> {
                (receiver as CoachmarkViewModel).markSeen(payload as CoachmarkId)
                return Unit as Any
            }
            // As in branches 16 and 23, the view model step runs before the payload callback.
            13 -> {
                (receiver as AIFoodQueryViewModel).dismissQuotaGate()
                (payload as () -> Unit).invoke()
                return Unit as Any
            }
            14 -> {
                (receiver as FocusManager).clearFocus(false)
                (payload as () -> Unit).invoke()
                return Unit as Any
            }
            15 -> {
                // The pending value is cleared before the callback runs, so each value set is
                // delivered once; a second invoke finds null and skips the callback.
                val sec = payload as MutableState<Float?>
                val value = sec.value
                sec.value = null
                if (value != null) {
                    (receiver as (Float) -> Unit).invoke(value)
                }
                return Unit as Any
            }
            16 -> {
                (receiver as ArticleAudioViewModel).deactivate()
                (payload as () -> Unit).invoke()
                return Unit as Any
            }
            17 -> {
                val type = receiver as BristolType
                (payload as MutableIntState).intValue = type.type
                return Unit as Any
            }
            18 -> {
                val food = payload as FodmapFood
                (receiver as (FodmapFood) -> Unit).invoke(food)
                return Unit as Any
            }
            // Removes only the first entry equal to the payload; a missing string leaves the list
            // unchanged.
            19 -> {
                (receiver as SnapshotStateList<String>).remove(payload as String)
                return Unit as Any
            }
            20 -> {
                (payload as MutableState<Boolean>).value = false
                (receiver as AutoRenewalViewModel).terminate()
                return Unit as Any
            }
            21 -> {
                (receiver as (Any?) -> Unit).invoke(payload)
                return Unit as Any
            }
            22 -> {
                (payload as MutableState<Any?>).value = receiver
                return Unit as Any
            }
            23 -> {
                (receiver as MembershipViewModel).resetState()
                (payload as () -> Unit).invoke()
                return Unit as Any
            }
            24 -> {
                val context = receiver as Context
                val pkg = context.getPackageName()
                // Points the store's subscription page at this app's own package name.
                val uriString = "https://play.google.com/store/account/subscriptions?package=" + pkg
                val intent = Intent("android.intent.action.VIEW", Uri.parse(uriString)).addFlags(268435456)
                // runCatching swallows any failure to start the activity, and the flag turns false
                // either way.
                runCatching { context.startActivity(intent) }
                (payload as MutableState<Boolean?>).value = false
                return Unit as Any
            }
            25 -> {
                // Reads the weekly report once and builds a plain text message from it, with blank
                // lines between title, narrative and counts.
                val stateValue = (payload as State<WeeklyReportState>).value
                val sb = StringBuilder()
                sb.append(Localizer.localize("📊 肠自在周报 · {0}", stateValue.weekLabel)).append("\n\n")
                sb.append(stateValue.narrative).append("\n\n")
                val symptomCount = stateValue.symptomCount
                sb.append(Localizer.localize("记录统计：餐食 {0} 次 · 症状 {1} 次 · 排便 {2} 次", stateValue.mealCount, symptomCount, stateValue.bowelCount)).appendLine()
                val lowFodmapRate = stateValue.fodmapCompliance
                // The compliance line appears only when a rate exists; the rate is scaled by 100
                // and truncated, so 0.876 shows as 87.
                if (lowFodmapRate != null) {
                    val percent: Int = (lowFodmapRate.toFloat() * 100).toInt()
                    sb.append(Localizer.localize("低 FODMAP 达标率：{0}%", percent)).appendLine()
                }
                // Averages appear only when at least one symptom was logged, each with one
                // decimal, so 6.66 prints as 6.7; format uses the default locale, so the separator
                // may be a comma.
                if (symptomCount > 0) {
                    sb.appendLine()
                    sb.append(
                        Localizer.localize(
                            "症状均值：腹胀 {0}/10 · 腹痛 {1}/10 · 排气 {2}/10",
                            "%.1f".format(stateValue.avgBloating),
                            "%.1f".format(stateValue.avgPain),
                            "%.1f".format(stateValue.avgGas)
                        )
                    ).appendLine()
                }
                sb.appendLine().append(Localizer.localize("── 由「肠自在」App 生成")).appendLine()
                val fullText = sb.toString()
                val shareIntent = Intent("android.intent.action.SEND").apply {
                    type = "text/plain"
                    putExtra("android.intent.extra.TEXT", fullText)
                }
                // Unlike branch 24, starting the chooser is not wrapped in runCatching.
                val chooser = Intent.createChooser(shareIntent, Localizer.localize("分享周报"))
                (receiver as Context).startActivity(chooser)
                return Unit as Any
            }
            26 -> {
                val state = receiver as RecipesViewModel
                // Old AI recommendations are cleared before the entry is marked opened, then the
                // flag turns on.
                state.clearAiRecommendations()
                state.onAiEntryOpened()
                (payload as MutableState<Boolean>).value = true
                return Unit as Any
            }
            27 -> {
                val muted = payload as MutableState<Boolean>
                // The flag flips first and the volume follows its new value: muted gives 0,
                // unmuted gives 1.
                muted.value = !muted.value
                val target = if (muted.value) 0.0f else 1.0f
                (receiver as ExoPlayer).volume = target
                return Unit as Any
            }
            28 -> {
                val inviteCode = (payload as KolContentState.Dashboard).profile.inviteCode
                val text = AnnotatedString(inviteCode)
                (receiver as ClipboardManager).setText(text)
                return Unit as Any
            }
            else -> {
                (payload as MutableState<Boolean>).value = false
                (receiver as CustomerSupportViewModel).deleteConversation()
                // Any unmatched id ends here, after hiding the flag and deleting the support
                // conversation.
                return Unit as Any
            }
        }
    }
}
