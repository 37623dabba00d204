/*
 * Holds a JSON reply about plan, deduction and membership status, decoded by
 * kotlinx.serialization, with snake_case keys mapped to camelCase properties through SerialName.
 */
package app.data.payment

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only success has no default, so decoding fails if that key is absent; any other missing key
 * falls back to false, "none" or null.
 */
@Serializable
data class PapStatusResponse(
    val success: Boolean,
    val available: Boolean = false,
    val status: String = "none",
    @SerialName("plan_id") val planId: String? = null,
    @SerialName("plan_name") val planName: String? = null,
    @SerialName("price_cents") val priceCents: Int? = null,
    @SerialName("cycle_months") val cycleMonths: Int? = null,
    @SerialName("template_id") val templateId: String? = null,
    @SerialName("signed_at") val signedAt: String? = null,
    @SerialName("deduction_enabled") val deductionEnabled: Boolean = false,
    @SerialName("initial_payment_status") val initialPaymentStatus: String? = null,
    @SerialName("is_member") val isMember: Boolean = false,
    @SerialName("membership_expires_at") val membershipExpiresAt: Long? = null,
    @SerialName("membership_plan_id") val membershipPlanId: String? = null,
    val warning: String? = null,
    val message: String? = null
)
