/*
 * Payment parameters carried in CreateOrderResponse.wechatParams. Every field is required except
 * packageValue, which takes the shown default when package_value is missing.
 */
package app.data.payment

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.prirozo.app.data.payment.WechatPayParamsDto")
data class WechatPayParamsDto(
    @SerialName("app_id") val appId: String,
    @SerialName("partner_id") val partnerId: String,
    @SerialName("prepay_id") val prepayId: String,
    @SerialName("package_value") val packageValue: String = "Sign=WXPay",
    @SerialName("nonce_str") val nonceStr: String,
    val timestamp: String,
    val sign: String,
)
