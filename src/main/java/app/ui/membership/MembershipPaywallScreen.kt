package app.ui.membership

import android.app.Activity
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.outlined.ArrowBack
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CenterAlignedTopAppBar
import androidx.compose.material3.Checkbox
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.FilterChip
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import app.data.payment.PaymentMethod
import app.data.payment.PurchaseType
import app.i18n.Localizer
import com.prirozo.app.data.payment.subscriptionPlans
import com.prirozo.app.ui.membership.AutoRenewalViewModel
import com.prirozo.app.ui.membership.MembershipViewModel
import java.text.DateFormat
import java.util.Date

private val paywallFaq = listOf(
    FaqItem("如何关闭自动续费？", "在自动续费管理页关闭，也可在微信支付设置中关闭。"),
    FaqItem("会员到期后记录还在吗？", "取消后数据和记录仍保留。"),
    FaqItem("会员能替代就医吗？", "本服务用于健康管理参考，不替代医生诊断或治疗。"),
)

/**
 * The membership paywall: status, what membership holds, the plans, the pay channel, the
 * auto-renew consent and the FAQ. The purchase runs through [MembershipViewModel.purchase]; its
 * error state (an unavailable channel, a refused order) is shown in a dialog and leaves the user
 * unpaid.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun MembershipPaywallScreen(
    onBack: () -> Unit,
    onPurchaseComplete: () -> Unit,
    onManageAutoRenewal: () -> Unit,
    viewModel: MembershipViewModel = hiltViewModel(),
    autoRenewalViewModel: AutoRenewalViewModel = hiltViewModel(),
) {
    val activity = LocalContext.current as? Activity
    val uiState by viewModel.uiState.collectAsState()
    val isMember by viewModel.isMember.collectAsState()
    val currentPlanId by viewModel.currentPlanId.collectAsState()
    val expiresAt by viewModel.membershipExpiresAt.collectAsState()
    val billingError by viewModel.billingError.collectAsState()
    val renewal by autoRenewalViewModel.uiState.collectAsState()
    var selectedPlan by remember { mutableStateOf(subscriptionPlans.first()) }
    var method by remember { mutableStateOf(PaymentMethod.WECHAT) }
    var consent by remember { mutableStateOf(false) }
    val accent = MaterialTheme.colorScheme.primary
    val badgeColor = MaterialTheme.colorScheme.tertiary
    LaunchedEffect(autoRenewalViewModel) { autoRenewalViewModel.refresh() }

    when (val state = uiState) {
        is MembershipViewModel.UiState.ErrorState -> AlertDialog(
            onDismissRequest = viewModel::resetState,
            confirmButton = { TextButton(onClick = viewModel::resetState) { Text(Localizer.localize("知道了")) } },
            title = { Text(Localizer.localize("未开通会员")) },
            text = { Text(state.message) },
        )
        is MembershipViewModel.UiState.SuccessState -> AlertDialog(
            onDismissRequest = {},
            confirmButton = {
                TextButton(onClick = { viewModel.resetState(); onPurchaseComplete() }) { ContinueButtonLabel() }
            },
            title = { Text(Localizer.localize("会员已开通")) },
            text = { Text(Localizer.localize(state.plan.name)) },
        )
        else -> Unit
    }

    Scaffold(
        topBar = {
            CenterAlignedTopAppBar(
                title = { Text(Localizer.localize("会员中心")) },
                navigationIcon = {
                    IconButton(onClick = onBack) {
                        Icon(Icons.AutoMirrored.Outlined.ArrowBack, contentDescription = Localizer.localize("返回"))
                    }
                },
            )
        },
    ) { padding ->
        Column(
            modifier = Modifier
                .padding(padding)
                .fillMaxSize()
                .verticalScroll(rememberScrollState())
                .padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp),
        ) {
            Text(
                text = if (isMember) {
                    Localizer.localize("会员有效至 {0}", expiresAt?.let { DateFormat.getDateInstance().format(Date(it)) } ?: "—")
                } else {
                    Localizer.localize("当前未开通会员")
                },
                style = MaterialTheme.typography.titleMedium,
                fontWeight = FontWeight.SemiBold,
            )
            Surface(shape = RoundedCornerShape(16.dp), color = MaterialTheme.colorScheme.surfaceContainerLow) {
                MembershipIntroContent()
            }
            for (type in PurchaseType.values()) {
                Text(
                    Localizer.localize(if (type == PurchaseType.AUTO_RENEW) "连续订阅" else "单次购买"),
                    style = MaterialTheme.typography.titleSmall,
                )
                Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                    for (plan in subscriptionPlans.filter { it.purchaseType == type }) {
                        Surface(
                            onClick = { selectedPlan = plan },
                            modifier = Modifier.weight(1f),
                            shape = RoundedCornerShape(16.dp),
                            color = if (plan == selectedPlan) MaterialTheme.colorScheme.primaryContainer else MaterialTheme.colorScheme.surfaceContainerLow,
                        ) {
                            PlanPickerCard(
                                isCurrent = isMember && plan.id == currentPlanId,
                                plan = plan,
                                selected = plan == selectedPlan,
                                selectedColor = accent,
                                subtitle = Localizer.localize("约 ¥{0}/月", "%.1f".format(plan.monthlyPriceYuan)),
                                badgeColor = badgeColor,
                            )
                        }
                    }
                }
            }
            Text(Localizer.localize("支付方式"), style = MaterialTheme.typography.titleSmall)
            Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                for (channel in PaymentMethod.values()) {
                    FilterChip(
                        selected = channel == method,
                        onClick = { method = channel },
                        label = {
                            Text(
                                when (channel) {
                                    PaymentMethod.WECHAT -> Localizer.localize("微信支付")
                                    PaymentMethod.ALIPAY -> Localizer.localize("支付宝")
                                    PaymentMethod.GOOGLE_PLAY -> viewModel.playPriceFor(selectedPlan)
                                        ?.let { "Google Play $it" } ?: "Google Play"
                                },
                            )
                        },
                    )
                }
            }
            if (method == PaymentMethod.GOOGLE_PLAY && billingError != null) {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    Text(billingError.orEmpty(), modifier = Modifier.weight(1f), style = MaterialTheme.typography.bodySmall)
                    TextButton(onClick = viewModel::retryPlayProducts) { Text(Localizer.localize("重试")) }
                }
            }
            val continuous = selectedPlan.purchaseType == PurchaseType.AUTO_RENEW
            if (continuous && method == PaymentMethod.WECHAT) {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    Checkbox(checked = consent, onCheckedChange = { consent = it })
                    Text(Localizer.localize("我已阅读并同意自动续费服务协议"), style = MaterialTheme.typography.bodySmall)
                }
                TextButton(onClick = onManageAutoRenewal) { ManageRenewalButtonContent() }
            }
            Button(
                onClick = { activity?.let { viewModel.purchase(it, selectedPlan, method, autoRenewalConsent = consent) } },
                enabled = uiState !is MembershipViewModel.UiState.LoadingState,
                modifier = Modifier.fillMaxWidth().height(52.dp),
                colors = ButtonDefaults.buttonColors(containerColor = Color.Transparent),
                shape = RoundedCornerShape(999.dp),
            ) {
                PaywallCtaContent(
                    useGradient = true,
                    ctaGradientStart = accent,
                    ctaGradientEnd = badgeColor,
                    isLoading = uiState is MembershipViewModel.UiState.LoadingState,
                    isLifetimeActive = false,
                    isCurrentTier = isMember && selectedPlan.id == currentPlanId,
                    isContinuousSubscription = continuous && method == PaymentMethod.WECHAT,
                    currentSubscription = renewal.contract,
                    paymentChannel = method,
                    selectedPlan = selectedPlan,
                )
            }
            Text(Localizer.localize("常见问题"), style = MaterialTheme.typography.titleSmall)
            for (item in paywallFaq) {
                Column(verticalArrangement = Arrangement.spacedBy(4.dp)) {
                    Text(Localizer.localize(item.question), fontWeight = FontWeight.SemiBold)
                    Text(
                        Localizer.localize(item.answer),
                        style = MaterialTheme.typography.bodySmall,
                        color = MaterialTheme.colorScheme.onSurfaceVariant,
                    )
                }
            }
        }
    }
}
