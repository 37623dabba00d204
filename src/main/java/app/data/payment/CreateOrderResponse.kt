/*
 * Order-creation response decoded with kotlinx.serialization; only success is required, and every
 * other field becomes null when its key is absent.
 */
package app.data.payment

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.prirozo.app.data.payment.CreateOrderResponse")
data class CreateOrderResponse(
    val success: Boolean,
    @SerialName("order_id") val orderId: String? = null,
    @SerialName("wechat_params") val wechatParams: WechatPayParamsDto? = null,
    @SerialName("alipay_order_info") val alipayOrderInfo: String? = null,
    val message: String? = null,
)
