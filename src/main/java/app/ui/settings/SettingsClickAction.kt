/*
 * Implements one () -> Unit click handler whose behavior is chosen by the integer kind. The
 * untyped target and arg are cast inside each branch to the types that kind expects. A kind paired
 * with the wrong values fails only when clicked, with a ClassCastException. Kinds 0 to 10 have
 * their own branches, and any other value falls to the else branch, which treats target as a
 * TodayViewModel.
 */
package app.ui.settings

import android.net.Uri
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.SnackbarHostState
import kotlinx.coroutines.launch

class SettingsClickAction(
    private val target: Any,
    private val arg: Any,
    private val kind: Int,
) : () -> Unit {

    /**
     * The ColumnScope is ignored. The context becomes target and the link becomes arg, with kind
     * fixed at 8.
     */
    constructor(
        columnScope: ColumnScope,
        context: android.content.Context,
        link: app.ui.settings.RefLink,
    ) : this(context, link, 8)

    override fun invoke() {
        when (kind) {
            0 -> {
                // The State is read at click time, so the current chatOpen decides the call. An
                // open chat reloads messages; otherwise the conversation list reloads.
                if ((arg as androidx.compose.runtime.State<app.ui.settings.SupportState>).value.chatOpen) {
                    (target as com.prirozo.app.ui.settings.CustomerSupportViewModel).loadMessages()
                } else {
                    (target as com.prirozo.app.ui.settings.CustomerSupportViewModel).loadConversations()
                }
            }
            1 -> {
                // The text is read at click time, so whatever was typed last is passed to
                // deleteAccount.
                val currentText = (arg as androidx.compose.runtime.MutableState<String>).value
                (target as com.prirozo.app.ui.settings.DeleteAccountViewModel).deleteAccount(currentText)
            }
            2 -> {
                (target as (ui.DeleteAccountState) -> Unit)(arg as ui.DeleteAccountState)
            }
            3 -> {
                // Same behavior as the export panel's save button: only the file name goes to the
                // launcher.
                val fileName = (arg as app.ui.settings.FileSuccess).file.name
                (target as androidx.activity.result.ActivityResultLauncher<String>).launch(fileName)
            }
            4 -> {
                // Mirrors the export panel's share button. It needs the same ".provider"
                // FileProvider setup and the same read grant.
                val reportFile = (arg as app.ui.settings.FileSuccess).file
                val context = target as android.content.Context
                val uri = androidx.core.content.FileProvider.getUriForFile(
                    context,
                    context.packageName + ".provider",
                    reportFile,
                )
                val share = android.content.Intent(android.content.Intent.ACTION_SEND).apply {
                    type = "application/pdf"
                    putExtra(android.content.Intent.EXTRA_STREAM, uri)
                    putExtra(android.content.Intent.EXTRA_SUBJECT, app.i18n.localize("肠自在健康报告"))
                    addFlags(android.content.Intent.FLAG_GRANT_READ_URI_PERMISSION)
                }
                context.startActivity(
                    android.content.Intent.createChooser(share, app.i18n.localize("分享健康报告")),
                )
            }
            5 -> {
                val vm = target as com.prirozo.app.ui.settings.GBTAudioTokenViewModel
                // The old token is cleared before a new one is fetched. The fetch uses the day's
                // audio asset ID and the language in effect at click time.
                vm.clearToken()
                vm.fetchToken(
                    (arg as app.ui.settings.GbtDay).audioAssetID,
                    app.i18n.LanguageManager.getEffectiveLanguage(),
                )
            }
            6 -> {
                val hostState = arg as SnackbarHostState
                (target as kotlinx.coroutines.CoroutineScope).launch {
                    app.ui.settings.SnackbarLambda(hostState)
                }
            }
            7 -> {
                (target as com.prirozo.app.ui.settings.SettingsViewModel).dismissRenewalBanner(
                    (arg as app.challenge.VisibleState).expiresAt
                )
            }
            8 -> {
                val context = target as android.content.Context
                val refLink = arg as app.ui.settings.RefLink
                // runCatching swallows any exception from parsing the URL or starting the
                // activity, such as no app handling ACTION_VIEW. In that case the click does
                // nothing.
                runCatching {
                    context.startActivity(android.content.Intent(android.content.Intent.ACTION_VIEW, Uri.parse(refLink.url)))
                }
            }
            9 -> {
                (arg as androidx.compose.runtime.MutableState<app.challenge.StoredChallengeState>).value =
                    target as app.challenge.StoredChallengeState
            }
            // The callback receives only the option's level string.
            10 -> {
                (target as (String) -> Unit)((arg as app.ui.today.LevelOption).level)
            }
            else -> {
                (target as com.prirozo.app.ui.today.TodayViewModel).dismissRenewalBanner(
                    (arg as app.challenge.VisibleState).expiresAt
                )
            }
        }
    }
}
