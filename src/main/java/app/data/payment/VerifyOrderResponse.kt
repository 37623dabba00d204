/*
 * Result of verifying an order: success is required; the membership flag, expiry and message are
 * optional.
 */
package app.data.payment

import kotlinx.serialization.Serializable

@Serializable(with = VerifyOrderResponseSerializer::class)
data class VerifyOrderResponse(
    val success: Boolean,
    val isMember: Boolean = false,
    val expiresAt: Long? = null,
    val message: String? = null,
)
