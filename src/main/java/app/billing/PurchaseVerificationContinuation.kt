/*
 * Converts the result of one Play purchase flow into PurchaseOutcome values and publishes them for
 * the user who started it. verify first resolves the session, then branches on the response code.
 * On OK, each purchase is verified through the repository while purchaseGate is held. Every
 * outcome is published through publishIfSameSession with that resolved user.
 */
package app.billing

import app.i18n.Localizer
import app.session.UserSession
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.prirozo.app.data.billing.BillingRepository
import kotlinx.coroutines.CancellationException

internal class PurchaseVerificationContinuation(
    private val initialUser: UserSession?,
    private val repository: BillingRepository,
    private val billingResult: BillingResult,
    private val purchases: List<Purchase>?,
) {
    suspend fun verify() {
        // If there is no captured or stored session, it returns without publishing anything.
        val user = initialUser ?: repository.auth.getStoredSession() ?: return
        // Drop the result if the signed-in session changed while the purchase flow was running
        if (user != repository.auth.getStoredSession()) return

        when (billingResult.responseCode) {
            BillingClient.BillingResponseCode.OK -> {
                val ps = purchases
                // An OK response with no purchases still publishes an error, so the caller is
                // never left without an outcome.
                if (ps.isNullOrEmpty()) {
                    repository.publishIfSameSession(user, BillingError(Localizer.localize("未收到购买结果，请恢复购买后重试。")))
                    return
                }
                // Each purchase is handled on its own: a failure publishes an error for that
                // purchase, and the loop goes on to the next one.
                for (purchase in ps) {
                    try {
                        // Because lock is called before the inner try, a throw from lock skips
                        // unlock and is reported by the outer catch.
                        repository.purchaseGate.lock()
                        val outcome = try {
                            // The Play context is fetched again for each purchase, and the result
                            // is passed into verification.
                            val signedState = repository.fetchPlayContext(user)
                            val verified = repository.verifyPurchase(user, purchase, signedState)
                            // Only PENDING maps to Pending; every other state becomes Purchased
                            // carrying verified.value.
                            if (verified.state == PurchaseState.PENDING) Pending else Purchased(verified.value)
                        } finally {
                            // The gate is released whether verification succeeds or throws, so the
                            // next purchase can acquire it.
                            repository.purchaseGate.unlock(null)
                        }
                        // Publishing happens after the gate is released.
                        repository.publishIfSameSession(user, outcome)
                    } catch (e: CancellationException) {
                        // Cancellation must propagate instead of being reported as a billing error
                        throw e
                    } catch (e: Exception) {
                        repository.publishIfSameSession(user, BillingError(repository.errorMessage(e)))
                    }
                }
            }
            // Any response code other than OK or USER_CANCELED publishes the same generic
            // unavailable error.
            BillingClient.BillingResponseCode.USER_CANCELED ->
                repository.publishIfSameSession(user, UserCancelled)
            else -> repository.publishIfSameSession(
                user,
                BillingError(Localizer.localize("Google Play 暂时不可用，请稍后重试或恢复购买。")),
            )
        }
    }
}
