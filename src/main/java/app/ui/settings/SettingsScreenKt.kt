/*
 * Builds the extra settings screen: view-model flows are collected into Compose state and passed,
 * with the navigation callbacks, to MoreSettingsContent2 inside a Scaffold. Three remembered
 * Boolean flags drive the dialogs drawn after the Scaffold. The version check works as a
 * handshake: versionCheckPending is handed to MoreSettingsContent2, and an effect keyed on
 * versionState swaps it for showVersionDialog once the state is no longer UpdateChecking. The
 * version dialog then picks its buttons and text by the result's subtype. A finished restore opens
 * its own dialog, and a logged-out state calls onLoggedOut.
 */
package app.ui.settings
import app.ui.challenge.TextButtonContent

import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.foundation.layout.RowScope
import android.content.Intent
import android.net.Uri
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.Help
import androidx.compose.material.icons.automirrored.filled.Logout
import androidx.compose.material.icons.automirrored.filled.MenuBook
import androidx.compose.material.icons.filled.BugReport
import androidx.compose.material.icons.filled.CardMembership
import androidx.compose.material.icons.filled.DeleteForever
import androidx.compose.material.icons.filled.HealthAndSafety
import androidx.compose.material.icons.filled.Info
import androidx.compose.material.icons.filled.Language
import androidx.compose.material.icons.filled.Lock
import androidx.compose.material.icons.filled.Mail
import androidx.compose.material.icons.filled.PrivacyTip
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material.icons.filled.Shield
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import app.challenge.Disappear
import app.challenge.MustUpdate
import app.challenge.PaidSubscription
import app.challenge.ProgressIdle
import app.challenge.UpdateChecking
import app.i18n.LanguageSettingsRow
import app.i18n.StringResources
import com.prirozo.app.ui.settings.SettingsViewModel

/**
 * Thin separator between setting groups, padded 4 dp above and below and drawn in the theme's
 * outline variant colour at 60% opacity.
 */
@Composable
fun GroupDivider() {
    HorizontalDivider(
        modifier = Modifier.padding(vertical = 4.dp),
        color = MaterialTheme.colorScheme.outlineVariant.copy(alpha = 0.6f)
    )
}

/**
 * Writing through the MutableState makes every composable that reads the flag recompose, which is
 * how the dialogs below open and close.
 */
fun setFlag(mutableState: MutableState<Boolean>, value: Boolean) {
    mutableState.value = value
}

/**
 * More settings: account, language, support, version check, restore purchases, legal pages,
 * about, logout and account deletion.
 */
@Composable
fun MoreSettingsScreen(
    onBack: () -> Unit,
    onLoggedOut: () -> Unit,
    onChangePassword: () -> Unit,
    onFeedback: () -> Unit,
    onContactSupport: () -> Unit,
    onHelpCenter: () -> Unit,
    onReferences: () -> Unit,
    onPrivacyPolicy: () -> Unit,
    onUserAgreement: () -> Unit,
    onMedicalDisclaimer: () -> Unit,
    onAbout: () -> Unit,
    onDeleteAccount: () -> Unit,
    onSubscribe: () -> Unit,
    settingsViewModel: SettingsViewModel = hiltViewModel()
) {
    // Each collectAsState turns a view-model flow into Compose State, so reading .value here or in
    // MoreSettingsContent2 recomposes on every new emission.
    val uiState = settingsViewModel.state.collectAsState()
    val loginMethod = settingsViewModel.loginMethod.collectAsState()
    val restoreState = settingsViewModel.restoreState.collectAsState()
    val versionState = settingsViewModel.versionState.collectAsState()
    val isMember = settingsViewModel.isMember.collectAsState()
    val context = LocalContext.current
    // remember keeps these flags across recompositions only; they start false again whenever this
    // screen leaves and re-enters composition.
    val showConfirmDialog = remember { mutableStateOf(false) }
    val showVersionDialog = remember { mutableStateOf(false) }
    val versionCheckPending = remember { mutableStateOf(false) }

    // Leave the screen once the account has been logged out
    LaunchedEffect(uiState.value.loggedOut) {
        // The effect also runs on the first composition and whenever the key turns false, so the
        // value must be checked before navigating.
        if (uiState.value.loggedOut) {
            onLoggedOut()
        }
    }

    // Open the version dialog once a requested version check has produced a result
    LaunchedEffect(versionState.value) {
        // The flag is cleared before the dialog is shown so that later versionState changes do not
        // reopen it. For example, pending true and a state change from UpdateChecking to
        // MustUpdate clear pending and show the dialog. Another UpdateChecking emission leaves
        // both flags unchanged, and the effect keeps waiting.
        if (versionCheckPending.value && versionState.value !is UpdateChecking) {
            setFlag(versionCheckPending, false)
            setFlag(showVersionDialog, true)
        }
    }

    val renewalBannerState = settingsViewModel.renewalBannerState.collectAsState()
    val mealLogCount = settingsViewModel.mealLogCount.collectAsState()
    val dormeToCount = settingsViewModel.dormeToCount.collectAsState()
    // The null argument is the value shown until the session flow first emits, so readers of
    // session must handle null.
    val session = settingsViewModel.auth.userSession.collectAsState(null)
    // The test tag lets UI tests locate this screen, and innerPadding from the Scaffold is
    // forwarded so the content is not drawn under the top bar.
    Scaffold(
        modifier = Modifier.testTag("more_settings"),
        topBar = androidx.compose.runtime.internal.rememberComposableLambda(296325310, true, ScreenLambda(17, onBack)) as Any as @Composable () -> Unit,
    ) { innerPadding ->
        MoreSettingsContent2(
            settingsViewModel,
            onSubscribe,
            renewalBannerState,
            mealLogCount,
            dormeToCount,
            onChangePassword,
            onFeedback,
            onContactSupport,
            context,
            onHelpCenter,
            onReferences,
            onPrivacyPolicy,
            onUserAgreement,
            onMedicalDisclaimer,
            onAbout,
            loginMethod,
            session,
            versionState,
            showVersionDialog,
            versionCheckPending,
            onDeleteAccount,
            showConfirmDialog,
            innerPadding,
        )
    }

    // Dismissing from outside the dialog only lowers the flag; the confirm button gets the view
    // model and the same flag.
    if (showConfirmDialog.value) {
        AlertDialog(
            onDismissRequest = { setFlag(showConfirmDialog, false) },
            confirmButton = {
                (rememberComposableLambda(32198669, true, SettingsButtonContent(settingsViewModel, showConfirmDialog, 0)) as @Composable () -> Unit)()
            },
            dismissButton = TextButtonContent(showConfirmDialog, 12) as Any as @Composable () -> Unit,
            title = MoreSettingsComposableSingletons.lambda5 as @Composable () -> Unit,
            text = MoreSettingsComposableSingletons.lambda6 as @Composable () -> Unit,
        )
    }

    // Each finished restore maps to a localized title and an optional message.
    val restore = restoreState.value
    // Any other restore state yields null and no dialog. The Failed case shows the failure's own
    // message text as given, without localizing it.
    val restoreText = when (restore) {
        is RestoreState.Success -> StringResources.localize("✅ 恢复成功") to
            StringResources.localize("已从服务器同步当前账户的会员权益。")
        is RestoreState.NotFound -> StringResources.localize("未找到有效会员") to
            StringResources.localize("已完成同步，当前账户没有有效会员权益。")
        is RestoreState.Failed -> StringResources.localize("恢复失败") to restore.message
        else -> null
    }
    // The dialog stays up for as long as restoreState is Success, NotFound or Failed; dismissing
    // it calls clearRestoreState on the view model.
    if (restoreText != null) {
        AlertDialog(
            onDismissRequest = { settingsViewModel.clearRestoreState() },
            confirmButton = { (rememberComposableLambda(202603359, true, SettingsButtonContent(settingsViewModel, remember(restore) { mutableStateOf(true) }, 1)) as @Composable () -> Unit)() },
            title = { Text(restoreText.first) },
            text = { Text(restoreText.second) },
        )
    }

    if (showVersionDialog.value) {
        // One shared close lambda serves as the outside-dismiss handler for all four version
        // dialogs.
        val close = { setFlag(showVersionDialog, false) }
        // The smart-cast subject gives each branch typed access: MustUpdate's title fills its
        // placeholder with info.latest, and ProgressIdle shows its message. Only PaidSubscription
        // has a dismiss button besides its confirm button. Any other state draws nothing but
        // leaves showVersionDialog true, so the next matching state shows a dialog immediately.
        when (val versionResult = versionState.value) {
            is Disappear -> AlertDialog(
                onDismissRequest = close,
                confirmButton = TextButtonContent(showVersionDialog, 13) as Any as @Composable () -> Unit,
                title = MoreSettingsComposableSingletons.lambda9 as @Composable () -> Unit,
                text = MoreSettingsComposableSingletons.lambda10 as @Composable () -> Unit,
            )
            is PaidSubscription -> AlertDialog(
                onDismissRequest = close,
                confirmButton = { (rememberComposableLambda(72117414, true, SettingsButtonContent(settingsViewModel, showVersionDialog, 2)) as @Composable () -> Unit)() },
                dismissButton = { (rememberComposableLambda(-1246014748, true, SettingsButtonContent(settingsViewModel, showVersionDialog, 3)) as @Composable () -> Unit)() },
                title = UpdateInfoText(versionResult, 0) as Any as @Composable () -> Unit,
                text = UpdateInfoText(versionResult, 1) as Any as @Composable () -> Unit,
            )
            is MustUpdate -> AlertDialog(
                onDismissRequest = close,
                confirmButton = { (rememberComposableLambda(-494794619, true, SettingsButtonContent(settingsViewModel, showVersionDialog, 4)) as @Composable () -> Unit)() },
                title = { Text(StringResources.localize("需要更新到 v{0}", versionResult.info.latest)) },
                text = MoreSettingsComposableSingletons.lambda14 as @Composable () -> Unit,
            )
            is ProgressIdle -> AlertDialog(
                onDismissRequest = close,
                confirmButton = TextButtonContent(showVersionDialog, 14) as Any as @Composable () -> Unit,
                title = MoreSettingsComposableSingletons.lambda16 as @Composable () -> Unit,
                text = { Text(versionResult.message) },
            )
            else -> Unit
        }
    }
}
