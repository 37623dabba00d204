/*
 * Renders the auto-renewal management screen, a standalone agreement notice dialog and the
 * contract status card, all fed from the uiState flow of AutoRenewalViewModel. The screen collects
 * uiState, derives labels and button enablement from the contract's status string and available
 * flag, and sends user actions (signing, terminating, binding the cipher, cancelling) back to the
 * model. A local agreementDialog flag puts a confirmation step in front of signing: the main
 * button only opens a dialog, and beginSigning runs from that dialog's confirm button. The layout
 * splits on uiState.isDesktop, and the two branches offer different actions.
 */
@file:JvmName("AutoRenewalScreens")

package app.ui.membership

import android.app.Activity

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.outlined.ArrowBack
import androidx.compose.material.icons.outlined.Security
import androidx.compose.material.icons.outlined.WorkspacePremium
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.CenterAlignedTopAppBar
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.hilt.navigation.compose.hiltViewModel
import com.prirozo.app.ui.membership.AutoRenewalViewModel
import app.data.payment.PapStatusResponse
import app.i18n.Localizer
import app.ui.challenge.contentLambda

/**
 * Both the confirm button and dismissal call onDismiss, so this dialog has no separate accept
 * path. Its body is a fixed notice passed through Localizer.
 */
@Composable
fun AutoRenewalAgreementDialog(onDismiss: () -> Unit) {
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = {
            Button(onClick = onDismiss, content = contentLambda(MembershipComposables.paywallLambda23))
        },
        icon = MembershipComposables.securityIcon as @Composable () -> Unit,
        title = MembershipComposables.paywallLambda22 as @Composable () -> Unit,
        text = { Text(Localizer.localize("微信签约将消耗 1~2 元以完成账户风控校验")) }
    )
}

/**
 * The model defaults to hiltViewModel(), so a caller can supply its own instance. agreementDialog
 * lives in remember, so it survives recomposition but is not saved across configuration changes
 * the way rememberSaveable would be.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun AutoRenewalManagementScreen(
    onBack: () -> Unit,
    onNavigateMembership: () -> Unit,
    model: AutoRenewalViewModel = hiltViewModel()
) {
    val context = LocalContext.current
    val uiState by model.uiState.collectAsState()
    val lifecycleOwner = LocalLifecycleOwner.current
    var agreementDialog by remember { mutableStateOf(false) }

    // The effect is keyed on lifecycleOwner. It is rebuilt when the owner changes, and the
    // returned DisposableEffectResult is disposed then or when the screen leaves composition.
    DisposableEffect(lifecycleOwner) { app.challenge.UiLambda(lifecycleOwner, model, 15)(this) as DisposableEffectResult }
    // The dialog stays up for as long as uiState.message is non-null. Both dismissal and the
    // button route only to clearMessage.
    uiState.message?.let { message ->
        AlertDialog(
            onDismissRequest = model::clearMessage,
            confirmButton = { TextButton(onClick = model::clearMessage, content = contentLambda(MembershipComposables.paywallLambda01)) },
            title = MembershipComposables.paywallLambda02 as @Composable () -> Unit,
            text = { Text(message) }
        )
    }
    if (agreementDialog) {
        AlertDialog(
            onDismissRequest = { agreementDialog = false },
            confirmButton = {
                TextButton(onClick = { agreementDialog = false; (context as? Activity)?.let { model.beginSigning(it, "monthly") {} } }, content = contentLambda(MembershipComposables.paywallLambda03))
            },
            dismissButton = { TextButton(onClick = { agreementDialog = false }, content = contentLambda(MembershipComposables.paywallLambda04)) },
            title = MembershipComposables.paywallLambda05 as @Composable () -> Unit,
            text = MembershipComposables.paywallLambda06 as @Composable () -> Unit
        )
    }

    Scaffold(
        topBar = {
            CenterAlignedTopAppBar(
                title = MembershipComposables.paywallLambda07 as @Composable () -> Unit,
                navigationIcon = { IconButton(onClick = onBack, content = MembershipComposables.backIcon as @Composable () -> Unit) }
            )
        }
    ) { padding ->
        Column(
            modifier = Modifier
                .padding(padding)
                .fillMaxSize()
                .verticalScroll(rememberScrollState())
                .padding(horizontal = 18.dp, vertical = 18.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp)
        ) {
            // Shown in both layouts, so loading and contract state are visible whether or not
            // isDesktop is set.
            CurrentContractCard(contract = uiState.contract, isLoading = uiState.isLoading)
            if (!uiState.isDesktop) {
                PlanCard(title = "连续包月", price = AuthSessionStore.AUTO_RENEWAL_PRICE,
                    description = AuthSessionStore.AUTO_RENEWAL_LABEL, isSelected = true,
                    badge = if (uiState.contract?.status == "active") "当前方案" else "连续自动续费", onClick = {})
                val status = uiState.contract
                // Branch order matters. Status checks come before the available flag, so a
                // "pending" contract with available == false still shows the pending text. For a
                // null contract, status?.available is null, not false, so the case falls through
                // to the status == null branch.
                val label = when {
                    status?.status == "active" -> Localizer.localize("微信连续包月有效，到期自动续费")
                    status?.status == "pending" -> Localizer.localize("连续包月等待微信确认签约")
                    status?.status == "canceled" -> Localizer.localize("连续包月已关闭")
                    status?.available == false -> Localizer.localize("微信连续包月服务未配置")
                    status == null -> Localizer.localize("暂时无法获取签约状态")
                    else -> Localizer.localize("开通后可到期自动续费，关闭后保留当前到期时间")
                }
                Text(text = label, style = MaterialTheme.typography.bodySmall,
                    color = MaterialTheme.colorScheme.onSurfaceVariant)
                // A null contract passes every status check here, so the button stays enabled once
                // loading ends. Example: isLoading false, isSubmitting false, contract null gives
                // enabled = true. Canceled or active contracts disable it.
                Button(
                    onClick = { agreementDialog = true },
                    enabled = !uiState.isSubmitting && !uiState.isLoading && status?.available != false &&
                        status?.status != "canceled" && status?.status != "active",
                    shape = RoundedCornerShape(16.dp), modifier = Modifier.fillMaxWidth()
                ) {
                    // While submitting, UiMessageBar(18.dp, Urgency.NORMAL) takes the place of the
                    // button label.
                    if (uiState.isSubmitting) UiMessageBar(18.dp, Urgency.NORMAL)
                    else Text(Localizer.localize("自动续费"))
                }
                // The `in` test on a null status is false, so cancelling is disabled when there is
                // no contract. It is enabled only for "active" or "pending".
                val canCancel = status?.status in listOf("active", "pending")
                TextButton(onClick = model::terminate, enabled = !uiState.isSubmitting && canCancel,
                    modifier = Modifier.fillMaxWidth(), content = contentLambda(MembershipComposables.paywallLambda18))
            } else {
                // The label follows wechatCipherBound, but the tap calls openWechatCipher either
                // way.
                TextButton(onClick = { model.openWechatCipher(context) }, modifier = Modifier.fillMaxWidth()) {
                    Text(if (uiState.wechatCipherBound) Localizer.localize("已绑定口令") else Localizer.localize("绑定口令"))
                }
                PlanCard(title = "连续包月", price = AuthSessionStore.AUTO_RENEWAL_PRICE,
                    description = AuthSessionStore.AUTO_RENEWAL_LABEL, isSelected = true,
                    badge = if (uiState.contract?.status == "active") "当前方案" else "连续自动续费", onClick = {})
                // suppressNextResumeRefresh is called before onNavigateMembership, so the model is
                // flagged before this screen is left.
                Button(onClick = { model.suppressNextResumeRefresh(); onNavigateMembership() },
                    shape = RoundedCornerShape(16.dp), modifier = Modifier.fillMaxWidth(), content = contentLambda(MembershipComposables.paywallLambda20))
                // Unlike the non-desktop cancel button, this one is gated only by isSubmitting and
                // does not look at the contract status.
                TextButton(onClick = { model.confirmCancelWechatSubscription(context) }, enabled = !uiState.isSubmitting,
                    modifier = Modifier.fillMaxWidth(), content = contentLambda(MembershipComposables.paywallLambda18))
            }
        }
    }
}

/**
 * The title comes from the first matching branch, and isLoading outranks everything else. paid and
 * pending are computed without regard to isLoading. Example: a loading screen with an active
 * contract shows the loading title above the paid footnote.
 */
@Composable
fun CurrentContractCard(contract: PapStatusResponse?, isLoading: Boolean) {
    val paid = contract?.status == "active"
    val pending = contract?.status == "pending"
    val title = when {
        isLoading -> Localizer.localize("正在查询签约状态…")
        // When planName is null, a localized generic subscription name fills the {0} slot.
        paid -> Localizer.localize("已签约 · {0}", contract?.planName ?: Localizer.localize("连续订阅"))
        pending -> Localizer.localize("等待微信确认签约")
        contract?.available == false -> Localizer.localize("当前状态 · 服务未配置")
        contract == null -> Localizer.localize("暂时无法获取签约状态")
        else -> Localizer.localize("当前状态 · 未签约")
    }
    Surface(modifier = Modifier.fillMaxWidth(), shape = RoundedCornerShape(24.dp), color = MaterialTheme.colorScheme.surfaceContainerLow) {
        Row(modifier = Modifier.padding(18.dp), horizontalArrangement = Arrangement.spacedBy(12.dp), verticalAlignment = Alignment.CenterVertically) {
            Surface(modifier = Modifier.size(44.dp), shape = CircleShape, color = MaterialTheme.colorScheme.primaryContainer) {
                Box(contentAlignment = Alignment.Center) { Icon(Icons.Outlined.WorkspacePremium, contentDescription = null, tint = MaterialTheme.colorScheme.onPrimaryContainer) }
            }
            // weight(1f) gives the text column the row width left over after the 44.dp icon circle
            // and the 12.dp spacing.
            Column(modifier = Modifier.weight(1f), verticalArrangement = Arrangement.spacedBy(4.dp)) {
                Text(Localizer.localize("自动续费状态"), style = MaterialTheme.typography.titleMedium, fontWeight = FontWeight.SemiBold)
                Text(title, style = MaterialTheme.typography.bodyMedium, color = MaterialTheme.colorScheme.onSurfaceVariant)
                // At most one footnote is shown, for paid or pending. Every other state shows only
                // the title line.
                if (paid) Text(Localizer.localize("已付费会员权益保留至本期到期。"), style = MaterialTheme.typography.bodySmall, color = MaterialTheme.colorScheme.onSurfaceVariant)
                else if (pending) Text(Localizer.localize("请在微信完成确认，返回后本页会自动刷新。"), style = MaterialTheme.typography.bodySmall, color = MaterialTheme.colorScheme.onSurfaceVariant)
            }
        }
    }
}
