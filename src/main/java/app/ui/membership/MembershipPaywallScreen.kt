/*
 * Builds the membership paywall in Compose. MembershipPaywallScreen collects the state flows of
 * its two view models and keeps the selected plan, payment channel, consent and confirm-dialog
 * flags in remembered state. From these it shows one of three things: the success screen, the
 * error and renewal dialogs, or the scrolling paywall with a sticky bottom bar. The bar's purchase
 * tap either opens the WeChat auto-renewal confirmation or calls MembershipViewModel.purchase. The
 * other composables here draw the individual sections and widgets: plan groups, FAQ, benefit grid,
 * comparison table, savings card, testimonials and channel chips.
 */
package app.ui.membership

import app.ui.challenge.contentLambda
import kotlinx.coroutines.CoroutineScope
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
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.foundation.background
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import app.data.payment.PapStatusResponse
import app.data.payment.PaymentMethod
import app.data.payment.PurchaseType
import app.data.payment.SubscriptionPlan
import app.i18n.Localizer
import app.i18n.ScreenContentLambda
import app.ui.components.GateLineIcon
import app.ui.components.VectorIcon
import androidx.compose.foundation.layout.size
import com.prirozo.app.data.payment.subscriptionPlans
import com.prirozo.app.ui.membership.AutoRenewalViewModel
import com.prirozo.app.ui.membership.MembershipViewModel
import java.text.DateFormat
import java.time.Instant
import java.util.Date

/**
 * A fixed list read only by faqSection. Each question and answer is a localization key, looked up
 * at draw time, and items appear in list order.
 */
private val paywallFaq = listOf(
    FaqItem("如何关闭自动续费？", "在自动续费管理页关闭，也可在微信支付设置中关闭。"),
    FaqItem("会员到期后记录还在吗？", "取消后数据和记录仍保留。"),
    FaqItem("会员能替代就医吗？", "本服务用于健康管理参考，不替代医生诊断或治疗。"),
)

/** Label of the dialogs' dismiss buttons ([MembershipPaywallButton], [AutoRenewalButton]): the first commit's 知道了 ([MembershipComposables.paywallLambda01]). */
val DialogOkLabel: @Composable RowScope.() -> Unit = contentLambda(MembershipComposables.paywallLambda01)

/**
 * The membership paywall: status, what membership holds, the plans, the pay channel, the
 * auto-renew consent and the FAQ. The purchase runs through [MembershipViewModel.purchase]; its
 * error state (an unavailable channel, a refused order) is shown in a dialog and leaves the user
 * unpaid; a verified purchase shows [MembershipSuccessScreen].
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
    val context = LocalContext.current
    // A safe cast, so the value is null when LocalContext is not an Activity. In that case the
    // direct purchase branch of onPurchase does nothing, because it runs only inside
    // activity?.let.
    val activity = context as? Activity
    // The State object is kept alongside the delegated uiState because PaywallStateSyncJob and
    // SigningActionCallback receive the object itself. They can then read the current value later,
    // not the value captured at this composition.
    val navState = viewModel.uiState.collectAsState()
    val uiState by navState
    val isMember by viewModel.isMember.collectAsState()
    val currentPlanId by viewModel.currentPlanId.collectAsState()
    val expiresAt by viewModel.membershipExpiresAt.collectAsState()
    val avatarId by viewModel.avatarId.collectAsState()
    val billingError by viewModel.billingError.collectAsState()
    val renewalState = autoRenewalViewModel.uiState.collectAsState()
    val renewal by renewalState
    // The state is nullable and starts at the first plan. The next line falls back to the first
    // plan if null is ever stored. Both first() calls throw NoSuchElementException if
    // subscriptionPlans is empty.
    val selectedPlanState = remember { mutableStateOf<SubscriptionPlan?>(subscriptionPlans.first()) }
    val selectedPlan = selectedPlanState.value ?: subscriptionPlans.first()
    // Plain remember, not rememberSaveable, so channel, consent and dialog flags reset to WeChat,
    // unticked and closed whenever this composition is recreated, for example on a configuration
    // change.
    var method by remember { mutableStateOf(PaymentMethod.WECHAT) }
    var consent by remember { mutableStateOf(false) }
    // Held as a state object so that SigningActionCallback and the dialog's own lambdas share one
    // flag.
    val confirmCheckoutState = remember { mutableStateOf(false) }
    var confirmCheckout by confirmCheckoutState
    // Keyed on the view model instance, so refresh runs once when the screen enters composition.
    // It runs again only if a different AutoRenewalViewModel is supplied.
    LaunchedEffect(autoRenewalViewModel) { autoRenewalViewModel.refresh() }

    // A paid purchase or a completed WeChat auto-renewal signing both end on the success screen.
    val purchaseSuccess = remember { mutableStateOf(false) }
    // The effect restarts, cancelling the previous run, whenever uiState or
    // renewal.checkoutComplete changes. The job is given State objects plus the purchaseSuccess
    // flag and runs as a suspend lambda in this effect's scope, so leaving the screen cancels it
    // too.
    LaunchedEffect(uiState, renewal.checkoutComplete) {
        (PaywallStateSyncJob(navState, renewalState, purchaseSuccess, null) as suspend CoroutineScope.() -> Unit)(this)
    }
    val state = uiState
    // Returns early, so while the flag is set no dialog, bottom bar or paywall content is
    // composed.
    if (purchaseSuccess.value) {
        // isLifetimeUnavailable is true only when the state is SuccessState with plan id lifetime.
        // An expiry of zero, a negative expiry or a missing one becomes null. onContinue clears
        // the flag before resetting the view model and calling onPurchaseComplete, so returning
        // here shows the paywall again.
        MembershipSuccessScreen(
            isLifetimeUnavailable = (state as? MembershipViewModel.UiState.SuccessState)?.plan?.id == "lifetime",
            expiresAt = expiresAt?.takeIf { it > 0L }?.let(Instant::ofEpochMilli),
            avatarId = avatarId,
            onContinue = { purchaseSuccess.value = false; viewModel.resetState(); onPurchaseComplete() },
        )
        return
    }
    // Accepts the view model's nested ErrorState or a separate ErrorState type, taking the first
    // non-null message. Any other state shows no error dialog.
    val errorMessage = (state as? MembershipViewModel.UiState.ErrorState)?.message ?: (state as? ErrorState)?.message
    if (errorMessage != null) {
        // Tapping outside the dialog calls resetState. The confirm button is built by
        // MembershipPaywallButton from the same view model.
        AlertDialog(
            onDismissRequest = viewModel::resetState,
            confirmButton = { MembershipPaywallButton(viewModel, 0).invoke(currentComposer, 0) },
            title = MembershipLambdas.lambda4 as @Composable () -> Unit,
            text = { Text(errorMessage) },
        )
    }
    // This dialog is composed independently of the error dialog above, so both can be up at once.
    // Dismissing it calls clearMessage.
    renewal.message?.let { message ->
        AlertDialog(
            onDismissRequest = autoRenewalViewModel::clearMessage,
            confirmButton = { AutoRenewalButton(autoRenewalViewModel, 1).invoke(currentComposer, 0) },
            text = { Text(message) },
        )
    }

    // True only for an auto-renew plan paid through WeChat. For example, the same plan with Alipay
    // gives false, which hides the consent row and sends taps straight to purchase. consent is not
    // cleared when the plan or channel changes, so a tick set under WeChat is still passed as
    // autoRenewalConsent after switching.
    val continuous = selectedPlan.purchaseType == PurchaseType.AUTO_RENEW && method == PaymentMethod.WECHAT
    // A WeChat auto-renewal with the agreement ticked signs it: the signing goes on only once it
    // is confirmed here, through the first commit's SigningActionCallback (unticked, the purchase
    // itself asks for the agreement).
    if (confirmCheckout) {
        // The suppression covers the cast of the nullable selectedPlanState to
        // MutableState<SubscriptionPlan> that SigningActionCallback expects.
        @Suppress("UNCHECKED_CAST")
        autoRenewalCheckoutConfirmationDialog(
            selectedPlan,
            onDismiss = { confirmCheckout = false },
            onConfirm = SigningActionCallback(context, autoRenewalViewModel, confirmCheckoutState, navState, renewalState, selectedPlanState as MutableState<SubscriptionPlan>),
            onCancel = { confirmCheckout = false },
        )
    }
    // The bottom bar disables its button while the state is LoadingState. The selected plan counts
    // as the current tier only for a member whose currentPlanId equals that plan's id. A tap with
    // continuous and consent both true only sets confirmCheckout, so the dialog appears on the
    // next composition and no purchase starts yet.
    Scaffold(
        topBar = {
            CenterAlignedTopAppBar(
                title = MembershipLambdas.lambda2 as @Composable () -> Unit,
                navigationIcon = { IconButton(onClick = onBack, content = MembershipLambdas.lambda10 as @Composable () -> Unit) },
            )
        },
        bottomBar = {
            PaywallStickyBottomCTA(
                plan = selectedPlan,
                method = method,
                title = Localizer.localize("我已阅读并同意自动续费服务协议"),
                consentChecked = consent,
                isLoading = uiState is MembershipViewModel.UiState.LoadingState,
                isCurrentTier = isMember && selectedPlan.id == currentPlanId,
                isContinuousSubscription = continuous,
                contract = renewal.contract,
                onPurchase = { if (continuous && consent) confirmCheckout = true else activity?.let { viewModel.purchase(it, selectedPlan, method, autoRenewalConsent = consent) } },
                onToggleConsent = { consent = !consent },
                onManageAutoRenewal = onManageAutoRenewal,
                modifier = Modifier,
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
            // Called through its Java-visible form, with the Modifier companion, the current
            // composer and changed flags of 0.
            MembershipHeroBadgeKt.MembershipHeroBadge(Modifier.Companion, currentComposer, 0)
            Text(
                text = if (isMember) {
                    // A member with no expiry value sees a dash. Otherwise the epoch-millisecond
                    // value is formatted with the default locale's medium date style.
                    Localizer.localize("会员有效至 {0}", expiresAt?.let { DateFormat.getDateInstance().format(Date(it)) } ?: "—")
                } else {
                    Localizer.localize("当前未开通会员")
                },
                style = MaterialTheme.typography.titleMedium,
                fontWeight = FontWeight.SemiBold,
            )
            // The sections run through the first commit's restart lambda (ScreenContentLambda ids 9-14).
            ScreenContentLambda(0, 11).invoke(currentComposer, 0)
            // The order of these calls alone fixes where each section appears: 11, 14 and 13 above
            // the plans, 12 after them, then the channel chips, then 10 and 9 at the end.
            ScreenContentLambda(0, 14).invoke(currentComposer, 0)
            ScreenContentLambda(0, 13).invoke(currentComposer, 0)
            // Runs in PurchaseType declaration order, one PlanGroup per type. A type with no plans
            // still gets its title and an empty row.
            for (type in PurchaseType.values()) {
                val plans = subscriptionPlans.filter { it.purchaseType == type }
                // Only the auto-renew group gets a subtitle; the blank one makes PlanGroup skip
                // that line. The monthly labels use String.format with the default locale, so 10
                // becomes 10.0 and some locales show a decimal comma. If two plans share an id,
                // associate keeps the last.
                PlanGroup(
                    name = Localizer.localize(if (type == PurchaseType.AUTO_RENEW) "连续订阅" else "单次购买"),
                    subtitle = if (type == PurchaseType.AUTO_RENEW) Localizer.localize(AuthSessionStore.AUTO_RENEWAL_LABEL) else "",
                    plans = plans,
                    selectedPlan = selectedPlan,
                    currentPlanId = currentPlanId,
                    isMember = isMember,
                    // Selection is dropped while a purchase is being submitted.
                    onSelect = StateSetterCallback(state is MembershipViewModel.UiState.LoadingState, selectedPlanState),
                    monthlyLabels = plans.associate { it.id to Localizer.localize("约 ¥{0}/月", "%.1f".format(it.monthlyPriceYuan)) },
                )
            }
            ScreenContentLambda(0, 12).invoke(currentComposer, 0)
            Text(Localizer.localize("支付方式"), style = MaterialTheme.typography.titleSmall)
            Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                // There is one chip per PaymentMethod value. Tapping one sets method, which
                // recomputes continuous and therefore whether the consent row shows.
                for (channel in PaymentMethod.values()) {
                    FilterChip(
                        selected = channel == method,
                        onClick = { method = channel },
                        label = {
                            Text(
                                when (channel) {
                                    PaymentMethod.WECHAT -> Localizer.localize("微信支付")
                                    PaymentMethod.ALIPAY -> Localizer.localize("支付宝")
                                    // Only this chip can show a price: it shows the Play price
                                    // when playPriceFor returns one, and the bare name otherwise.
                                    PaymentMethod.GOOGLE_PLAY -> viewModel.playPriceFor(selectedPlan)
                                        ?.let { "Google Play $it" } ?: "Google Play"
                                },
                            )
                        },
                    )
                }
            }
            // billingError is a delegated property, so it cannot be smart-cast after the null
            // check; orEmpty supplies the non-null String that Text needs. The row shows only
            // while Google Play is the chosen channel.
            if (method == PaymentMethod.GOOGLE_PLAY && billingError != null) {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    Text(billingError.orEmpty(), modifier = Modifier.weight(1f), style = MaterialTheme.typography.bodySmall)
                    TextButton(onClick = viewModel::retryPlayProducts, content = contentLambda(MembershipLambdas.lambda1))
                }
            }
            ScreenContentLambda(0, 10).invoke(currentComposer, 0)
            ScreenContentLambda(0, 9).invoke(currentComposer, 0)
        }
    }
}

/** What membership holds: the service description ([MembershipIntroContent]) on a card. */
/**
 * Asks before a WeChat auto-renewal checkout (RoutedComposableLambda kind 10 restarts it): the
 * auto-renewal note, the renewal amount of [plan], then sign ([onConfirm]) or cancel ([onCancel]).
 */
@Composable
fun autoRenewalCheckoutConfirmationDialog(plan: SubscriptionPlan, onDismiss: () -> Unit, onConfirm: () -> Unit, onCancel: () -> Unit) {
    // The caller wires onDismiss and onCancel to the same flag reset, so tapping outside and
    // pressing cancel behave alike; only the confirm button runs onConfirm. The body puts
    // paywallLambda06 above a renewal notice that carries the plan's priceYuan.
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = { TextButton(onClick = onConfirm, content = contentLambda(MembershipComposables.paywallLambda03)) },
        dismissButton = { TextButton(onClick = onCancel, content = contentLambda(MembershipComposables.paywallLambda04)) },
        title = MembershipComposables.paywallLambda05 as @Composable () -> Unit,
        text = {
            Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
                MembershipComposables.paywallLambda06.invoke(currentComposer, 0)
                RenewalNotice(Localizer.localize("续费金额 ¥{0}。", plan.priceYuan))
            }
        },
    )
}

@Composable
fun ServiceOverviewSection() {
    // Only the card surface is drawn here. Everything inside it comes from
    // MembershipLambdas.lambda11, cast to a no-argument composable.
    Surface(shape = RoundedCornerShape(16.dp), color = MaterialTheme.colorScheme.surfaceContainerLow, content = MembershipLambdas.lambda11 as @Composable () -> Unit)
}

/** The paywall's questions and answers, under the 常见问题 title. */
@Composable
fun faqSection() {
    Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
        (MembershipLambdas.lambda7 as @Composable () -> Unit)()
        // Each item becomes its own tight column (4.dp) under the title. Items are spaced 8.dp
        // apart, so question and answer read as one block.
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

/** The member features, each with its line icon ([GateLineIcon]), two to a row. */
@Composable
fun benefitsIconGrid() {
    val benefits = listOf(
        VectorIcon.Search to "食物查询", VectorIcon.Camera to "拍照识别",
        VectorIcon.Path to "8 周挑战", VectorIcon.Trend to "趋势分析",
        VectorIcon.File to "健康报告", VectorIcon.Head to "肠脑放松训练",
    )
    Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
        // chunked(2) turns the six entries into three rows of two. With an odd count the last row
        // holds one cell, and its weight(1f) stretches it across the full width.
        for (row in benefits.chunked(2)) {
            Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                for ((icon, label) in row) {
                    Surface(Modifier.weight(1f), shape = RoundedCornerShape(12.dp), color = MaterialTheme.colorScheme.surfaceContainerLow) {
                        Row(Modifier.padding(12.dp), verticalAlignment = Alignment.CenterVertically) {
                            GateLineIcon(icon, MaterialTheme.colorScheme.primary, Modifier.size(22.dp))
                            Text(Localizer.localize(label), Modifier.padding(start = 8.dp), style = MaterialTheme.typography.bodyMedium)
                        }
                    }
                }
            }
        }
    }
}

/** Free and member use side by side, feature by feature. */
@Composable
fun comparisonTable() {
    val rows = listOf(
        Triple("饮食与症状记录", "7 天", "不限"),
        Triple("AI 食物查询", "每日限次", "不限次数"),
        Triple("拍照识别", "每日限次", "更高额度"),
        Triple("PDF 健康报告", "—", "✓"),
        Triple("肠脑放松训练", "导入课", "全部课程"),
    )
    Surface(shape = RoundedCornerShape(16.dp), color = MaterialTheme.colorScheme.surfaceContainerLow) {
        Column(Modifier.padding(12.dp), verticalArrangement = Arrangement.spacedBy(6.dp)) {
            // A header row is prepended and laid out like the data rows. Weights of 2:1:1 give the
            // feature column half the width and the free and member columns a quarter each.
            for ((feature, free, member) in listOf(Triple("", "免费", "会员")) + rows) {
                Row {
                    Text(Localizer.localize(feature), Modifier.weight(2f), style = MaterialTheme.typography.bodySmall)
                    Text(Localizer.localize(free), Modifier.weight(1f), style = MaterialTheme.typography.bodySmall, color = MaterialTheme.colorScheme.onSurfaceVariant)
                    Text(Localizer.localize(member), Modifier.weight(1f), style = MaterialTheme.typography.bodySmall, fontWeight = FontWeight.SemiBold, color = MaterialTheme.colorScheme.primary)
                }
            }
        }
    }
}

/** The paywall's accents as the first commit's [MembershipHighlights]: the selected plan's colour and the savings card's gradient. */
@Composable
fun paywallHighlights(): MembershipHighlights = MaterialTheme.colorScheme.let {
    // Color.value is the packed ULong, and toLong keeps the same 64 bits. SavingsCard and
    // PlanGroup turn them back with toULong, so the colours survive the round trip unchanged.
    MembershipHighlights(it.primary.value.toLong(), it.tertiaryContainer.value.toLong(), it.secondaryContainer.value.toLong())
}

/** What the cheapest monthly price saves against the one-time monthly plan, from [subscriptionPlans]. */
@Composable
fun SavingsCard() {
    // minBy throws on an empty plan list. The first call with a predicate throws
    // NoSuchElementException if no plan has the id once_monthly.
    val cheapest = subscriptionPlans.minBy { it.monthlyPriceYuan }
    val single = subscriptionPlans.first { it.id == "once_monthly" }.monthlyPriceYuan
    // toInt truncates toward zero. For example, a cheapest price of 10.0 against 15.0 gives (1 −
    // 0.667) × 100 = 33.3, shown as 33. If once_monthly is itself the cheapest plan, the card
    // shows 0.
    val pct = ((1 - cheapest.monthlyPriceYuan / single) * 100).toInt()
    val highlights = paywallHighlights()
    Surface(shape = RoundedCornerShape(16.dp), color = Color.Transparent) {
        Text(
            Localizer.localize("{0}约 ¥{1}/月，比单次包月节省 {2}%", Localizer.localize(cheapest.name), "%.1f".format(cheapest.monthlyPriceYuan), pct),
            Modifier.fillMaxWidth()
                .background(Brush.horizontalGradient(listOf(Color(highlights.savingsStart.toULong()), Color(highlights.savingsEnd.toULong()))))
                .padding(12.dp),
            style = MaterialTheme.typography.bodyMedium,
        )
    }
}

/** Members' cards, each with its subtype tag ([TestimonialCard]); the first commit holds no words of theirs to quote. */
@Composable
fun testimonialsSection() {
    Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
        // The raw tags are wrapped once, then wrapped again with the localized tag, so the card
        // receives translated text.
        for (testimonial in listOf(Testimonial("果聚糖"), Testimonial("乳糖"))) TestimonialCard(Testimonial(Localizer.localize(testimonial.subtypeTag)))
    }
}

/** One kind of plans (continuous or one-time) as a row of [PlanPickerCard]s; [isMember] marks [currentPlanId]'s card. */
@Composable
fun PlanGroup(
    name: String,
    subtitle: String,
    plans: List<SubscriptionPlan>,
    selectedPlan: SubscriptionPlan,
    currentPlanId: String?,
    isMember: Boolean,
    onSelect: (SubscriptionPlan) -> Unit,
    monthlyLabels: Map<String, String>,
) {
    Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
        Text(name, style = MaterialTheme.typography.titleSmall)
        if (subtitle.isNotBlank()) {
            Text(subtitle, style = MaterialTheme.typography.bodySmall, color = MaterialTheme.colorScheme.onSurfaceVariant)
        }
        Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            for (plan in plans) {
                // Every card gets weight(1f), so plans in a group share the row equally.
                // Highlighting compares plans with ==, that is SubscriptionPlan's equals.
                Surface(
                    onClick = { onSelect(plan) },
                    modifier = Modifier.weight(1f),
                    shape = RoundedCornerShape(16.dp),
                    color = if (plan == selectedPlan) MaterialTheme.colorScheme.primaryContainer else MaterialTheme.colorScheme.surfaceContainerLow,
                ) {
                    // isCurrent needs both membership and a matching id. A plan with no entry in
                    // monthlyLabels gets an empty subtitle rather than null.
                    PlanPickerCard(
                        isCurrent = isMember && plan.id == currentPlanId,
                        plan = plan,
                        selected = plan == selectedPlan,
                        selectedColor = Color(paywallHighlights().selectedPlan.toULong()),
                        subtitle = monthlyLabels[plan.id].orEmpty(),
                        badgeColor = MaterialTheme.colorScheme.tertiary,
                    )
                }
            }
        }
    }
}

/**
 * The paywall's bottom bar: the auto-renew consent ([title]) and the link to manage auto-renewal
 * for a continuous WeChat plan, then the pay button ([PaywallCtaContent]).
 */
@Composable
fun PaywallStickyBottomCTA(
    plan: SubscriptionPlan,
    method: PaymentMethod,
    title: String,
    consentChecked: Boolean,
    isLoading: Boolean,
    isCurrentTier: Boolean,
    isContinuousSubscription: Boolean,
    contract: PapStatusResponse?,
    onPurchase: () -> Unit,
    onToggleConsent: () -> Unit,
    onManageAutoRenewal: () -> Unit,
    modifier: Modifier,
) {
    val accent = MaterialTheme.colorScheme.primary
    Surface(modifier = modifier.fillMaxWidth(), tonalElevation = 3.dp) {
        Column(modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp)) {
            // The consent checkbox and the manage link appear only for a continuous WeChat plan.
            // Other plans show the pay button alone.
            if (isContinuousSubscription) {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    // The new checked value is ignored and the caller's toggle is called, so the
                    // caller's consent flag stays the only source of truth.
                    Checkbox(checked = consentChecked, onCheckedChange = { onToggleConsent() })
                    Text(title, style = MaterialTheme.typography.bodySmall)
                }
                TextButton(onClick = onManageAutoRenewal, content = contentLambda(MembershipLambdas.lambda9))
            }
            // The transparent container lets PaywallCtaContent's gradient show through, and the
            // 999.dp corners make a pill at any height. isLifetimeActive is always passed false
            // from here.
            Button(
                onClick = onPurchase,
                enabled = !isLoading,
                modifier = Modifier.fillMaxWidth().height(52.dp),
                colors = ButtonDefaults.buttonColors(containerColor = Color.Transparent),
                shape = RoundedCornerShape(999.dp),
            ) {
                PaywallCtaContent(
                    useGradient = true,
                    ctaGradientStart = accent,
                    ctaGradientEnd = MaterialTheme.colorScheme.tertiary,
                    isLoading = isLoading,
                    isLifetimeActive = false,
                    isCurrentTier = isCurrentTier,
                    isContinuousSubscription = isContinuousSubscription,
                    currentSubscription = contract,
                    paymentChannel = method,
                    selectedPlan = plan,
                )
            }
        }
    }
}

/** The paywall's hero pill: its text on a tinted surface, filled while selected; RecomposeUpdateLambda restarts it. */
@Composable
fun membershipPaywallHero(selected: Boolean, text: String, onClick: () -> Unit) {
    // selected changes only the surface colour. The click goes straight to onClick with no state
    // kept here.
    Surface(
        onClick = onClick,
        shape = RoundedCornerShape(20.dp),
        color = if (selected) MaterialTheme.colorScheme.primaryContainer else MaterialTheme.colorScheme.surfaceContainerLow,
    ) {
        Text(text, modifier = Modifier.padding(horizontal = 20.dp, vertical = 12.dp), style = MaterialTheme.typography.titleMedium)
    }
}

/** One payment channel's chip, as MultiComposable's restart calls it. */
@Composable
fun PaymentMethodChip(method: PaymentMethod, selected: Boolean, onClick: () -> Unit, modifier: Modifier) {
    // The when has no else branch, so adding a PaymentMethod value stops this line and the
    // screen's chip labels from compiling until a label is given. Unlike the screen's chips,
    // Google Play never shows a price here.
    val label = when (method) {
        PaymentMethod.WECHAT -> Localizer.localize("微信支付")
        PaymentMethod.ALIPAY -> Localizer.localize("支付宝")
        PaymentMethod.GOOGLE_PLAY -> "Google Play"
    }
    FilterChip(selected = selected, onClick = onClick, modifier = modifier, label = { Text(label) })
}
