package app.data.payment

/**
 * The answer of one payment attempt: PurchaseCancelledResult once the server verified the order
 * and saved membership, Cancelled when the user left the payment, PaymentFailure otherwise.
 */
sealed class PaymentResult

data object PurchaseCancelledResult : PaymentResult()

data object Cancelled : PaymentResult()
