package app.ui.settings

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import app.challenge.MustUpdate
import app.challenge.PaidSubscription
import app.challenge.ProgressIdle
import app.challenge.ProgressLoading
import app.i18n.StringResources
import com.prirozo.app.ui.settings.SettingsViewModel

/**
 * Thin separator between setting groups, with the outline colour at 60% alpha so it stays lighter
 * than the content.
 */
@Composable
fun GroupDivider() {
    HorizontalDivider(
        modifier = Modifier.padding(vertical = 4.dp),
        color = MaterialTheme.colorScheme.outlineVariant.copy(alpha = 0.6f)
    )
}

/**
 * Writing the state's value recomposes every composable that reads it, so all dialog flags are
 * toggled through here.
 */
fun setFlag(mutableState: MutableState<Boolean>, value: Boolean) {
    mutableState.value = value
}

@Composable
fun MoreSettingsScreen(
    onBack: () -> Unit,
    onLoggedOut: () -> Unit,
    onClearCache: () -> Unit,
    onLogout: () -> Unit,
    onPrivacyPolicy: () -> Unit,
    onVersionClick: () -> Unit,
    onLanguageClick: () -> Unit,
    onThemeClick: () -> Unit,
    onRestorePurchase: () -> Unit,
    onSubscribe: () -> Unit,
    onDeleteAccount: () -> Unit,
    onRenewBanner: () -> Unit,
    onRefresh: () -> Unit,
    settingsViewModel: SettingsViewModel = hiltViewModel()
) {
    val uiState = settingsViewModel.state.collectAsState()
    val loginMethod = settingsViewModel.loginMethod.collectAsState()
    val restoreState = settingsViewModel.restoreState.collectAsState()
    val versionState = settingsViewModel.versionState.collectAsState()
    val renewalBannerState = settingsViewModel.renewalBannerState.collectAsState()
    val mealLogCount = settingsViewModel.mealLogCount.collectAsState()
    val dormeToCount = settingsViewModel.dormeToCount.collectAsState()
    val context = LocalContext.current
    // These flags use remember, not rememberSaveable, so they survive recomposition but reset to
    // false when the activity is recreated.
    val showConfirmDialog = remember { mutableStateOf(false) }
    val showRestoreResult = remember { mutableStateOf(false) }
    val showVersionDialog = remember { mutableStateOf(false) }
    val versionCheckPending = remember { mutableStateOf(false) }

    // Leave the screen once the account has been logged out
    LaunchedEffect(uiState.value.loggedOut) {
        // Comparing with == true also covers a null value, which counts as not logged out.
        if (uiState.value.loggedOut == true) {
            onLoggedOut()
        }
    }

    // Show the restore result dialog when a restore attempt has finished
    LaunchedEffect(restoreState.value) {
        // The effect is keyed on the state value, so it runs again only when a different value
        // arrives; the same result twice does not reopen the dialog.
        when (restoreState.value) {
            is SupportStatusSent, is SupportStatusFailed, is SupportStatusSending, is SupportStatusIdle ->
                setFlag(showRestoreResult, true)
            else -> Unit
        }
    }

    // Open the version dialog once a requested version check has produced a result
    LaunchedEffect(versionState.value) {
        // The dialog opens only after the user asked for a check, so background version updates
        // stay silent.
        if (versionCheckPending.value) {
            when (versionState.value) {
                is ProgressLoading, is PaidSubscription, is MustUpdate, is ProgressIdle -> {
                    // Clearing the pending flag first means later state changes after dismissal do
                    // not reopen the dialog.
                    setFlag(versionCheckPending, false)
                    setFlag(showVersionDialog, true)
                }
                else -> Unit
            }
        }
    }

    Scaffold(
        topBar = { MoreSettingsTopBar(onBack) },
        content = { innerPadding ->
            MoreSettingsContent(
                innerPadding,
                settingsViewModel,
                onRefresh,
                renewalBannerState,
                mealLogCount,
                dormeToCount,
                onClearCache,
                onLogout,
                onPrivacyPolicy,
                context,
                onSubscribe,
                onDeleteAccount,
                onLanguageClick,
                onThemeClick,
                onRestorePurchase,
                onRenewBanner,
                loginMethod,
                restoreState,
                versionState,
                showVersionDialog,
                versionCheckPending,
                onVersionClick,
                showConfirmDialog
            )
        }
    )

    if (showConfirmDialog.value) {
        AlertDialog(
            onDismissRequest = { setFlag(showConfirmDialog, false) },
            confirmButton = { ConfirmDialogConfirmButton(settingsViewModel, showConfirmDialog) },
            dismissButton = { ConfirmDialogDismissButton(showConfirmDialog) },
            title = { ConfirmDialogTitle() },
            text = { ConfirmDialogText() }
        )
    }

    if (showRestoreResult.value) {
        // Each known restore state maps to a localized title, and an optional message that is
        // omitted for SupportStatusIdle.
        val (title, message) = when (restoreState.value) {
            is SupportStatusSent -> StringResources.localize("✅ 恢复成功") to
                StringResources.localize("已从服务器同步当前账户的会员权益。")
            is SupportStatusFailed -> StringResources.localize("购买处理中") to
                StringResources.localize("购买正在等待付款完成，会员权益将在验证成功后生效。可稍后恢复购买。")
            is SupportStatusSending -> StringResources.localize("未找到有效会员") to
                StringResources.localize("已完成同步，当前账户没有有效会员权益。")
            is SupportStatusIdle -> StringResources.localize("恢复失败") to null
            else -> "" to ""
        }
        // An empty title from the fallback branch means no dialog is drawn, although
        // showRestoreResult stays true.
        if (title.length > 0) {
            AlertDialog(
                onDismissRequest = { dismissRestoreResult(settingsViewModel, showRestoreResult) },
                confirmButton = { RestoreResultConfirmButton(settingsViewModel, showRestoreResult) },
                title = { Text(title) },
                text = { message?.let { Text(it) } }
            )
        }
    }

    if (showVersionDialog.value) {
        // Copying into a local val lets the is-checks smart-cast it for the title and text
        // lambdas.
        val versionResult = versionState.value
        // A version state matching none of these branches draws nothing while showVersionDialog
        // stays true.
        if (versionResult is ProgressLoading) {
            AlertDialog(
                onDismissRequest = { setFlag(showVersionDialog, false) },
                confirmButton = { LoadingDialogCloseButton(showVersionDialog) },
                title = { LoadingDialogTitle() },
                text = { LoadingDialogText() }
            )
        } else if (versionResult is PaidSubscription) {
            AlertDialog(
                onDismissRequest = { setFlag(showVersionDialog, false) },
                confirmButton = { UpdateConfirmButton(settingsViewModel, showVersionDialog) },
                dismissButton = { UpdateDismissButton(settingsViewModel, showVersionDialog) },
                title = { UpdateDialogTitle(versionResult) },
                text = { UpdateDialogText(versionResult) }
            )
        } else if (versionResult is MustUpdate) {
            AlertDialog(
                onDismissRequest = { setFlag(showVersionDialog, false) },
                confirmButton = { MustUpdateConfirmButton(settingsViewModel, showVersionDialog) },
                title = { MustUpdateTitle(versionResult) },
                text = { MustUpdateText() }
            )
        } else if (versionResult is ProgressIdle) {
            AlertDialog(
                onDismissRequest = { setFlag(showVersionDialog, false) },
                confirmButton = { IdleDialogCloseButton(showVersionDialog) },
                title = { IdleDialogTitle() },
                text = { IdleDialogText(versionResult) }
            )
        }
    }
}
