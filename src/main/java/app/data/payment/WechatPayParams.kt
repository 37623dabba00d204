/*
 * Immutable bundle of seven string parameters; even timestamp is kept as a String.
 */
package app.data.payment

data class WechatPayParams(
    val appId: String,
    val partnerId: String,
    val prepayId: String,
    val packageValue: String,
    val nonceStr: String,
    val timestamp: String,
    val sign: String,
)
