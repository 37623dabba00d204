/*
 * The payment channels, and whether a purchase renews itself or is bought once.
 */
package app.data.payment

enum class PaymentMethod { WECHAT, ALIPAY, GOOGLE_PLAY }

enum class PurchaseType { AUTO_RENEW, ONE_TIME }
