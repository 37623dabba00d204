/*
 * Wraps Google Play Billing: it loads product details into a StateFlow, picks one purchasable base
 * quote per product, launches the billing flow, and sends each purchase token to the server for
 * verification. Play's purchase callbacks go through purchasesUpdatedListener, which hands the
 * session held in session to PurchaseVerificationContinuation. Outcomes reach observers through
 * purchaseEventFlow, and only while the stored session still equals the one that started the work.
 * purchase holds purchaseGate for its whole run, so its checks and the flow launch happen one
 * caller at a time. Membership is read from AuthRepository and MembershipRepository and written
 * only after server verification, under the session guard.
 */
package com.prirozo.app.data.billing

import android.app.Activity
import android.content.Context
import auth.UserSession
import app.billing.PlayPlanCatalog
import billing.PlayProductIds
import app.billing.PlayQuote
import app.billing.PurchaseInfo
import app.billing.PurchaseOutcome
import app.billing.PurchaseState
import app.billing.PurchaseVerificationContinuation
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.PendingPurchasesParams
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryPurchasesParams
import com.android.billingclient.api.queryProductDetails
import com.android.billingclient.api.queryPurchasesAsync
import com.prirozo.app.data.remote.ApiService
import com.prirozo.app.data.remote.PlayContextResponse
import com.prirozo.app.data.remote.PlayVerifyRequest
import com.prirozo.app.data.repository.AuthRepository
import com.prirozo.app.data.repository.MembershipRepository
import dagger.hilt.android.qualifiers.ApplicationContext
import i18n.localize
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.CoroutineScope as Scope
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import retrofit2.HttpException
import java.io.IOException
import javax.inject.Inject
import javax.inject.Singleton

/**
 * One instance per app, so the flows, the purchase gate and the session field are shared by every
 * caller.
 */
@Singleton
// 遵循 Play Billing 集成流程：查询 ProductDetails、本地校验、BillingFlow、上传 purchaseToken 到服务端验证。
class BillingRepository @Inject constructor(
    @ApplicationContext internal val context: Context,
    private val api: ApiService,
    internal val auth: AuthRepository,
    private val membership: MembershipRepository,
) {
    /**
     * The SupervisorJob keeps one failed verification launch from cancelling the other children of
     * this scope; IO suits the network calls the launches make.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    /**
     * Held by purchase from the context fetch through launchBillingFlow, so two purchase calls
     * cannot interleave their ownership checks and launches.
     */
    internal val purchaseGate = Mutex()
    /**
     * With a buffer of 16, emit does not suspend while fewer than 16 events are waiting on slow
     * collectors; with replay 0, an event emitted when nobody is collecting is lost.
     */
    private val purchaseEvents = MutableSharedFlow<PurchaseOutcome>(extraBufferCapacity = 16)
    val purchaseEventFlow: SharedFlow<PurchaseOutcome> = purchaseEvents.asSharedFlow()

    /**
     * Holds the in-app details followed by the subscription details from the latest
     * refreshCatalog; findQuote and purchase both look products up here by id.
     */
    private val productDetailsState = MutableStateFlow<List<ProductDetails>>(emptyList())
    val productDetailsFlow: StateFlow<List<ProductDetails>> = productDetailsState.asStateFlow()

    /**
     * Null means the last catalog load found a valid quote for every configured id; refreshCatalog
     * and connect write it.
     */
    private val errorState = MutableStateFlow<String?>(null)
    val error: StateFlow<String?> = errorState.asStateFlow()

    val billingAvailableFlow: StateFlow<Boolean> = MutableStateFlow(false).asStateFlow()

    /** Membership comes only from the server: the account and its stored membership status. */
    val state: Flow<BillingState> = combine(
        auth.userId, auth.accountEmail, membership.isMemberFlow, membership.planIdFlow, membership.currentExpiryMsFlow,
    ) { userId, email, active, planId, expiresAt ->
        BillingState(userId, planId, email, expiresAt, active, false, System.currentTimeMillis())
    }

    // 发起购买流程时的会话，购买流程失败后清空
    @Volatile
    var session: UserSession? = null

    /**
     * Each Play callback starts a coroutine in scope and passes the session as it reads at that
     * moment, so it must be set before the billing flow is launched.
     */
    internal val purchasesUpdatedListener = PurchasesUpdatedListener { result, purchases ->
        scope.launch { PurchaseVerificationContinuation(session, this@BillingRepository, result, purchases).verify() }
    }

    /**
     * Built on first use; pending purchases are enabled for one-time products so Play can deliver
     * purchases that are still awaiting payment.
     */
    private val billingClient: BillingClient by lazy {
        BillingClient.newBuilder(context)
            .setListener(purchasesUpdatedListener)
            .enablePendingPurchases(PendingPurchasesParams.newBuilder().enableOneTimeProducts().build())
            .build()
    }

    internal suspend fun publishIfSameSession(
        session: UserSession,
        outcome: PurchaseOutcome,
    ) {
        // A sign-out or account switch during a purchase changes the stored session, and the
        // outcome is then dropped instead of reaching the new account's screen.
        if (auth.getStoredSession() == session) purchaseEvents.emit(outcome)
    }

    private suspend fun ensureConnected() {
        throw IllegalStateException("Google Play 购买暂未开放。".localize())
    }

    // 统一 Billing 应答检查：非 OK 直接以可本地化文案的异常抛出，由各入口转成失败提示
    private fun checkResult(result: BillingResult) {
        // Every non-OK code, including a user cancel, becomes the same message; purchase checks
        // for USER_CANCELED itself before it falls back to this check.
        if (result.responseCode != BillingClient.BillingResponseCode.OK) {
            throw IllegalStateException("Google Play 暂时不可用，请稍后重试或恢复购买。".localize())
        }
    }

    private suspend fun queryProductDetails(
        productIds: List<String>,
        @BillingClient.ProductType productType: String,
    ): List<ProductDetails> {
        // Every product in one query shares a single type, so subscriptions and one-time products
        // have to be queried separately.
        val params = QueryProductDetailsParams.newBuilder()
            .setProductList(
                productIds.map {
                    QueryProductDetailsParams.Product.newBuilder()
                        .setProductId(it)
                        .setProductType(productType)
                        .build()
                },
            )
            .build()
        val result = billingClient.queryProductDetails(params)
        checkResult(result.billingResult)
        // A null list counts as empty; a failed response has already thrown in checkResult.
        return result.productDetailsList ?: emptyList()
    }

    private suspend fun queryPurchases(
        @BillingClient.ProductType productType: String,
    ): List<Purchase> {
        val params = QueryPurchasesParams.newBuilder().setProductType(productType).build()
        val result = billingClient.queryPurchasesAsync(params)
        checkResult(result.billingResult)
        return result.purchasesList
    }

    /**
     * Replaces the whole details list, then sets the error if any configured id lacks a valid
     * quote. For example, if one of three ids has only an offer on the wrong base plan, the error
     * is set even though the other two stay purchasable.
     */
    suspend fun refreshCatalog() {
        ensureConnected()
        val subscriptions = queryProductDetails(PlayProductIds.subscriptionIds, BillingClient.ProductType.SUBS)
        val inApp = queryProductDetails(PlayProductIds.inAppIds, BillingClient.ProductType.INAPP)
        // Lookups use singleOrNull by productId, so an id returned in both lists resolves to no
        // details at all.
        productDetailsState.value = inApp + subscriptions
        errorState.value = if (PlayProductIds.allIds.any { findQuote(it) == null }) {
            "部分 Google Play 套餐暂不可购买，请稍后重试。".localize()
        } else {
            null
        }
    }

    /** Connects and loads the Play catalog; a refusal or failure is published through [error]. */
    suspend fun connect() {
        try {
            refreshCatalog()
        } catch (e: Exception) {
            // Cancellation is rethrown so the caller's cancellation still propagates instead of
            // being turned into error text.
            if (e is kotlinx.coroutines.CancellationException) throw e
            errorState.value = errorMessage(e)
        }
    }

    /**
     * Returns the first quote that passes the filter below, or null when the product is missing,
     * duplicated, of the wrong type or has no qualifying offer.
     */
    fun findQuote(productId: String): PlayQuote? {
        val details = productDetailsState.value.singleOrNull { it.productId == productId } ?: return null
        // An id with no catalog plan compares the Play type against null and is refused here.
        if (details.productType != PlayPlanCatalog.findPlanByProductId(productId)?.productType) return null
        // Only the first pricing phase of each subscription offer is read, so an offer that opens
        // with a free phase yields a zero price and fails the priceMicros check below.
        val quotes = if (productId in PlayProductIds.subscriptionIds) {
            details.subscriptionOfferDetails.orEmpty().mapNotNull { offer ->
                val phase = offer.pricingPhases.pricingPhaseList.firstOrNull() ?: return@mapNotNull null
                PlayQuote(
                    offer.offerToken,
                    phase.formattedPrice,
                    phase.priceCurrencyCode,
                    phase.priceAmountMicros,
                    offer.basePlanId,
                    offer.offerId,
                    phase.billingPeriod,
                    phase.recurrenceMode == ProductDetails.RecurrenceMode.INFINITE_RECURRING,
                    rental = false,
                )
            }
        } else {
            // One-time offers without a usable token are dropped, because the billing flow needs a
            // token to select the offer.
            details.oneTimePurchaseOfferDetailsList.orEmpty().mapNotNull { offer ->
                val offerToken = offer.offerToken?.takeUnless { it.isBlank() } ?: return@mapNotNull null
                PlayQuote(
                    offerToken,
                    offer.formattedPrice,
                    offer.priceCurrencyCode,
                    offer.priceAmountMicros,
                    null,
                    offer.offerId,
                    null,
                    false,
                    rental = offer.rentalDetails != null,
                )
            }
        }
        val plan = PlayPlanCatalog.findPlanByProductId(productId) ?: return null
        // 只取价格完整、无优惠、非租赁的基础报价；订阅还须与方案的基础方案和计费周期一致且为无限续订
        return quotes.firstOrNull { quote ->
            quote.offerToken.isNotBlank() &&
                quote.formattedPrice.isNotBlank() &&
                quote.currency.isNotBlank() &&
                quote.priceMicros > 0L &&
                quote.offerId.isNullOrBlank() &&
                !quote.rental &&
                if (plan.productType == BillingClient.ProductType.SUBS) {
                    // A subscription quote must belong to the plan's base plan, bill over the
                    // plan's period and renew indefinitely; a priced offer on another base plan is
                    // still refused.
                    quote.basePlanId == plan.basePlanId &&
                        quote.billingPeriod == plan.billingPeriod &&
                        quote.recurring
                } else {
                    // One-time quotes are built with recurring false, so this branch only refuses
                    // a recurring quote when the catalog lists the plan as one-time.
                    !quote.recurring
                }
        }
    }

    /**
     * The session is captured before the lock and then compared again at every network step, so
     * the whole flow belongs to one account.
     */
    suspend fun purchase(activity: Activity, productId: String) {
        val session = requireSession()
        purchaseGate.withLock {
            // The server contract and account id are checked before Play is queried; the call
            // throws if the account changed while it ran.
            val context = fetchPlayContext(session)
            ensureConnected()
            refreshCatalog()
            val details = productDetailsState.value.singleOrNull { it.productId == productId }
                ?: throw IllegalStateException(
                    "此 Google Play 套餐暂不可购买，请稍后重试。".localize(),
                )
            // Details supply the ProductDetailsParams, and the quote supplies the offer token that
            // selects the base offer.
            val quote = findQuote(productId) ?: throw IllegalStateException(
                "此 Google Play 套餐暂不可购买，请稍后重试。".localize(),
            )
            // The builder stays open so that subscription update params can be added before it is
            // built at launch.
            val flowParams = BillingFlowParams.newBuilder()
                .setObfuscatedAccountId(context.obfuscatedAccountId!!)
                .setProductDetailsParamsList(
                    listOf(
                        BillingFlowParams.ProductDetailsParams.newBuilder()
                            .setProductDetails(details)
                            .setOfferToken(quote.offerToken)
                            .build(),
                    ),
                )
            if (productId in PlayProductIds.inAppIds) {
                // Only this product's one-time purchases count; one that is still pending stops
                // the purchase, so payment cannot be taken twice.
                val owned = queryPurchases(BillingClient.ProductType.INAPP).filter { productId in it.products }
                if (owned.any { it.purchaseState == Purchase.PurchaseState.PENDING }) {
                    throw IllegalStateException("购买正在等待付款完成，请勿重复购买。".localize())
                }
                // 先把已有的一次性购买送服务端验证，再确认是否仍持有
                for (purchase in owned) {
                    verifyPurchase(session, purchase, context)
                }
                // Queried again after verification: if Play still holds the product, buying it
                // again is refused and the user is pointed to restore.
                if (queryPurchases(BillingClient.ProductType.INAPP).any { productId in it.products }) {
                    throw IllegalStateException(
                        "此套餐已购买，请恢复购买或在 Google Play 管理订阅。".localize(),
                    )
                }
            }
            if (productId in PlayProductIds.subscriptionIds) {
                val subscriptions = queryPurchases(BillingClient.ProductType.SUBS)
                // A pending purchase of any subscription blocks a new one, not only a pending
                // purchase of this product.
                if (subscriptions.any { it.purchaseState == Purchase.PurchaseState.PENDING }) {
                    throw IllegalStateException("购买正在等待付款完成，请勿重复购买。".localize())
                }
                val active = subscriptions.filter { it.purchaseState == Purchase.PurchaseState.PURCHASED }
                if (active.any { productId in it.products }) {
                    throw IllegalStateException(
                        "此套餐已购买，请恢复购买或在 Google Play 管理订阅。".localize(),
                    )
                }
                // Owning this product ends the purchase above; owning two or more active
                // subscriptions ends it here, because the replacement below can name only one old
                // token.
                if (active.size > 1) {
                    throw IllegalStateException(
                        "请先在 Google Play 管理现有订阅，再选择新套餐。".localize(),
                    )
                }
                val current = active.firstOrNull()
                if (current != null) {
                    // 升降级前必须确认现有订阅已由服务端验证
                    check(verifyPurchase(session, current, context).state == PurchaseState.VERIFIED)
                    // With exactly one other active subscription, the new purchase replaces it by
                    // its token, taking effect at once with the unused time credited toward the
                    // new plan.
                    flowParams.setSubscriptionUpdateParams(
                        BillingFlowParams.SubscriptionUpdateParams.newBuilder()
                            .setOldPurchaseToken(current.purchaseToken)
                            .setSubscriptionReplacementMode(
                                BillingFlowParams.SubscriptionUpdateParams.ReplacementMode.WITH_TIME_PRORATION,
                            )
                            .build(),
                    )
                }
            }
            // Verification calls may have taken time, so the account is checked once more just
            // before Play is shown.
            if (auth.getStoredSession() != session) {
                throw IllegalStateException("账号已变更，请重新登录后重试。".localize())
            }
            // Set before the launch so that purchasesUpdatedListener finds this session when Play
            // reports the result.
            this.session = session
            // launchBillingFlow has to run on the main thread; immediate skips the redispatch when
            // the caller is already there.
            val result = withContext(Dispatchers.Main.immediate) {
                billingClient.launchBillingFlow(activity, flowParams.build())
            }
            // On OK the result arrives later through the listener; otherwise the session is
            // cleared, and a cancel becomes a Canceled event while any other code throws the
            // generic message.
            if (result.responseCode != BillingClient.BillingResponseCode.OK) {
                this.session = null
                if (result.responseCode == BillingClient.BillingResponseCode.USER_CANCELED) {
                    publishIfSameSession(session, PurchaseOutcome.Canceled)
                } else {
                    checkResult(result)
                }
            }
        }
    }

    /** Restores the purchases Play still holds for the signed-in account; failures leave the status as the server has it. */
    fun restore(scope: Scope) {
        // Runs in the caller's scope, and every failure is discarded, so membership stays as the
        // server last reported it.
        scope.launch { runCatching { refreshMembership() } }
    }

    /** Sends every purchase Play holds to the server for verification. */
    suspend fun refreshMembership() {
        // Subscriptions are verified before one-time purchases, and the first purchase that throws
        // stops the rest.
        val session = requireSession()
        val context = fetchPlayContext(session)
        ensureConnected()
        for (type in listOf(BillingClient.ProductType.SUBS, BillingClient.ProductType.INAPP)) {
            queryPurchases(type).forEach { verifyPurchase(session, it, context) }
        }
    }

    /**
     * Maps failures to user text, for example HTTP 409 to the other-account message and 400 or 422
     * to the not-yet-verified one; other exceptions fall back to their own message, which for the
     * ones thrown in this class is already localized.
     */
    fun errorMessage(error: Exception): String = when (error) {
        is HttpException -> when (error.code()) {
            409 -> "此购买属于其他应用账号，请使用原账号恢复。".localize()
            400, 422 -> "购买尚未验证成功，请稍后恢复购买重试。".localize()
            else -> "会员验证暂时失败，权益尚未确认，请稍后恢复购买重试。".localize()
        }
        // 网络异常与超时：权益尚未确认，统一为可操作的稍后重试文案
        is IOException, is TimeoutCancellationException ->
            "会员验证暂时失败，权益尚未确认，请稍后恢复购买重试。".localize()
        else -> error.message ?: "会员验证暂时失败，权益尚未确认，请稍后恢复购买重试。".localize()
    }

    // ── 方案目录契约 ────────────────

    internal suspend fun fetchPlayContext(session: UserSession): PlayContextResponse {
        // The request is authorized with the session's access token; the stored session is checked
        // right after, since it may change while the call is in flight.
        val context = api.playContext("Bearer ${session.accessToken}")
        if (auth.getStoredSession() != session) {
            throw IllegalStateException("账号已变更，请重新登录后重试。".localize())
        }
        val accountId = context.obfuscatedAccountId
        val plans = PlayPlanCatalog.plans
        // The contract requires the ready flag, a non-blank account id of at most 64 characters,
        // and a server catalog the same size as the local plans, with each local plan matched
        // exactly once on id, plan id, type and consumable. With three plans and three server
        // entries where one plan appears twice, that plan counts 2 and the contract fails.
        val contractHealthy = context.ready &&
            !accountId.isNullOrBlank() &&
            accountId.length <= 64 &&
            context.catalog.size == plans.size &&
            plans.all { plan ->
                context.catalog.count {
                    it.productId == plan.productId &&
                        it.planId == plan.planId &&
                        it.productType == plan.productType &&
                        it.consumable == plan.consumable
                } == 1
            }
        if (!contractHealthy) {
            throw IllegalStateException("Google Play 购买服务暂未就绪，请稍后重试。".localize())
        }
        return context
    }

    /**
     * Any purchase or restore without a stored session stops here with a sign-in message.
     */
    private suspend fun requireSession(): UserSession =
        auth.getStoredSession() ?: throw IllegalStateException(
            "请先登录应用账号，再购买或恢复会员。".localize(),
        )

    // ── 服务端 Play 验证 ──────────────────
    //
    // 收据身份 = purchaseToken + productId；purchaseState 仅 PURCHASED / PENDING 才进入验证，
    // 其余一律拒绝权益。

    internal suspend fun verifyPurchase(
        session: UserSession,
        purchase: Purchase,
        context: PlayContextResponse,
    ): PurchaseInfo {
        // 登出或切号竞态：session 快照已无效
        if (session != auth.getStoredSession()) {
            throw IllegalStateException("账号已变更，请重新登录后重试。".localize())
        }
        val products = purchase.products
        // Every product on the purchase must map to a catalog plan; an empty product list is
        // refused as well.
        if (products.isEmpty() || products.any { PlayPlanCatalog.findPlanByProductId(it) == null }) {
            throw IllegalStateException("购买尚未验证成功，请稍后恢复购买重试。".localize())
        }
        // 账号绑定：除缺少账号标识的待付款购买外，购买的 obfuscatedAccountId 必须与服务端下发值一致
        val purchaseAccountId = purchase.accountIdentifiers?.obfuscatedAccountId
        // A PENDING purchase with no account id passes, while a PURCHASED one with no account id,
        // or any purchase with a different id, is refused.
        if (purchaseAccountId != context.obfuscatedAccountId!! &&
            (purchase.purchaseState != Purchase.PurchaseState.PENDING || purchaseAccountId != null)
        ) {
            throw IllegalStateException("此购买属于其他应用账号，请使用原账号恢复。".localize())
        }
        // 购买状态只做辨析：非 PURCHASED / PENDING 一律拒绝，不送服务端
        if (purchase.purchaseState != Purchase.PurchaseState.PURCHASED &&
            purchase.purchaseState != Purchase.PurchaseState.PENDING
        ) {
            throw IllegalStateException("购买尚未验证成功，请稍后恢复购买重试。".localize())
        }
        var awaitingPayment = false
        var entitled = false
        // One server call is made per product, all with the same purchase token, and the
        // membership status is written after each accepted response.
        for (productId in products) {
            val response = api.playVerify(
                "Bearer ${session.accessToken}",
                PlayVerifyRequest(
                    purchaseToken = purchase.purchaseToken,
                    productId = productId,
                ),
            )
            // 只有 VERIFIED / PENDING 可继续；其它一律拒绝
            val outcome = when {
                // Both fields must agree: verified true with the status verified is VERIFIED,
                // verified false with the status pending is PENDING, and any mix such as verified
                // true with pending is REJECTED.
                response.verified && response.verificationStatus == "verified" -> PurchaseState.VERIFIED
                !response.verified && response.verificationStatus == "pending" -> PurchaseState.PENDING
                else -> PurchaseState.REJECTED
            }
            if (outcome == PurchaseState.REJECTED) {
                throw IllegalStateException("购买尚未验证成功，请稍后恢复购买重试。".localize())
            }
            // 仅当会话仍为当前会话时写入服务端会员状态；否则视为账号已变更
            val applied = membership.authRepository.sessionGuard.runIfCurrent(session) {
                membership.applyVerifiedStatus(session, response)
            }
            if (!applied) {
                throw IllegalStateException("账号已变更，请重新登录后重试。".localize())
            }
            entitled = response.isMember
            awaitingPayment = awaitingPayment || outcome == PurchaseState.PENDING
        }
        // If any product came back PENDING, the whole purchase is reported as PENDING, even when
        // the others verified.
        return if (awaitingPayment) {
            PurchaseInfo(PurchaseState.PENDING, entitled)
        } else {
            PurchaseInfo(PurchaseState.VERIFIED, entitled)
        }
    }
}
