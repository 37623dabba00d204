/*
 * Pre-sign response: success is the only required key. Every other field maps to the snake_case
 * key shown and stays null when that key is absent, so callers must null-check each field before
 * use.
 */
package app.data.payment

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.prirozo.app.data.payment.PapPreSignResponse")
data class PapPreSignResponse(
    val success: Boolean,
    @SerialName("plan_id") val planId: String? = null,
    @SerialName("template_id") val templateId: String? = null,
    @SerialName("contract_code") val contractCode: String? = null,
    @SerialName("pre_entrustweb_id") val preEntrustwebId: String? = null,
    @SerialName("miniprogram_username") val miniprogramUsername: String? = null,
    @SerialName("miniprogram_path") val miniprogramPath: String? = null,
    val message: String? = null,
)
